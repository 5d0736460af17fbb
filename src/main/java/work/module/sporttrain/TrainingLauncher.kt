/*
 * Starts TrainingPageActivity with the ExerciseItem's phase, course and training ids, stored as
 * extras under CourseDataManager's key names.
 */
package work.module.sporttrain

import android.content.Context
import android.content.Intent
import unnamed.CourseDataManager
import unnamed.ExerciseItem

class TrainingLauncher {
    fun launch(context: Context, training: ExerciseItem) {
        val intent = Intent(context, TrainingPageActivity::class.java)
        // The phase id is stored under the schedule key.
        intent.putExtra(CourseDataManager.scheduleIdKey, training.phaseId)
        intent.putExtra(CourseDataManager.courseIdKey, training.courseId)
        intent.putExtra(CourseDataManager.trainingIdKey, training.trainingId)
        context.startActivity(intent)
    }

}
