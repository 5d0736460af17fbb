/*
 * Wraps one CourseRes course: the first read of phases builds a PhaseItem for each course phase,
 * and scheduleDays flattens every phase's exercises into one ScheduleDay list. Lookups and the
 * current-day choice are derived from those cached lists. Each cache is filled only while it is
 * empty, so a course with no phases re-scans its resource on every read.
 */
package unnamed

import work.module.lessons.entity.res.CourseRes

open class CourseNode(private val position: Int, private val course: CourseRes) {
    // courseId
    var id: Int = 0
        private set
        get() {
            // Zero means not yet read, so a course whose real id is 0 re-reads the resource on
            // every access.
            if (field == 0) field = course.id
            return field
        }

    private var label: String = ""

    private val phaseList: MutableList<PhaseItem> = mutableListOf()

    private val scheduleDayList: MutableList<ScheduleDay> = mutableListOf()

    // phases 懒加载
    val phases: MutableList<PhaseItem>
        get() {
            if (phaseList.isEmpty()) {
                course.phase.forEachIndexed { idx, res ->
                    phaseList += PhaseItem(idx, this, res)
                }
            }
            return phaseList
        }

    // scheduleDays 扁平化
    val scheduleDays: MutableList<ScheduleDay>
        get() {
            if (scheduleDayList.isEmpty()) {
                phases.forEach { pt ->
                    pt.exercises.forEach { ed ->
                        scheduleDayList += ed
                    }
                }
            }
            return scheduleDayList
        }

    fun findScheduleDayById(id: Int): ScheduleDay? {
        // Walks phases directly instead of the cached scheduleDays and returns the first day whose
        // scheduleId matches, or null.
        return phases.flatMap { it.exercises }.find { it.scheduleId == id }
    }

    val currentScheduleDay: ScheduleDay
        get() = scheduleDays.find { it.completedCount != it.actionCount } ?: scheduleDays.last()
}
