/*
 * Callbacks for a rewarded ad's lifecycle, from request and failure through show, click, reward,
 * finish and close.
 */
package unnamed;

public interface RewardedAdListener {
    void onAdFail (String message, AdInstance instance);
    void onAdRequest (AdInstance instance);
    void onAdFinish (boolean rewarded, AdInstance instance, QueuedTask task);
    void onRewarded (AdInstance instance, QueuedTask task);
    void onAdShow (AdInstance instance, QueuedTask task);
    void onAdClick (AdInstance instance, QueuedTask task);
    void onAdClose (AdInstance instance, QueuedTask task);
}
