/*
 * Shows a five-star rating prompt that sends the user to the store listing only after all five
 * stars are picked. Tapping a star fills it and every star before it, stops the pointing-hand
 * animation and keeps a star event until the dialog closes. The fifth star reveals the rate
 * button, and lower ratings hide it and point toward the feedback button, which opens an email.
 * Open it with showFrom, which starts the animation and sets GpRateManager's handler to showing.
 * Each dismiss sends the kept event, records a refusal unless a review succeeded, and clears the
 * showing flag.
 */
package work.module.googleplay

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.calleto.android.MarketLauncher

import daily.fitness.body.exercise.R

import unnamed.AnalyticsEvent
import unnamed.AnalyticsEvents
import unnamed.GooglePlayReviewState
import unnamed.ServiceRegistry

import work.module.utls.EmailSender

/**
 * The activity is used to open the store and email, read the package name and colors, and check
 * that it is still alive before showing.
 */
class RateDialog(private val activity: Activity) : Dialog(activity, R.style.jt), View.OnClickListener {

    private lateinit var btnRate: Button
    private lateinit var btnFeedback: Button
    private lateinit var star1: View
    private lateinit var star2: View
    private lateinit var star3: View
    private lateinit var star4: View
    private lateinit var star5: View
    private lateinit var hand: View
    private lateinit var imgClose: View
    private lateinit var dialogDesc: TextView
    private var reviewConfig: ReviewConfig? = null
    /**
     * Holds the event for the latest star tap. Each tap overwrites it, so only the last rating is
     * sent, from dismiss.
     */
    private var pendingEvent: AnalyticsEvent? = null
    /**
     * Shared review state. The rate button marks success, and dismiss records a refusal when no
     * success was marked.
     */
    private var reviewState: GooglePlayReviewState
    private lateinit var handAnimator: ObjectAnimator

    init {
        setContentView(R.layout.ar)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        btnRate = findViewById(R.id.btn_rate)!!
        btnFeedback = findViewById(R.id.btn_feedback)!!
        star1 = findViewById(R.id.star1)!!
        star2 = findViewById(R.id.star2)!!
        star3 = findViewById(R.id.star3)!!
        star4 = findViewById(R.id.star4)!!
        star5 = findViewById(R.id.star5)!!
        btnRate.setOnClickListener(this)
        btnFeedback.setOnClickListener(this)

        star1.setOnClickListener(this)
        star2.setOnClickListener(this)
        star3.setOnClickListener(this)
        star4.setOnClickListener(this)
        star5.setOnClickListener(this)

        hand = findViewById(R.id.hand)!!

        imgClose = findViewById(R.id.img_close)!!
        imgClose.setOnClickListener(this)

        dialogDesc = findViewById(R.id.dialog_desc)!!

        // Read once here and reused by onClick and dismiss.
        reviewState = ServiceRegistry.getInstance().reviewState

        //Animation
        handAnimator = ObjectAnimator.ofFloat(hand, "translationY", -100f, -70f, -100f)
        // The animator above moves the hand from -100 to -70 and back to -100 in each 800 ms
        // cycle. Only showFrom starts it.
        handAnimator.setDuration(800)
        // It repeats without end, so updateStars and dismiss must cancel it.
        handAnimator.setRepeatCount(ObjectAnimator.INFINITE)

        // Stays hidden until the fifth star is chosen.
        btnRate.setVisibility(View.GONE)
        setCancelable(false) // 初始化时不可以点击外部或者返回按钮关闭
    }

    override fun onClick(v: View) {
        if (v === btnRate) { // 跳转googlePlay
            // Without five selected stars the tap does nothing.
            if (star5.isSelected()) {
                MarketLauncher.openMarket(activity, "market://details?id=" + activity.packageName, true)
                // Success is marked before dismiss so this closing is not recorded as a refusal.
                reviewState.markReviewSucceeded()
                AnalyticsEvents.logRateConfirm()
                dismiss()
            }
        } else if (v === star1 || v === star2 || v === star3 || v === star4 || v === star5) {
            updateStars(v)
            // After any star is picked, back and outside taps can close the dialog, and that still
            // goes through dismiss.
            setCancelable(true)
            // rate 按钮的 tag 记录已显示过,反复点击第五颗星时不再重复切换按钮与文案
            if (v !== star5) {
                dialogDesc.setText(R.string.d7)
                btnRate.setVisibility(View.GONE)
                // Clearing the tag lets the next fifth-star tap show the button and its text
                // again.
                btnRate.setTag(null)
                btnFeedback.setTextColor(activity.getResources().getColor(R.color.c5))
            } else {
                if (btnRate.getTag() == null) {
                    btnRate.setVisibility(View.VISIBLE)
                    dialogDesc.setText(R.string.d5)
                    btnFeedback.setTextColor(activity.getResources().getColor(R.color.c6))
                }
                // Any non-null tag marks the button as shown for the check above.
                btnRate.setTag("")
            }
            // Maps the tapped star to its count, so star3 gives 3.
            pendingEvent = AnalyticsEvents.logRateStar(
                if (v === star1) 1 else if (v === star2) 2 else if (v === star3) 3 else if (v === star4) 4 else if (v === star5) 5 else 0
            )
        } else if (v === imgClose) {
            dismiss()
        } else if (v === btnFeedback) {
            // Nothing is marked as a success here, so dismiss records a refusal.
            EmailSender.sendEmail(activity, "feedback@support.example")
            AnalyticsEvents.logFeedbackClick()
            dismiss()
        }
    }

    /**
     * Selects the tapped star and all stars before it and clears the rest, so star3 selects 1 to 3
     * and clears 4 and 5. The rate button checks star5's state.
     */
    private fun updateStars(view: View) {
        hand.setVisibility(View.INVISIBLE)
        handAnimator.cancel()

        if (view === star1) {
            star1.setSelected(true)
            star2.setSelected(false)
            star3.setSelected(false)
            star4.setSelected(false)
            star5.setSelected(false)
        } else if (view === star2) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(false)
            star4.setSelected(false)
            star5.setSelected(false)
        } else if (view === star3) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(true)
            star4.setSelected(false)
            star5.setSelected(false)
        } else if (view === star4) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(true)
            star4.setSelected(true)
            star5.setSelected(false)
        } else if (view === star5) {
            star1.setSelected(true)
            star2.setSelected(true)
            star3.setSelected(true)
            star4.setSelected(true)
            star5.setSelected(true)
        }
    }

    fun setReviewConfig(config: ReviewConfig?) {
        this.reviewConfig = config
    }

    fun showFrom(from: String) {
        // A finishing activity gets no dialog, no show event and no showing flag.
        if (!activity.isFinishing()) {
            super.show()
            handAnimator.start()
            AnalyticsEvents.logRateShow(from)
            GpRateManager.handler.setShowing(true)
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (handAnimator.isRunning()) handAnimator.cancel()
        // 只有 用户 没有谷歌review成功 才记录
        if (!reviewState.isReviewSucceeded()) {
            // This runs on every dismiss, so closing by the icon or by feedback also counts as a
            // refusal.
            reviewState.recordRefusal()
        }

        // 有事件消息要发送的时候
        if (pendingEvent != null) {
            pendingEvent!!.send()
        }
        // Cleared so a later dismiss does not send it again.
        pendingEvent = null
        GpRateManager.handler.setShowing(false)
    }
}
