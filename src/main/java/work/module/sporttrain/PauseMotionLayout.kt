/*
 * Clickable frame overlay for a paused training session. A click on the overlay or on its
 * start_btn child hides it and calls resume() on the TrainingState set through setActuator. Clicks
 * are ignored until setActuator has been called. onFinishInflate wires both listeners, so the
 * inflated layout must contain a start_btn view.
 */
package work.module.sporttrain

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import daily.fitness.body.exercise.R

open class PauseMotionLayout : FrameLayout, View.OnClickListener {

    private var actuator: TrainingState? = null

    private lateinit var startBtn: ImageView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.setOnClickListener(this)
        // The !! throws if the inflated children have no view with id start_btn.
        startBtn = findViewById(R.id.start_btn)!!
        startBtn.setOnClickListener(this)
    }

    fun setActuator(iActuator: TrainingState) {
        this.actuator = iActuator
    }

    override fun onClick(v: View?) {
        if (v == null
            || actuator == null
        ) return
        // INVISIBLE hides the overlay but keeps its space in the layout.
        visibility = INVISIBLE
        actuator?.resume()
    }

}
