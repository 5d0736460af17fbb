/*
 * Starts CountFootStepActivity from the given context, passing the caller's enter value as the int
 * extra extra_enter.
 */
package work.module.feetstep

import android.content.Context
import android.content.Intent

object FootStepLauncher {
    fun launchCountFootStep(context: Context, enter: Int) {
        val intent = Intent(context, CountFootStepActivity::class.java)
        intent.putExtra("extra_enter", enter)
        context.startActivity(intent)
    }
}
