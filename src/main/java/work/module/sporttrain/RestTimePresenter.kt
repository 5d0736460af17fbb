/*
 * Drives the rest period between exercises. On start it shows the next step's preview image, name
 * and position, then runs a CountdownTimer of 30 s (3 s in test mode). Each tick updates the timer
 * button, speaks a hint or plays a cue, and the last tick calls goNext. The buttons can skip,
 * preview, or add 10 s at a time up to a cap. Pause, screen stop and the leave calls only pause or
 * unregister the timer from getTimer, and no player is involved, so release is empty.
 */
package work.module.sporttrain

import android.graphics.Color
import android.view.View
import android.widget.Toast
import daily.fitness.body.exercise.R
import unnamed.AnalyticsEvents
import unnamed.ExerciseItem
import unnamed.MediaResManager
import work.module.homepage.ProgressUtils

class RestTimePresenter(private val stage: TrainingView, //页面胶片
                            private val layout: RestMotionLayout, //休息时间布局
                            private val training: ExerciseItem //训练动作
) : TrainingState() {

    /**
     * 提示是否显示，只显示一次
     */
    private var hintShown = false

    /**
     * 默认的休息时间，单位是毫秒
     */
    private val defaultRestMs = 30 * 1000

    /**
     * Cap for Add10: another 10 s is accepted only while the total is still under 90 000 ms.
     */
    private val maxRestMs = 90 * 1000

    /**
     * Preview bitmap size in pixels, read once from dimens in init and passed to loadBitmap.
     */
    private var imageWidth: Int

    private var imageHeight: Int


    /**
     * Hands this presenter to the rest layout as its actuator.
     */
    init {
        layout.setActuator(this)
        val resources = layout.resources
        imageWidth = resources.getDimensionPixelSize(R.dimen.schedule_item_img_width)
        imageHeight = resources.getDimensionPixelSize(R.dimen.schedule_item_img_height)
    }

    override fun onAction(action: ClickAction) {
        when (action) {
            ClickAction.Back -> {
                stage.requestExit()
            }
            // Next and Skip both advance to the step; only Skip is also logged.
            ClickAction.Next -> {
                stage.goNext(this, training)
            }
            ClickAction.Skip -> {
                stage.goNext(this, training)
                AnalyticsEvents.logRestSkip()
            }
            ClickAction.Preview -> {
                stage.openDetail(training)
                AnalyticsEvents.logRestPreNext(training)
            }
            ClickAction.Add10 -> {
                // Before onStart has created a timer there is nothing to extend, so the press does
                // nothing.
                getTimer()?.let {
                    val restTime = it.getTotalMillis()
                    // The check runs before adding, so a total of 85 000 ms still grows to 95 000
                    // ms.
                    if (restTime < maxRestMs) {
                        it.addExtraTime(10000)
                    } else {
                        Toast.makeText(layout.context, R.string.gg, Toast.LENGTH_SHORT).show()
                    }
                    val addButton = layout.add10Button
                    // The button stays selected only while another 10 s may be added.
                    addButton.isSelected = getTimer()!!.getTotalMillis() < maxRestMs
                    // Logged on every press, including one refused at the cap.
                    AnalyticsEvents.logRestAddTen()
                }
            }
            else -> { }
        }
    }

    override fun onStart() {
        // Reset so the 20-second hint shows again in each new rest period.
        hintShown = false
        layout.gifView.setImageBitmap(MediaResManager.getInstance().loadBitmap(
            training.previewUri, imageWidth, imageHeight))
        // Selected at start because the 30 000 ms default is under the cap.
        layout.add10Button.isSelected = true
        // index is zero-based, so the first step shows as 1/count.
        layout.fractionView.text = """${training.index + 1}/${training.schedule.actionCount}"""
        layout.readyToGoView.visibility = View.VISIBLE
        layout.nextNameView.visibility = View.VISIBLE
        layout.nextNameView.text = training.name
        layout.timerButton.setTextSize(40f)
        layout.timerButton.setTextColor(Color.WHITE)
        // Text and progress are cleared so nothing from an earlier rest shows before the first
        // tick.
        layout.timerButton.showText("")
        layout.timerButton.setProgress(0f)
        // Test mode shortens the rest to 3 s.
        val restMillis =
            if (ProgressUtils.isTestMode()) 3000 else defaultRestMs
        // Every start creates a fresh CountdownTimer, which replaces any earlier timer.
        setTimer(CountdownTimer(this, layout, restMillis))
        getTimer()?.resume()
    }

    override fun resume() {
        getTimer()?.resume()
    }

    override fun release() {

    }

    override fun leaveToPrevious() {
        // Both leave paths only unregister the timer; there is no player to stop here.
        getTimer()?.unregister()
    }

    override fun leaveToNext() {
        getTimer()?.unregister()
    }

    override fun pause() {
        getTimer()?.pause()
    }

    override fun onScreenStop() {
        pause()
    }

    override fun onScreenResume() {
        getTimer()?.resume()
    }

    override fun onPosition(offset: Int) {
        // Ticks that arrive before a timer exists are ignored.
        if (getTimer()==null) return
        // The value is in seconds. For example, 30 000 ms at offset 10 gives 20.
        val remainingMillis = getTimer()!!.getTotalMillis() / 1000 - offset
        layout.timerButton.showText("" + remainingMillis)
        // At offset 1 only the ready prompt is spoken, and the countdown cues below are skipped.
        if (offset == 1) {
            val ready = layout.resources.getString(R.string.gj)
            stage.speak(ready)
            return
        }
        // At 20 s the next-step hint shows once per rest. The last three seconds show cues, and 0
        // moves on to the step.
        when (remainingMillis) {
            20 ->
                //开始提示下一个动作
                if (!hintShown) {
                    val string = layout.resources.getString(R.string.gk)
                    stage.speak(
                        string + "," + training.buildSummary(layout.context))
                    hintShown = true
                }
            // With the 3 s test rest the trace is offset 0 gives 3 and plays gd, offset 1 speaks
            // gj and returns so gq is skipped, offset 2 gives 1 and plays dr, offset 3 gives 0.
            3 -> stage.playSound(R.string.gd)
            2 -> stage.playSound(R.string.gq)
            1 -> stage.playSound(R.string.dr)
            // The switch point moves with the total, so after one Add10 on 30 s it comes at offset
            // 40.
            0 -> stage.goNext(this, training)
        }
    }

    override fun onProgress(progress: Float) {
        layout.timerButton.setProgress(progress)
        // Step progress stays at 0 while resting.
        stage.showStepProgress(this, training, 0f)
    }

}
