package work.module.sporttrain

import android.content.Context
import android.content.Intent
import unnamed.CourseDataManager

class TrainingDetailHelper private constructor() {

    val positionKey: String
        get() = TrainingDetailActivity.trainingPosExtra

    private fun getModeKey(): String {
        return TrainingDetailActivity.detailFromExtra
    }

    fun launch(context: Context,
               trainingId: Int,
               scheduleId: Int,
               position: Int,
               mode: Int) {
        val intent = Intent(context, TrainingDetailActivity::class.java)
        intent.putExtra(CourseDataManager.trainingIdKey, trainingId)
        intent.putExtra(CourseDataManager.scheduleIdKey, scheduleId)
        // The position and mode keys come from TrainingDetailActivity, so the activity reads these
        // extras back under the same names.
        intent.putExtra(positionKey, position)
        intent.putExtra(getModeKey(), mode)
        context.startActivity(intent)
    }

}
