/*
 * A class with a private constructor whose properties forward, on each read, to
 * CourseDataManager's instance and its three key values.
 */
package unnamed

class ReportConstantsHolder private constructor() {

    val manager: CourseDataManager
        get() = CourseDataManager.instance

    val courseIdKey: String
        get() = CourseDataManager.courseIdKey

    val scheduleIdKey: String
        get() = CourseDataManager.scheduleIdKey

    val trainingIdKey: String
        get() = CourseDataManager.trainingIdKey
}
