/*
 * Records policy acceptance in the cache store first, then has the welcome activity show an ad or
 * open the main page.
 */
package work.module.start

import android.view.View

import unnamed.ServiceRegistry

internal class EnterClickListener(
    private val activity: WelcomeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        ServiceRegistry.getInstance().cacheStore.acceptPolicy()
        WelcomeActivity.runShowAdOrMain(activity)
    }
}
