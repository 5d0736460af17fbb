package unnamed;

/**
 * A loaded ad of the app's own promotion network.
 */
public class AdWrapper extends AdAdapter<AdItem> {

    public AdWrapper(AdItem ad) {
        this.payload = ad;
    }
}
