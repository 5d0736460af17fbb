/*
 * Lets the user turn UserStepService on or off and choose whether it runs as a foreground service
 * with a notification. onCreate builds the views and registers with EventBus, and onDestroy
 * unregisters. Each time the screen resumes, both switches are reloaded from StepUtils and from
 * whether the system allows this app's notifications. Clicks on the two rows flip the switches,
 * stop, start or restart the service in the matching mode, log a RateAndStepEvents click and write
 * the new state back to StepUtils. The notification switch is usable only while counting is on,
 * and an EventBus event can force it off.
 */
package work.module.feetstep

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.calleto.android.permission.RunTimePermissionUtils

import daily.fitness.body.exercise.R

import unnamed.EventBus
import unnamed.RateAndStepEvents
import unnamed.EventBusListener

import work.all.MainApp
import work.module.base.JiChuActivity
import work.module.surface.PrimaryPagerToolBar
import work.module.surface.ToolBarListener

/**
 * Settings screen for the step-counting service and its foreground notification. Both switches are
 * stored through StepUtils.
 */
class UserSetStepActivity : JiChuActivity(), EventBusListener, View.OnClickListener, ToolBarListener {

    companion object {
        /**
         * Event type id returned by getEventTypes and matched in onEvent.
         */
        private const val EVENT_NOTIFICATIONS_BLOCKED = 4
    }

    private lateinit var mToolbar: PrimaryPagerToolBar
    private lateinit var mBackImageView: ImageView
    private lateinit var mSwitchLayout: RelativeLayout
    private lateinit var mNotificationLayout: RelativeLayout
    private lateinit var mSwitchCompat: SwitchCompat
    private lateinit var mNotificationSwitchCompat: SwitchCompat
    private lateinit var mNotificationDesTextView: TextView
    private lateinit var mRedPointView: ImageView

    /**
     * Set in onCreate and read with !! in onResume and onClick, which relies on onCreate having
     * run first.
     */
    private var notificationManager: NotificationManagerCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationManager = NotificationManagerCompat.from(this)
        initViews()
        RateAndStepEvents.stepSetShow()
        EventBus.register(this)
    }

    override fun onResume() {
        super.onResume()
        mSwitchCompat.isChecked = StepUtils.isStepOn(this)
        // Ties the notification switch to the step switch, so it cannot be toggled while counting
        // is off; onClick keeps the same pairing.
        mNotificationSwitchCompat.isEnabled = mSwitchCompat.isChecked

        // While app notifications are blocked, the stored preference is not shown: the switch
        // reads off and the red point is shown, whatever StepUtils holds.
        if (notificationManager!!.areNotificationsEnabled()) {
            mNotificationDesTextView.text = getString(R.string.ft)
            mRedPointView.visibility = View.GONE
            mNotificationSwitchCompat.isChecked = StepUtils.isForegroundNotificationOn(this)
        } else {
            mNotificationDesTextView.text = getString(R.string.fn)
            mNotificationSwitchCompat.isChecked = false
            mRedPointView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Runs from onCreate so the lateinit views exist before onResume or onClick read them.
     */
    private fun initViews() {
        setContentView(R.layout.a4)
        mToolbar = findViewById<PrimaryPagerToolBar>(R.id.toolbar)
        applyTranslucentStatusBar()
        setStatusBarColor(this, resources.getColor(R.color.ey))
        mToolbar.setBackgroundColor(Color.WHITE)
        mToolbar.setTitleColor(0x565656)

        // The close icon is added as a toolbar right view with this activity as its click
        // listener; onClick finishes when it is tapped.
        mBackImageView = ImageView(this)
        mBackImageView.setImageResource(R.drawable.fu)
        mBackImageView.setOnClickListener(this)
        mToolbar.addRightView(mBackImageView)
        mToolbar.setToolBarListener(this)
        mSwitchLayout = findViewById<RelativeLayout>(R.id.rl_switch)
        mNotificationLayout = findViewById<RelativeLayout>(R.id.rl_notification)
        mSwitchLayout.setOnClickListener(this)
        mNotificationLayout.setOnClickListener(this)
        mSwitchCompat = findViewById<SwitchCompat>(R.id.sc_switch)
        mNotificationSwitchCompat = findViewById<SwitchCompat>(R.id.sc_notification)
        mNotificationDesTextView = findViewById<TextView>(R.id.txt_notification_summary)
        mRedPointView = findViewById<ImageView>(R.id.img_red_point)
    }

    /**
     * Empty on purpose, so the toolbar back action does nothing here; closing goes through the
     * right view.
     */
    override fun onBackClick() {}

    /**
     * Any click on a right view of the toolbar closes this screen.
     */
    override fun onRightViewClick(tag: Int) {
        finish()
    }

    override fun onClick(view: View?) {
        when (view) {
            mSwitchLayout -> {
                // The switch is flipped first, so every check below reads the new state.
                mSwitchCompat.isChecked = !mSwitchCompat.isChecked

                val serviceIntent = Intent(this, UserStepService::class.java)
                if (mSwitchCompat.isChecked) {
                    // Turning counting on picks the mode from the notification switch: a
                    // foreground service when it is checked, a plain started service otherwise.
                    if (mNotificationSwitchCompat.isChecked) {
                        ContextCompat.startForegroundService(this, serviceIntent)
                    } else {
                        startService(serviceIntent)
                    }
                    mNotificationSwitchCompat.isEnabled = true

                    RateAndStepEvents.stepSwitchClick(2)
                } else {
                    stopService(serviceIntent)
                    mNotificationSwitchCompat.isEnabled = false

                    RateAndStepEvents.stepSwitchClick(1)
                }
                // Saved after the service call, so StepUtils.isStepOn matches what onResume will
                // show next time.
                StepUtils.setStepOn(this, mSwitchCompat.isChecked)
            }
            mNotificationLayout -> {
                // Returns without logging or saving while the switch is disabled, which is the
                // case whenever counting is off.
                if (!mNotificationSwitchCompat.isEnabled) {
                    return
                }

                // The service is restarted in the mode matching the new notification setting
                val intent = Intent(this, UserStepService::class.java)
                stopService(intent)

                // enable is the target state; for example, a switch that is currently off gives
                // enable = true.
                val enable = !mNotificationSwitchCompat.isChecked
                if (enable) {
                    // When counting is off, the service stopped above is not started again and the
                    // switch is left as it is.
                    if (mSwitchCompat.isChecked) {
                        if (notificationManager!!.areNotificationsEnabled()) {
                            mNotificationSwitchCompat.isChecked = enable
                            ContextCompat.startForegroundService(MainApp.getInstance(), intent)
                        } else {
                            // When notifications are blocked, the switch stays off,
                            // RunTimePermissionUtils handles the request and counting goes on
                            // without the notification.
                            RunTimePermissionUtils.start(this)
                            StepUtils.setForegroundNotificationOn(this, false)
                            MainApp.getInstance().startService(intent)
                        }
                    }
                } else {
                    // Turning the notification off restarts the service as a plain started
                    // service, but only while counting is on.
                    mNotificationSwitchCompat.isChecked = enable
                    if (mSwitchCompat.isChecked) {
                        MainApp.getInstance().startService(intent)
                    }
                }

                // Logged from the switch's final state, so a request refused because notifications
                // are blocked is logged as 1 and an accepted one as 2.
                if (mNotificationSwitchCompat.isChecked) {
                    RateAndStepEvents.stepServiceClick(2)
                } else {
                    RateAndStepEvents.stepServiceClick(1)
                }
                // Saved from the final switch state, so a refused request stores false.
                StepUtils.setForegroundNotificationOn(this, mNotificationSwitchCompat.isChecked)
            }
            mBackImageView -> finish()
        }
    }

    override fun getEventTypes(): IntArray {
        // Event 4 (sent by UserStepService when notifications are blocked) is the one matched in onEvent.
        return intArrayOf(EVENT_NOTIFICATIONS_BLOCKED)
    }

    /**
     * The args are ignored; the event only calls RunTimePermissionUtils.start and unchecks the
     * switch, without saving to StepUtils or restarting the service.
     */
    override fun onEvent(eventType: Int, vararg args: Any) {
        if (eventType == EVENT_NOTIFICATIONS_BLOCKED) {
            RunTimePermissionUtils.start(this)
            mNotificationSwitchCompat.isChecked = false
        }
    }
}
