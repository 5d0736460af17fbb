/*
 * Ad listener that, when an ad closes, asks AdManager to load ad 1004 with itself as listener,
 * then leaves the held activity.
 */
package work.module.over;

import unnamed.AdInstance;
import unnamed.AdManager;
import unnamed.NoOpAdListener;
import unnamed.QueuedTask;

public final class OverAdCloseListener extends NoOpAdListener {

    final OverDoingActivity activity;

    OverAdCloseListener(OverDoingActivity activity) {
        this.activity = activity;
    }

    @Override public void onAdClose(AdInstance ad, QueuedTask task) {
        super.onAdClose(ad, task);
        AdManager.getInstance().loadAd(1004, this);
        OverDoingActivity.Companion.leave(activity);
    }
}
