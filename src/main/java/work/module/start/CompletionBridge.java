/*
 * Completable that, on completion, runs the welcome activity's static show-ad-or-main step for the
 * activity it holds.
 */
package work.module.start;

final class CompletionBridge implements Completable
{
	final WelcomeActivity activity;

	@Override
	public final void onComplete()
	{
		WelcomeActivity.runShowAdOrMain(activity);
	}

	CompletionBridge(WelcomeActivity welcomeActivity)
	{
		activity = welcomeActivity;
	}
}
