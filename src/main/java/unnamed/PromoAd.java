/*
 * Only stores the AdItem as the adapter's payload; everything else is inherited.
 */
package unnamed;

/**
 * A loaded ad of the app's own promotion network.
 */
public class PromoAd extends AdAdapter<AdItem> {

    public PromoAd(AdItem ad) {
        this.payload = ad;
    }
}
