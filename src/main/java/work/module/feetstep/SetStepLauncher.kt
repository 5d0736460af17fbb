/*
 * Opens UserSetStepActivity from any given Context with a plain explicit intent.
 */
package work.module.feetstep

import android.content.Context
import android.content.Intent

object SetStepLauncher {
    fun launch(context: Context) {
        val activityIntent = Intent(context, UserSetStepActivity::class.java)
        context.startActivity(activityIntent)
    }
}
