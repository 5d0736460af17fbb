package work.module.sporttrain

import android.content.Context
import android.content.Intent
import unnamed.CourseDataManager

class TrainingDetailHelper private constructor() {

    val stageKey: String
        get() = TrainingDetailActivity.trainingPosExtra

    private fun getRoundKey(): String {
        return TrainingDetailActivity.detailFromExtra
    }

    fun launch(context: Context,
               trainingId: Int,
               scheduleId: Int,
               stage: Int,
               round: Int) {
        val intent = Intent(context, TrainingDetailActivity::class.java)
        intent.putExtra(CourseDataManager.trainingIdKey, trainingId)
        intent.putExtra(CourseDataManager.scheduleIdKey, scheduleId)
        // The stage and round keys come from TrainingDetailActivity, so the activity reads these
        // extras back under the same names.
        intent.putExtra(stageKey, stage)
        intent.putExtra(getRoundKey(), round)
        context.startActivity(intent)
    }

}
