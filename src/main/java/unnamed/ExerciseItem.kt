/*
 * Represents one exercise within a ScheduleDay and takes its values from a TrainingRes, most of
 * them lazily on first access. Navigation and position checks delegate to the schedule.
 * setStartTime and finish time the exercise, and finish hands the result to RecordManager as a
 * ReportRecord. Whether the exercise counts by time or by repetitions depends only on whether
 * repeat is zero.
 */
package unnamed

import android.content.Context
import daily.fitness.body.exercise.R
import java.util.Calendar
import work.module.database.RecordManager
import work.module.database.ReportRecord
import work.module.homepage.ProgressUtils
import work.module.lessons.entity.res.TrainingRes

open class ExerciseItem(
    val index: Int,
    val schedule: ScheduleDay,
    private val res: TrainingRes
) {
    val trainingId by lazy { res.id }
    val courseId by lazy { schedule.scheduleId }
    private var cachedDuration = 0
    val duration: Int
        get() {
            if (cachedDuration == 0) {
                // Test mode uses a short fixed duration without caching it
                if (ProgressUtils.isTestMode()) return 3
                cachedDuration = res.time
            }
            return cachedDuration
        }
    val repeat by lazy { res.repeat }
    val calories by lazy { res.cal }
    val phaseId by lazy { schedule.phase.course.id }
    val name by lazy { if (res.name.isNullOrEmpty()) "" else res.name }
    /**
     * Computed once: repeat 0 with duration 30 gives "30s", and repeat 12 gives "x12". In test
     * mode the first read captures "3s".
     */
    val countLabel by lazy {
        if (isTimeBased) "${duration}s" else if (isRepeated) "x${repeat}" else ""
    }
    val brief by lazy { if (res.briefDesc.isNullOrEmpty()) "" else res.briefDesc }

    val isTimeBased: Boolean
        get() = repeat == 0
    val isRepeated: Boolean
        get() = repeat != 0
    /**
     * Read eagerly at construction, unlike the lazy fields, and only a skip value of 1 counts as
     * skippable.
     */
    private val skippable = res.skip == 1
    val isSkippable: Boolean
        get() = skippable
    private var startTime: Long = 0
    var elapsedSeconds: Long = 0
        private set
    val description by lazy { if (res.desc.isNullOrEmpty()) "" else res.desc }
    val videoUrl by lazy { if (res.videoUrl.isNullOrEmpty()) "" else res.videoUrl }
    val number = 1
    val mediaUri by lazy { if (res.mediaUri.isNullOrEmpty()) "" else res.mediaUri }
    val previewUri by lazy { if (res.previewUri.isNullOrEmpty()) "" else res.previewUri }

    fun getTtsText(step: Int): String =
        if (step == 8) res.tts ?: "" else ""

    fun saveRecord(): Boolean =
        RecordManager.getInstance()?.containsRecordWithFallback(this) ?: false

    fun setStartTime(time: Long) {
        startTime = time
    }

    /**
     * Without a prior setStartTime the elapsed time is 0. Otherwise start 10000 and end 45500 give
     * 35 seconds, truncated by integer division.
     */
    fun finish(endTime: Long) {
        if (startTime == 0L) startTime = endTime
        elapsedSeconds = (endTime - startTime) / 1000
        RecordManager.getInstance()?.apply {
            addRecord(ReportRecord(Calendar.getInstance(), this@ExerciseItem))
            accumulate(this@ExerciseItem)
        }
    }

    fun getNext() = schedule.getNextTraining(this)

    fun getPrevious() = schedule.getPreviousTraining(this)

    fun isFirst() = index == 0

    /**
     * True only when index equals the schedule's actionCount minus one.
     */
    fun isLast() = index == schedule.actionCount - 1

    /**
     * Joins the name, the count with its unit string and the brief with commas, so an empty brief
     * leaves a trailing comma.
     */
    fun buildSummary(context: Context): String {
        val durationText = if (isTimeBased) {
            "${duration}${context.resources.getString(R.string.gm)}"
        } else if (isRepeated) {
            "${repeat}${context.resources.getString(R.string.gl)}"
        } else ""
        return "${name},$durationText,$brief"
    }
}
