/*
 * Counts down baseMillis plus any added time and reports the countdown to a TrainingState
 * listener. Once resume() has registered it with the throttle controller, each onTick posts run()
 * to the view. run() reads the stopwatch and reports a whole-second position whenever the second
 * changes, and the fraction of the total on every pass. pause() folds the running time into the
 * stopwatch offset and leaves the controller, so elapsed time carries across pause and resume.
 */
package work.module.sporttrain

import android.view.View
import com.calleto.android.ThrottleController
import com.calleto.android.ThrottledTask
import work.module.utls.Stopwatch
import java.util.concurrent.TimeUnit

class CountdownTimer(
        private val listener: TrainingState,
        private val view: View,
        private val baseMillis: Int
) : ThrottledTask(50), Runnable {

    private var extraMillis = 0
    private var stopwatch: Stopwatch? = null
    private var paused = false
    /**
     * -1 matches no second, so the first pass always reports second 0.
     */
    private var lastSecond = -1

    // Invoked by the throttle controller; the update itself runs on the view's thread.
    override fun onTick() {
        view.post(this)
    }

    override fun run() {
        val duration = getTotalMillis()
        // Requires resume() to have run first, because resume() creates the stopwatch.
        val elapsed = stopwatch!!.getElapsed().toInt()
        val progress = elapsed * 1f / duration
        val second = elapsed / 1000

        // Past the end, for example elapsed 61000 of 60000, the final second 60 is reported once
        // and the task unregisters; later passes only repeat progress 1.
        if (elapsed > duration) {
            val timeSeconds = duration / 1000
            if (lastSecond == timeSeconds) {
                listener.onProgress(1f)
            } else {
                lastSecond = timeSeconds
                listener.onPosition(timeSeconds)
                unregister()
                listener.onProgress(1f)
            }

        } else {
            if (lastSecond != second) {
                lastSecond = second
                listener.onPosition(second)
            }
            listener.onProgress(progress)
        }
    }

    fun addExtraTime(i: Int): Int {
        extraMillis += i
        // Resetting makes the next pass report the current second again.
        lastSecond = -1
        return getTotalMillis()
    }

    fun getTotalMillis(): Int {
        return baseMillis + extraMillis
    }

    fun pause() {
        if (paused) {
            return
        }

        ThrottleController.getInstance().remove(this)
        if (stopwatch == null) {
            return
        }

        val now = System.currentTimeMillis()
        val delta = now - stopwatch!!.getStartTime()
        stopwatch!!.addOffset(delta)
        stopwatch!!.setStartTime(System.currentTimeMillis())
        paused = true
    }

    fun unregister() {
        ThrottleController.getInstance().remove(this)
        paused = true
    }

    fun resume() {
        if (stopwatch == null) {
            stopwatch = Stopwatch(TimeUnit.MICROSECONDS)
        }
        stopwatch!!.setStartTime(System.currentTimeMillis())
        ThrottleController.getInstance().add(this)
        paused = false
    }
}
