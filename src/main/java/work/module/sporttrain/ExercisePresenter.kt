/*
 * Runs one exercise step of a training session. It takes the layout's clicks, sets up the layout
 * and a CountdownTimer in onStart, and turns the timer's callbacks into spoken prompts, sounds and
 * progress for the stage. Time-based items count down their own duration and move on at zero left.
 * Repeat-based items run a 60-second timer and move on when the user taps Next or the timer
 * button. Leaving, pausing and resuming stop or restart both the timer and the layout's player.
 */
package work.module.sporttrain

import android.view.View
import daily.fitness.body.exercise.R
import unnamed.AnalyticsEvents
import unnamed.ExerciseItem

class ExercisePresenter(
        private val stage: TrainingView,
        private val layout: TrainingMotionLayout,
        private val training: ExerciseItem
) : TrainingState() {

    init {
        // Registering here routes every layout click into onAction.
        this.layout.setActionListener(this)
    }

    override fun onAction(action: ClickAction) {

        when (action) {
            ClickAction.Next -> {
                stage.goNext(this, training)
                AnalyticsEvents.logWorkoutNext(training)

            }
            ClickAction.Previous -> {
                stage.goPrevious(this, training)
                AnalyticsEvents.logWorkoutPrevious(training)
            }
            ClickAction.Help -> stage.openDetail(training)
            ClickAction.VideoBtn -> {
                stage.openVideo(training)
                AnalyticsEvents.logWorkoutTrainingDetail(training)

            }
            ClickAction.Back -> stage.requestExit()
            ClickAction.Sound -> {
                // The new setting is the inverse of the button's current state, and the button is
                // then set from the stored setting so both agree.
                getSettings().setTtsOn(!layout.soundBtn.isSelected())
                layout.soundBtn.isSelected = getSettings().isTtsOn()
                AnalyticsEvents.logWorkoutVoice()
            }
            ClickAction.Timer -> {
                // Time-based items pause. Repeat-based items can be ended by hand, which moves on
                // to the next step.
                if (training.isTimeBased) {
                    stage.showPause()
                } else if (training.isRepeated) {
                    stage.goNext(this, training)
                    AnalyticsEvents.logWorkoutOverManual(training)
                }
            }
            else -> {
            }
        }
    }

    override fun onStart() {

        layout.bindTraining(training)
        // Shows a 1-based step number, for example index 0 of 10 actions gives 1/10.
        layout.fraction.text = """${training.index + 1}/${training.schedule.actionCount}"""
        layout.readyGroup.visibility = View.INVISIBLE
        layout.playTools.visibility = View.VISIBLE
        layout.readyTimer.visibility = View.INVISIBLE
        layout.readySkip.visibility = View.INVISIBLE

        layout.nameTv.text = training.name

        layout.previous.visibility = if (training.isFirst()) View.INVISIBLE else View.VISIBLE
        layout.next.visibility = if (training.isSkippable || training.saveRecord())
            View.VISIBLE else View.INVISIBLE
        layout.videoBtn.visibility = View.GONE
        layout.soundBtn.isSelected = getSettings().isTtsOn()

        if (training.isRepeated) {
            layout.timerBtn.apply {
                setInnerColor(0)
                setOuterColor(resources.getColor(R.color.fd))
                showActiveIcon()
                setProgress(0f)
            }
            layout.repeatTimer.text = """X${training.repeat}"""
            // Repeat items get a fixed 60000 ms timer. Its progress reaches the stage but is not
            // drawn on the timer button, because onProgress only draws for time-based items.
            timer = CountdownTimer(this, layout.timerBtn, 60000)
            timer!!.resume()
        } else if (training.isTimeBased) {
            layout.timerBtn.apply {
                setInnerColor(resources.getColor(R.color.fm))
                showIdleIcon()
                setOuterColor(0)
            }
            // Duration is in seconds, so 30 becomes 30000 ms.
            timer = CountdownTimer(this, layout.timerBtn,
                    training.duration * 1000)
            timer!!.resume()
        }
    }

    override fun resume() {
        if (timer != null) {
            timer!!.resume()
        }
        onScreenResume()
    }

    override fun onPosition(sec: Int) {

        if (timer == null) {
            return
        }

        // For example, a 30-second item at sec 27 gives 3 left, which is spoken below; for repeat
        // items this value is unused.
        val left = training.duration - sec

        // Second 0 is reported on the first tick because the timer starts with no last second.
        if (sec == 0) {
            stage.playSound(R.raw.whistle)
        }

        if (training.isTimeBased) {

            if (sec == 1) {
                stage.speak(training.name.toString())
            } else if (sec == training.duration / 2) {
                stage.speak(R.string.gp)
            }
        }

        if (training.isTimeBased) {

            layout.repeatTimer.text = ("$left''")

            // The last five seconds are spoken. At 0 left, for example sec 30 of 30, the next
            // step starts instead.
            if (left <= 5) {

                if (left != 0) {
                    stage.speak("$left")
                } else {
                    stage.goNext(this, training)
                }
            }
        }

        // Any TTS text for this second is spoken after the other prompts.
        val ttsText = training.getTtsText(sec)
        if (!ttsText.isNullOrEmpty()) {
            stage.speak(ttsText)
        }
    }

    override fun onProgress(progress: Float) {
        if (training.isTimeBased) {
            layout.timerBtn.setProgress(progress)
        }
        stage.showStepProgress(this, training, progress)
    }

    override fun leaveToPrevious() {
        // Unregistering stops further ticks, so no position or progress arrives after the step is
        // left.
        if (timer != null) {
            timer!!.unregister()
        }
        layout.stopPlayer()
        stage.playSound(R.raw.bell)
    }

    override fun leaveToNext() {
        if (timer != null) {
            timer!!.unregister()
        }
        layout.stopPlayer()
        stage.playSound(R.raw.bell)
    }

    override fun pause() {
        // The countdown is only paused while the stage reports it is running.
        if (stage.isRunning()) {
            if (timer != null) {
                timer!!.pause()
            }
        }
        // The player pauses whether or not the countdown did.
        layout.pausePlayer()
    }

    override fun onScreenStop() {
        layout.stopPlayer()
    }

    override fun onScreenResume() {
        // Mirrors pause(): the timer restarts only while the stage is running.
        if (stage.isRunning()) {
            if (timer != null) {
                timer!!.resume()
            }
        }
        layout.resumePlayer()
    }

    override fun release() {
        layout.releasePlayer()
    }
}
