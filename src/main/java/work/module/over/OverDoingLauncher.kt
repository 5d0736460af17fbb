/*
 * Builds and starts the intent for the workout summary screen, using the activity's key constants
 * for the ids.
 */
package work.module.over

import android.content.Context
import android.content.Intent
import unnamed.ScheduleDay

class OverDoingLauncher {
     fun getScheduleIdKey() = OverDoingActivity.scheduleIdKey

    fun getCourseIdKey()  = OverDoingActivity.courseIdKey

     fun start(context: Context, day: ScheduleDay, times: Int, seconds: Int, cal: Float) {
        val intent = Intent(context, OverDoingActivity::class.java)
        intent.putExtra(getCourseIdKey(), day.courseId)
        intent.putExtra(getScheduleIdKey(), day.scheduleId)
        // These extras are read back with getIntExtra, getIntExtra and getFloatExtra, so their
        // types must stay Int, Int and Float.
        intent.putExtra("exercise_times", times)
        intent.putExtra("exercise_duration", seconds)
        intent.putExtra("exercise_calories", cal)
        context.startActivity(intent)
    }
}
