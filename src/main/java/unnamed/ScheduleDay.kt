/*
 * One day of a phase, built from a ScheduleRes. Ids are read lazily from the resource, and
 * trainings are resolved lazily from actionIds through CourseDataManager; ids that resolve to null
 * are skipped. actionCount counts raw ids while completedCount counts resolved trainings, so an
 * unresolved id keeps the two from matching in CourseNode.currentScheduleDay.
 */
package unnamed

import work.module.lessons.entity.res.ScheduleRes

open class ScheduleDay(
    private val position: Int,
    open val phase: PhaseItem,
    private val schedule: ScheduleRes
) {
    // scheduleId
    var scheduleId: Int = 0
        private set
        get() {
            if (field == 0) field = schedule.id
            return field
        }

    // courseId
    var courseId: Int = 0
        private set
        get() {
            if (field == 0) field = phase.course.id
            return field
        }

    // finalScheduleId
    var rawId: Int = 0
        private set
        get() {
            // rawId simply takes the value of scheduleId.
            if (field == 0) field = scheduleId
            return field
        }

    private var label: String = ""

    private val trainingList: MutableList<ExerciseItem> = mutableListOf()

    // trainings 懒加载
    val trainings: MutableList<ExerciseItem>
        get() {
            if (trainingList.isEmpty()) {
                // idx is the position in actionIds, so ExerciseItem positions can skip numbers
                // when an id resolves to null.
                schedule.actionIds?.forEachIndexed { idx, id ->
                    CourseDataManager.instance.getTraining(id)?.let { res ->
                        trainingList += ExerciseItem(idx, this, res)
                    }
                }
            }
            return trainingList
        }

    fun findTrainingById(id: Int): ExerciseItem? {
        return trainings.find { it.trainingId == id }
    }

    val firstTraining: ExerciseItem
        get() = trainings.first()

    val firstIncompleteTraining: ExerciseItem
        get() = trainings.firstOrNull { !it.saveRecord() } ?: firstTraining

    val hasNoActions: Boolean
        get() = schedule.actionIds?.isEmpty() ?: true

    val actionCount: Int
        get() = schedule.actionIds?.size ?: 0

    val completedCount: Int
        get() = trainings.filter { it.saveRecord() }.size

    fun getPreviousTraining(training: ExerciseItem): ExerciseItem? {
        val idx = trainings.indexOf(training)
        // idx > 0 rules out both the first item and not-found (-1); for example, idx 2 returns
        // trainings[1].
        return if (idx > 0 && idx < trainings.size) trainings[idx - 1] else null
    }

    fun getNextTraining(training: ExerciseItem): ExerciseItem? {
        val idx = trainings.indexOf(training)
        // idx >= 0 rules out not-found; for the last item, idx + 1 equals size, so the result is
        // null.
        return if (idx >= 0 && idx + 1 < trainings.size) trainings[idx + 1] else null
    }
}
