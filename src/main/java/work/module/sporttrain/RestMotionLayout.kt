/*
 * Binds the child views of a constraint layout once it has been inflated and turns clicks on four
 * of them into ClickAction values sent to a TrainingState. The next banner maps to Preview, skip
 * to Skip, add10 to Add10 and close to Back. setActuator must be called before clicks have any
 * effect, because every click arriving while no TrainingState is set is dropped. The layout is its
 * own click listener, so taps on its background are taken here and then ignored.
 */
package work.module.sporttrain

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import daily.fitness.body.exercise.R
import work.module.utls.AppFont
import work.module.utls.bindFont

class RestMotionLayout : ConstraintLayout, View.OnClickListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Null until setActuator is called; onClick returns early for every view while it is null.
     */
    private var actuator: TrainingState? = null
    lateinit var fractionView: TextView
    lateinit var readyToGoView: TextView
    lateinit var nextNameView: TextView
    lateinit var gifView: ImageView
    lateinit var closeButton: ImageView
    private lateinit var nextBanner: ConstraintLayout
    lateinit var timerButton: TimerButton
    lateinit var add10Button: TextView
    lateinit var skipButton: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each lookup is forced with !!, so inflating a layout that lacks any of these ids throws
        // here; the lateinit fields throw if read before onFinishInflate runs.
        fractionView = findViewById(R.id.fraction)!!
        readyToGoView = findViewById(R.id.ready_to_go)!!
        nextNameView = findViewById(R.id.next_name)!!
        gifView = findViewById(R.id.gif)!!
        closeButton = findViewById(R.id.close)!!
        nextBanner = findViewById(R.id.next_banner)!!
        timerButton = findViewById(R.id.timer_btn)!!
        add10Button = findViewById(R.id.add10)!!
        skipButton = findViewById(R.id.skip)!!
        skipButton.isSelected = true
        nextBanner.setOnClickListener(this)
        add10Button.setOnClickListener(this)
        skipButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        // Making the layout itself clickable means it receives background taps, which then reach
        // the empty branch below.
        setOnClickListener(this)
        bindFont(AppFont.Anton, fractionView)
    }

    fun setActuator(iActuator: TrainingState) {
        actuator = iActuator
    }

    override fun onClick(view: View?) {
        if (view == null || actuator == null) {
            return
        }
        // Matches the clicked view against each bound view by equality; any other view falls
        // through with no action.
        when (view) {
            nextBanner -> {
                actuator?.onAction(ClickAction.Preview)
            }
            skipButton -> {
                actuator?.onAction(ClickAction.Skip)
            }
            add10Button -> {
                actuator?.onAction(ClickAction.Add10)
            }
            closeButton -> {
                actuator?.onAction(ClickAction.Back)
            }
            this -> {
                // clicks on the layout itself are ignored
            }
        }
    }
}
