/*
 * Shows a workout summary built from the launching intent: it looks up the schedule day by course
 * and schedule id, then fills the day, exercise count, duration and calorie views. The same
 * display path runs on creation and again for any later intent delivered to this instance. Every
 * entry point first checks the base class's blocked state and stops there when it is set. Closing
 * goes through a rewarded ad when one is ready, otherwise straight to leave.
 */
package work.module.over

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calleto.android.StatusBarUtils
import daily.fitness.body.exercise.R
import unnamed.AdManager
import unnamed.AnalyticsEvents
import unnamed.CourseDataManager
import unnamed.ScheduleDay
import work.module.advisory.StatementActivity
import work.module.base.ShowProxActivity
import work.module.googleplay.GpRateManager
import work.module.utls.EmailSender

class OverDoingActivity: ShowProxActivity() {

    private lateinit var mClose: ImageView
    private lateinit var mDuration: TextView
    private lateinit var mKcal: TextView
    private lateinit var mExercise: TextView
    private lateinit var mDay: TextView
    private lateinit var mSchedule: ScheduleDay

    /**
     * A getter, so the blocked state is read again on every access rather than cached.
     */
    private val isShowingProx get() = isProxBlocked()

    companion object {
        const val scheduleIdKey = "schedule_id"
        const val courseIdKey = "course_id"
        @JvmField
        val launcher: OverDoingLauncher = OverDoingLauncher()

        // Lets code outside the class reach the private leave.
        fun leave(activity: OverDoingActivity) {

            activity.leave()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Returning here skips setContentView and the lateinit views, so every later path must be
        // guarded by the same check.
        if (isShowingProx) return
        setContentView(R.layout.d6)
        StatusBarUtils.setStatusBarPadding(findViewById<View?>(R.id.root_view), 0)

        mClose = findViewById<ImageView>(R.id.close)!!
        mDuration = findViewById<TextView>(R.id.duration)!!
        mKcal = findViewById<TextView>(R.id.kcal)!!
        mExercise = findViewById<TextView>(R.id.exercise)!!
        mDay = findViewById<TextView>(R.id.day)!!

        showResult(intent)
        mClose.setOnClickListener(BackClickListener(this))
        AnalyticsEvents.logDoneFrame()
        GpRateManager.showRateDelayed(this, "trainover", 4000)
    }

    private fun showResult(newIntent: Intent) {
        if (isShowingProx) {
            return
        }

        // Missing extras fall back to 0; if no course or day matches, the screen closes instead of
        // showing empty values.
        val courseId   = newIntent.getIntExtra(courseIdKey, 0)
        val schedule =CourseDataManager.instance.getCourse(courseId)?.findScheduleDayById(newIntent.getIntExtra(scheduleIdKey, 0))
        if (null == schedule) {
            finish()
            return
        }
        mSchedule = schedule
        mDay.text = mSchedule.rawId.toString() + getString(R.string.bq)
        mExercise.text = newIntent.getIntExtra("exercise_times", 0).toString()
        mDuration.text = EmailSender.formatDuration(newIntent.getIntExtra("exercise_duration", 0))
        // Calories arrive as a Float, so 12.5f shows as 12.5 and a whole value such as 150f as
        // 150.0.
        mKcal.text = newIntent.getFloatExtra("exercise_calories", 0f).toString()

    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (isShowingProx) return


        intent?:return
       showResult(intent)


    }

    override fun onBackPressed() {
        if (isShowingProx) return
        // Back is handled without calling super; when an ad is ready the close listener takes
        // over, otherwise the screen leaves at once.
        if (AdManager.getInstance().isRewardedReady(1004, this)) {
            AdManager.getInstance().showRewarded(1004, OverAdCloseListener(this))
        } else {
            leave()
        }
    }


    private fun leave() {
        StatementActivity.launch(this, false)
        AnalyticsEvents.logDoneClose()
        finish()
    }
}
