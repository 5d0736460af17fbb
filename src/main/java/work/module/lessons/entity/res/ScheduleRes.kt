/*
 * Schedule with a difficulty and its action ids, which may be null.
 */
package work.module.lessons.entity.res

data class ScheduleRes(
    var id: Int,
    var name: String,
    val difficulty: Int,
    val actionIds: List<Int>?
)
