package unnamed

class ReportConstantsHolder private constructor() {

    /**
     * Each getter reads CourseDataManager on every access and caches nothing.
     */
    val manager: CourseDataManager
        get() = CourseDataManager.instance

    val primaryText: String
        get() = CourseDataManager.courseIdKey

    val secondaryText: String
        get() = CourseDataManager.scheduleIdKey

    val tertiaryText: String
        get() = CourseDataManager.trainingIdKey
}
