/*
 * Keeps a course-id threshold and decides whether a finished training may be saved, only when
 * reporting is blocked: the version changed and the first install version is below 17.
 * refreshMaxValue has to run first to take the threshold from the last stored record; until then
 * the threshold is 0.
 */
package work.module.database

import unnamed.ExerciseItem
import unnamed.ReminderSettings

/**
 * 上报完成训练结果，屏蔽逻辑
 *
 * - 1. 判断是否满足屏蔽条件
 * - 2. 刷新屏蔽逻辑
 * - 3. 判断训练是否可以上报
 */
object TrainingReportGate {

    private var maxValue = 0

    fun getMaxValue() = maxValue

    /** 刷新屏蔽需要的值 */
    fun refreshMaxValue() {
        if (!isReportBlocked()) {
            return
        }
        val records = RecordManager.getInstance().getRecords()
        if (records.isNullOrEmpty()) {
            return
        }
        // Takes the courseId of the last record in the list, not the largest one.
        maxValue = records.last().courseId
    }

    /** 判断是否满足屏蔽条件：版本变更 && 版本号 < 17 */
    fun isReportBlocked(): Boolean {
        if (!ReminderSettings.getInstance().hasVersionChanged()) {
            return false
        }
        return ReminderSettings.getInstance().getFirstInstallVersion() < 17
    }

    /** 训练是否可以上报 */
    fun canSaveTraining(training: ExerciseItem): Boolean {
        if (!isReportBlocked()) {
            return false
        }
        if (training.courseId < maxValue) {
            return true
        }
        return RecordManager.getInstance().containsRecord(training)
    }
}
