package unnamed;

/**
 * The SDK's settings: getTitle() is the upload url, getLabel() the process that keeps the
 * database, isValid() whether app timers are on.
 */
public interface TrackInfo {

    int getAttributeInt(String key, int defaultValue);

    String getTitle();

    String getLabel();

    boolean isValid();
}
