/*
 * Base activity whose Back press first offers the Google Play rate prompt when GpRateManager
 * allows it. It also has helpers that draw the content behind a transparent status bar. A subclass
 * calls applyTranslucentStatusBar and then applyTopPadding on its top view, so the content starts
 * below the bar.
 */
package work.module.base

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.calleto.android.StatusBarUtils
import work.module.googleplay.GpRateManager

open class JiChuActivity: AppCompatActivity() {

    /**
     * android-all marks findViewById @Nullable; the screens read their views as the layouts hold
     * them, so the view comes back unchecked, as a platform type would.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onBackPressed() {
        // check Google Rate
        if (GpRateManager.canShowRate(this, "back")) {
            GpRateManager.showRateNow(this, "back")
            return
        }
        super.onBackPressed()
    }

    /**
     * 沉浸着色状态栏
     */
    protected fun applyTranslucentStatusBar() {
        // 高版本跟低版本的状态栏 API 存在一些差异，这里做了封装
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView: View = window.decorView
            // Lets the layout extend under the status bar while keeping insets stable.
            decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the translucent flag is cleared, because statusBarColor has no effect
            // while it is set; the bar is made transparent instead.
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 给沉浸式的状态栏空出一点位置
     */
    protected fun applyTopPadding(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setStatusBarPadding(view, 0)
        }
    }

    /**
     * Works on the window of any activity passed in, not only this one; below API 21 it does
     * nothing.
     */
    protected fun setStatusBarColor(activity: Activity, statusColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            window.statusBarColor = statusColor
        }
    }

    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win: Window = window
        val winParams: WindowManager.LayoutParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            // For example, flags 0b0101 with bits 0b0100 turned off gives 0b0001.
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the attributes back is what applies the changed flags to the window.
        win.attributes = winParams
    }
}
