/*
 * Wraps a PhaseRes that belongs to a CourseNode and builds one ScheduleDay per schedule on first
 * access. The lazies use NONE mode, so they are not synchronized.
 */
package unnamed

import work.module.lessons.entity.res.PhaseRes

open class PhaseItem(
    val index: Int,
    val course: CourseNode,
    private val phaseRes: PhaseRes
) {
    val difficulty by lazy(LazyThreadSafetyMode.NONE) {
        phaseRes.difficulty
    }
    val name by lazy(LazyThreadSafetyMode.NONE) {
        if (phaseRes.name.isNullOrEmpty()) "" else phaseRes.name
    }
    val exercises by lazy(LazyThreadSafetyMode.NONE) {
        val items = mutableListOf<ScheduleDay>()
        phaseRes.schedules.forEachIndexed { idx, res -> items.add(ScheduleDay(idx, this, res)) }
        items
    }

    /**
     * Also true when the phase has no schedules, since all() on an empty list is true.
     */
    val isCompleted: Boolean
        get() = exercises.all { it.completedCount >= it.actionCount }
}
