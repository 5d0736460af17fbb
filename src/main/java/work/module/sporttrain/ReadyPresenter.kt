/*
 * Runs the get-ready phase shown before each exercise. onStart fills the training layout, hides
 * the video button and playback tools, starts a 10 s CountdownTimer held in timer, and stamps the
 * exercise start time. Ticks from that timer arrive in onPosition and onProgress. These update the
 * ring text and progress, speak prompts at fixed seconds and finally call goNext. Lifecycle calls
 * pause, resume or unregister the same timer and pass the matching state on to the layout's
 * player.
 */
package work.module.sporttrain

import android.view.View
import daily.fitness.body.exercise.R
import unnamed.AnalyticsEvents
import unnamed.ExerciseItem

/**
 * Ready phase before an exercise. It runs a fixed 10-second countdown, and the exercise
 * starts when it reaches ten seconds.
 */
class ReadyPresenter(
        private val stage: TrainingView,
        private val layout: TrainingMotionLayout,
        private val training: ExerciseItem
) : TrainingState() {

    init {
        // Registers this presenter so the layout's clicks come back through onAction.
        layout.setActionListener(this)
    }

    override fun onAction(action: ClickAction) {
        when (action) {
            ClickAction.Layout -> stage.showPause()
            ClickAction.Back -> stage.requestExit()
            ClickAction.Help -> stage.openDetail(training)
            ClickAction.Skip -> {
                stage.goNext(this, training)
                AnalyticsEvents.logWorkoutReadySkip()
            }
            ClickAction.VideoBtn -> stage.openVideo(training)
            ClickAction.Sound -> {
                // The new setting comes from the button's current state, and the button is then
                // synced to the stored value.
                getSettings().setTtsOn(!layout.soundBtn.isSelected())
                layout.soundBtn.isSelected = getSettings().isTtsOn()
            }
            else -> {
            }
        }

    }

    override fun onStart() {

        layout.bindTraining(training)
        layout.videoBtn.visibility = View.GONE
        layout.soundBtn.isSelected = getSettings().isTtsOn()
        // The index is zero-based, so item 0 of 12 shows "1/12".
        layout.fraction.text = """${training.index + 1}/${training.schedule.actionCount}"""
        layout.readyGroup.visibility = View.VISIBLE
        layout.readyNextName.text = training.name
        // INVISIBLE rather than GONE, so the hidden tools still keep their space in the layout.
        layout.playTools.visibility = View.INVISIBLE

        layout.readyTimer.setInnerColor(layout.resources.getColor(R.color.fm))
        layout.readyTimer.setOuterColor(layout.resources.getColor(R.color.fn))

        layout.readyTimer.setTextSize(40f)

        timer = CountdownTimer(this,
                layout, 10000)
        // The new countdown is set going through resume, the same call that continues it after
        // pause.
        timer!!.resume()

        // The start time is stamped when the ready phase opens, before the exercise itself runs.
        training.setStartTime(System.currentTimeMillis())

        AnalyticsEvents.logWorkoutReady()
    }

    override fun resume() {
        // onScreenResume then resumes the timer once more and also the layout's player.
        timer!!.resume()

        onScreenResume()
    }

    override fun onPosition(sec: Int) {

        if (timer == null) {
            return
        }

        // Whole seconds of the countdown's total by integer division, so 10000 ms gives 10.
        val seconds = timer!!.getTotalMillis() / 1000
        // Seconds remaining. For example, a total of 10 and sec 3 gives 7.
        val left = seconds - sec

        layout.readyTimer.showText("""$left""")

        // sec 10 is the last position a 10000 ms countdown reports, so the exercise starts
        // when the ready phase ends. If time was added, it still fires at ten seconds elapsed.
        when (sec) {
            // Only the positions matched below do more than refresh the ring text.
            0 -> stage.speak(R.string.gn)
            3 -> {
                // The gk text and the step summary are joined with a comma into one spoken string.
                val sb = StringBuilder()
                sb.append(layout.resources.getString(R.string.gk))
                        .append(",").append(training.buildSummary(layout.context))
                stage.speak(sb.toString())
            }
            10 -> stage.goNext(this, training)
            else -> {
            }
        }
    }

    override fun onProgress(progress: Float) {
        layout.readyTimer.setProgress(progress)
        // The ready phase always reports zero step progress.
        stage.showStepProgress(this, training, 0f)
    }

    override fun leaveToPrevious() {
        if (timer != null) {
            // Leaving in either direction unregisters the timer and stops the player, not just
            // pauses it.
            timer!!.unregister()
        }
        layout.stopPlayer()
    }

    override fun leaveToNext() {
        if (timer != null) {
            timer!!.unregister()
        }
        layout.stopPlayer()
    }

    override fun pause() {

        if (timer != null) {
            timer!!.pause()
        }

        layout.pausePlayer()
    }

    override fun onScreenStop() {
        // The timer is only paused, not unregistered, so onScreenResume can continue it.
        pause()
        layout.stopPlayer()
    }

    override fun onScreenResume() {

        if (timer != null) {
            timer!!.resume()
        }

        layout.resumePlayer()
    }

    override fun release() {
        // Only the player is released; the timer is left to the leave and pause calls.
        layout.releasePlayer()
    }
}
