/*
 * Every RewardedAdListener callback is an empty body here. A subclass gets no-op defaults for
 * failure, request, show, click, close, finish and reward, and overrides only the events it acts
 * on.
 */
package unnamed;

/**
 * A RewardedAdListener that ignores every event; subclasses override only what they need.
 */
public class NoOpAdListener implements RewardedAdListener {
    @Override
    public void onAdFail(String message, AdInstance instance) {
    }

    @Override
    public void onAdRequest(AdInstance instance) {
    }

    @Override
    public void onAdFinish(boolean rewarded, AdInstance instance, QueuedTask task) {
    }

    @Override
    public void onRewarded(AdInstance instance, QueuedTask task) {
    }

    @Override
    public void onAdShow(AdInstance instance, QueuedTask task) {
    }

    @Override
    public void onAdClick(AdInstance instance, QueuedTask task) {
    }

    @Override
    public void onAdClose(AdInstance instance, QueuedTask task) {
    }
}
