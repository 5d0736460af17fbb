package work.module.start

import android.view.View

import unnamed.DataManager

internal class EnterClickListener(
    private val activity: WelcomeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Acceptance is recorded before any ad or navigation starts.
        DataManager.getInstance().userDataManger.acceptPolicy()
        WelcomeActivity.runShowAdOrMain(activity)
    }
}
