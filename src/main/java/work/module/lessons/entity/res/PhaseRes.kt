/*
 * Course phase with a difficulty and the schedules it contains.
 */
package work.module.lessons.entity.res

data class PhaseRes(
    val id: Int,
    val difficulty: Int,
    val name: String,
    val schedules: List<ScheduleRes>
)
