/*
 * Click listener that passes every click on its view to the ad manager's delegate, together with
 * the welcome activity it holds.
 */
package work.module.start;

import android.view.View;

import unnamed.AdManager;

final class WelcomeClickHandler implements View.OnClickListener
{
	final WelcomeActivity activity;

	@Override
	public final void onClick(View view)
	{
		AdManager.getDelegate().handleClick(activity);
	}

	WelcomeClickHandler(WelcomeActivity welcomeActivity)
	{
		activity = welcomeActivity;
	}
}
