/*
 * Ad listener that acts only when an ad closes: after the base handling, it removes itself from
 * the shared ad manager's listeners under key 1001, then runs the welcome activity's
 * navigate-to-main step.
 */
package work.module.start;

import unnamed.AdInstance;
import unnamed.AdManager;
import unnamed.NoOpAdListener;
import unnamed.QueuedTask;

public final class AdCloseHandler extends NoOpAdListener
{
	final WelcomeActivity activity;

	AdCloseHandler(WelcomeActivity welcomeActivity)
	{
		activity = welcomeActivity;
	}

	@Override
	public void onAdClose(AdInstance adInstance, QueuedTask queuedTask)
	{
		super.onAdClose(adInstance, queuedTask);
		AdManager.getInstance().removeListener(1001, this);
		WelcomeActivity.runNavigateToMain(activity);
	}

}
