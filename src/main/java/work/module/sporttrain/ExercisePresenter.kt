package work.module.sporttrain

import android.view.View
import daily.fitness.body.exercise.R
import unnamed.AnalyticsEvents
import unnamed.ExerciseItem

/**
 * Shows one exercise. Its countdown length depends on whether the item is repeat-based or
 * time-based.
 */
class ExercisePresenter(
        private val stage: TrainingView,
        private val layout: TrainingMotionLayout,
        private val training: ExerciseItem
) : TrainingState() {

    init {
        this.layout.setActionListener(this)
    }

    override fun onAction(action: ClickAction) {

        when (action) {
            ClickAction.Next -> {
                stage.showStepDetail(this, training)
                AnalyticsEvents.logWorkoutNext(training)

            }
            ClickAction.Previous -> {
                stage.showStep(this, training)
                AnalyticsEvents.logWorkoutPrevious(training)
            }
            ClickAction.Help -> stage.showPlanDetail(training)
            ClickAction.VideoBtn -> {
                stage.showPlan(training)
                AnalyticsEvents.logWorkoutTrainingDetail(training)

            }
            ClickAction.Back -> stage.hideContent()
            ClickAction.Sound -> {
                getStatsHelper().setTtsOn(!layout.soundBtn.isSelected())
                layout.soundBtn.isSelected = getStatsHelper().isTtsOn()
                AnalyticsEvents.logWorkoutVoice()
            }
            ClickAction.Timer -> {
                // Time-based items only refresh. Repeat-based items can be ended by hand, which
                // moves on to the step detail.
                if (training.isTimeBased) {
                    stage.refresh()
                } else if (training.isRepeated) {
                    stage.showStepDetail(this, training)
                    AnalyticsEvents.logWorkoutOverManual(training)
                }
            }
            else -> {
            }
        }
    }

    override fun onStart() {

        layout.bindTraining(training)
        layout.fraction.text = """${training.index + 1}/${training.schedule.actionCount}"""
        layout.readLy.visibility = View.INVISIBLE
        layout.playTools.visibility = View.VISIBLE
        layout.readyTimer.visibility = View.INVISIBLE
        layout.readSkip.visibility = View.INVISIBLE

        layout.nameTv.text = training.name

        // The first item has no previous step. Next is shown only for skippable items or when
        // saveRecord() is true.
        layout.previous.visibility = if (training.isFirst()) View.INVISIBLE else View.VISIBLE
        layout.next.visibility = if (training.isSkippable || training.saveRecord())
            View.VISIBLE else View.INVISIBLE
        layout.videoBtn.visibility = View.GONE
        layout.soundBtn.isSelected = getStatsHelper().isTtsOn()

        // Repeat-based items get a 60000 ms countdown. Time-based items run for duration seconds,
        // so 30 gives 30000 ms. Other items start no countdown here.
        if (training.isRepeated) {
            layout.timerBtn.apply {
                setInnerColor(0)
                setOuterColor(resources.getColor(R.color.fd))
                showActiveIcon()
                setProgress(0f)
            }
            layout.repeatTimer.text = """X${training.repeat}"""
            currentPage = CountdownTimer(this, layout.timerBtn, 60000)
            currentPage!!.resume()
        } else if (training.isTimeBased) {
            layout.timerBtn.apply {
                setInnerColor(resources.getColor(R.color.fm))
                showIdleIcon()
                setOuterColor(0)
            }
            currentPage = CountdownTimer(this, layout.timerBtn,
                    training.duration * 1000)
            currentPage!!.resume()
        }
    }

    override fun onResume() {
        if (currentPage != null) {
            currentPage!!.resume()
        }
        onPause()
    }

    override fun onPosition(sec: Int) {

        if (currentPage == null) {
            return
        }

        // Only used for time-based items, where sec counts up to duration.
        val left = training.duration - sec

        if (sec == 0) {
            stage.showMessage(R.raw.whistle)
        }

        if (training.isTimeBased) {

            if (sec == 1) {
                stage.showTitle(training.name.toString())
            } else if (sec == training.duration / 2) {
                stage.showCount(R.string.gp)
            }
        }

        if (training.isTimeBased) {

            layout.repeatTimer.text = ("$left''")

            // The last five seconds are shown as titles. At 0 left, for example sec 30 of 30, the
            // step detail is shown instead.
            if (left <= 5) {

                if (left != 0) {
                    stage.showTitle("$left")
                } else {
                    stage.showStepDetail(this, training)
                }
            }
        }

        // Any TTS text for this second is shown after the other titles.
        var ttsText: String?
        ttsText = training.getTtsText(sec)
        if (!ttsText.isNullOrEmpty()) {
            stage.showTitle(ttsText)
        }
    }

    override fun onProgress(progress: Float) {
        // Only time-based items drive the timer ring. Repeat-based items keep the progress set in
        // onStart.
        if (training.isTimeBased) {
            layout.timerBtn.setProgress(progress)
        }
        stage.showStepProgress(this, training, progress)
    }

    override fun onPrevious() {
        if (currentPage != null) {
            currentPage!!.unregister()
        }
        layout.pausePlayer()
        stage.showMessage(R.raw.bell)
    }

    override fun onBack() {
        if (currentPage != null) {
            currentPage!!.unregister()
        }
        layout.pausePlayer()
        stage.showMessage(R.raw.bell)
    }

    override fun onFinish() {
        // The countdown is only paused once the stage reports it is loaded.
        if (stage.isLoaded()) {
            if (currentPage != null) {
                currentPage!!.pause()
            }
        }
        layout.startPlayer()
    }

    override fun onRestart() {
        layout.pausePlayer()
    }

    override fun onPause() {
        if (stage.isLoaded()) {
            if (currentPage != null) {
                currentPage!!.resume()
            }
        }
        layout.stopPlayer()
    }

    override fun onNext() {
        layout.releasePlayer()
    }
}
