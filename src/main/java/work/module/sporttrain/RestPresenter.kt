package work.module.sporttrain

import android.view.View
import daily.fitness.body.exercise.R
import unnamed.AnalyticsEvents
import unnamed.ExerciseItem

/**
 * Ready phase before an exercise. It runs a fixed 10-second countdown, and the step detail is
 * shown when it reaches ten seconds.
 */
class RestPresenter(
        private val stage: TrainingView,
        private val layout: TrainingMotionLayout,
        private val training: ExerciseItem
) : TrainingState() {

    init {
        layout.setActionListener(this)
    }

    override fun onAction(action: ClickAction) {
        when (action) {
            ClickAction.Layout -> stage.refresh()
            ClickAction.Back -> stage.hideContent()
            ClickAction.Help -> stage.showPlanDetail(training)
            ClickAction.Skip -> {
                stage.showStepDetail(this, training)
                AnalyticsEvents.logWorkoutReadySkip()
            }
            ClickAction.VideoBtn -> stage.showPlan(training)
            ClickAction.Sound -> {
                // The new setting comes from the button's current state, and the button is then
                // synced to the stored value.
                getStatsHelper().setTtsOn(!layout.soundBtn.isSelected())
                layout.soundBtn.isSelected = getStatsHelper().isTtsOn()
            }
            else -> {
            }
        }

    }

    override fun onStart() {

        layout.bindTraining(training)
        layout.videoBtn.visibility = View.GONE
        layout.soundBtn.isSelected = getStatsHelper().isTtsOn()
        // The index is zero-based, so item 0 of 12 shows "1/12".
        layout.fraction.text = """${training.index + 1}/${training.schedule.actionCount}"""
        layout.readLy.visibility = View.VISIBLE
        layout.readNextName.text = training.name
        layout.playTools.visibility = View.INVISIBLE

        layout.readyTimer.setInnerColor(layout.resources.getColor(R.color.fm))
        layout.readyTimer.setOuterColor(layout.resources.getColor(R.color.fn))

        layout.readyTimer.setTextSize(40f)

        currentPage = CountdownTimer(this,
                layout, 10000)
        currentPage!!.resume()

        training.setStartTime(System.currentTimeMillis())

        AnalyticsEvents.logWorkoutReady()
    }

    override fun onResume() {
        currentPage!!.resume()

        onPause()
    }

    override fun onPosition(sec: Int) {

        if (currentPage == null) {
            return
        }

        val seconds = currentPage!!.getTotalMillis() / 1000
        // Seconds remaining. For example, a total of 10 and sec 3 gives 7.
        val left = seconds - sec

        layout.readyTimer.showText("""$left""")

        // sec 10 is the last position a 10000 ms countdown reports, so the step detail appears
        // when the rest ends. If time was added, it still fires at ten seconds elapsed.
        when (sec) {
            0 -> stage.showCount(R.string.gn)
            3 -> {
                val sb = StringBuilder()
                sb.append(layout.resources.getString(R.string.gk))
                        .append(",").append(training.buildSummary(layout.context))
                stage.showTitle(sb.toString())
            }
            10 -> stage.showStepDetail(this, training)
            else -> {
            }
        }
    }

    override fun onProgress(progress: Float) {
        layout.readyTimer.setProgress(progress)
        // A rest step always reports zero step progress.
        stage.showStepProgress(this, training, 0f)
    }

    override fun onPrevious() {
        if (currentPage != null) {
            currentPage!!.unregister()
        }
        layout.pausePlayer()
    }

    override fun onBack() {
        if (currentPage != null) {
            currentPage!!.unregister()
        }
        layout.pausePlayer()
    }

    override fun onFinish() {

        if (currentPage != null) {
            currentPage!!.pause()
        }

        layout.startPlayer()
    }

    override fun onRestart() {
        onFinish()
        layout.pausePlayer()
    }

    override fun onPause() {

        if (currentPage != null) {
            currentPage!!.resume()
        }

        layout.stopPlayer()
    }

    override fun onNext() {
        layout.releasePlayer()
    }
}
