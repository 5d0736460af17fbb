/*
 * Callback set driven by AdMediation's Relay, which forwards shows, clicks, rewards and closes
 * unchanged.
 */
package unnamed;

/**
 * Receives what an ad request does: its load result (null when it failed) and the shown ad's
 * events.
 */
public interface AdCallback {
    void onResult(AdAdapter ad);

    void onShown(AdAdapter ad);

    void onClicked(AdAdapter ad);

    void onRewarded(AdAdapter ad);

    void onClosed(AdAdapter ad);
}
