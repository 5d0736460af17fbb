/*
 * Launch screen that either shows a policy prompt or waits on its background animation, then shows
 * an ad or opens the main page. onCreate sets the layout, wires the views and preloads ad slot
 * 1001 when ads are enabled. With the prompt shown, the enter button runs showAdOrMain through
 * EnterClickListener. Otherwise CompletionBridge becomes the background view's animation listener.
 * The companion's static helpers let outside classes call the private navigation methods.
 */
package work.module.start

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import daily.fitness.body.exercise.R

import unnamed.AdManager
import unnamed.ServiceRegistry

import work.module.base.ShowProxActivity
import work.module.homepage.MainPageActivity

class WelcomeActivity : ShowProxActivity() {

    private lateinit var mBgImgView: LaunchBgView
    private lateinit var mPolicyLayout: Group
    private lateinit var mIconImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isProxBlocked returns true, onCreate stops right after the superclass call, so no
        // layout, views or ad preload are set up.
        if (isProxBlocked()) return

        setContentView(R.layout.a8)
        initViews()
        loadAd()
    }

    private fun loadAd() {
        if (AdManager.adConfig.isAdEnabled()) {
            AdManager.instance.preload(1001)
        }
    }

    private fun initViews() {
        mBgImgView = findViewById(R.id.splash_bg)
        mPolicyLayout = findViewById(R.id.splash_policy_group)
        mPolicyLayout.referencedIds = intArrayOf(
            R.id.splash_enter_btn,
            R.id.splash_btn_checkbox,
            R.id.splash_txt_policy
        )
        mIconImageView = findViewById(R.id.img_splash_icon)

        // Both checks must pass: a policy not yet accepted still skips the prompt if the settings
        // store reports a version change.
        val showPolicy = !ServiceRegistry.getInstance().cacheStore.isPolicyAccepted() &&
            !ServiceRegistry.getInstance().settingsStore.hasVersionChanged()

        if (showPolicy) {
            mPolicyLayout.visibility = View.VISIBLE
            val enterBtn = findViewById<Button>(R.id.splash_enter_btn)
            enterBtn.setOnClickListener(EnterClickListener(this))
            val checkbox = findViewById<ImageButton>(R.id.splash_btn_checkbox)
            // Starts selected, which matches CheckboxClickListener's rule that the enter button is
            // enabled only while the checkbox is selected.
            checkbox.isSelected = true
            checkbox.setOnClickListener(CheckboxClickListener(enterBtn))
            findViewById<TextView>(R.id.splash_txt_policy).setOnClickListener(
                WelcomeClickHandler(this)
            )
            mIconImageView.setImageResource(R.drawable.jb)
            val lp = mIconImageView.layoutParams as ConstraintLayout.LayoutParams
            lp.verticalBias = 0.7f
        } else {
            mPolicyLayout.visibility = View.GONE
            mBgImgView.setAnimationListener(CompletionBridge(this))
        }
    }

    companion object {
        @JvmStatic
        fun runShowAdOrMain(activity: WelcomeActivity) {
            activity.showAdOrMain()
        }
        @JvmStatic
        fun runNavigateToMain(activity: WelcomeActivity) {
            activity.navigateToMain()
        }
    }

    private fun showAdOrMain() {
        if (!AdManager.adConfig.isAdEnabled()) {
            navigateToMain()
            return
        }

        // If showInterstitial returns false, the user goes straight to the main page; only a true
        // result leads to showRewarded with AdCloseHandler.
        if (!AdManager.instance.showInterstitial(1001, this)) {
            navigateToMain()
            return
        }

        AdManager.instance.showRewarded(1001, AdCloseHandler(this))
    }

    private fun navigateToMain() {
        MainPageActivity.start(this)
        finish()
    }
}
