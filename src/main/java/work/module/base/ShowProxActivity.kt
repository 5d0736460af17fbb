/*
 * Detects a repeated launcher start. When the activity is not its task's root and was started by a
 * MAIN intent with the LAUNCHER category, it marks itself blocked and finishes during onCreate.
 * The three query methods all return that one flag, which stays false for any other start.
 */
package work.module.base

import android.content.Intent
import android.os.Bundle

/**
 * Base of the screens that the launcher can reach again. A launcher intent that arrives while the
 * app's task is already running only brings that task to the front: this screen finishes at once
 * and the subclass skips its own setup (isProxBlocked, shouldSkip, isInvalid).
 */
open class ShowProxActivity : JiChuActivity() {

    private var blocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base setup runs before the check, so the subclass must test the flag before doing
        // its own setup.
        super.onCreate(savedInstanceState)
        val launch = intent
        if (!isTaskRoot && launch != null && Intent.ACTION_MAIN == launch.action &&
            launch.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            blocked = true
            finish()
        }
    }

    fun isProxBlocked(): Boolean = blocked

    fun shouldSkip(): Boolean = blocked

    fun isInvalid(): Boolean = blocked

    protected fun initWindowStyle() {
        applyTranslucentStatusBar()
    }
}
