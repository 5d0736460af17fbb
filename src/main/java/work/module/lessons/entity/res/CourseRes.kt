/*
 * Course holding its id, text, type and ordered list of phases.
 */
package work.module.lessons.entity.res

data class CourseRes(
    val id: Int,
    var name: String,
    var desc: String,
    val type: Int,
    val phase: List<PhaseRes>
)
