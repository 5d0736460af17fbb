/*
 * Provides the training screen's layout, which finds its child views once inflated, gathers the
 * ready-phase and play-phase controls into two groups, and passes clicks on to one registered
 * TrainingState as ClickAction values. It also wraps the video view in a VideoPlayerController
 * created at the end of onFinishInflate. The player methods pass calls to that controller and do
 * nothing before inflation has run. Callers set the listener, bind an ExerciseItem to start
 * playback, then use pause, resume, stop and release around it.
 */
package work.module.sporttrain

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import daily.fitness.body.exercise.R
import unnamed.ExerciseItem
import unnamed.MediaResManager
import unnamed.VideoPlayerController
import work.module.mediasour.view.FixedMediumVideoView
import work.module.surface.PlayUtilView
import work.module.utls.AppFont
import work.module.utls.bindFont

class TrainingMotionLayout : ConstraintLayout, View.OnClickListener {
    /**
     * Holds only one listener. It stays null until setActionListener is called, and clicks are
     * dropped while it is null.
     */
    private var actionListener: TrainingState? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * These lateinit views are assigned in onFinishInflate, so reading any of them before
     * inflation finishes throws UninitializedPropertyAccessException.
     */
    lateinit var back: ImageView
    lateinit var fraction: TextView
    lateinit var readyNextName: TextView
    lateinit var readyGroup: Group
    lateinit var readyTimer: TimerButton
    lateinit var readySkip: TextView
    lateinit var repeatTimer: TextView
    lateinit var nameTv : TextView
    lateinit var playTools: Group
    lateinit var previous: PlayUtilView
    lateinit var timerBtn: TimerButton
    lateinit var next: PlayUtilView
    lateinit var videoBtn: ImageView
    lateinit var soundBtn: ImageView
    lateinit var helpBtn: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The !! makes a missing id fail at inflation instead of at first use.
        back = findViewById(R.id.back)!!
        fraction = findViewById(R.id.fraction)!!
        readyNextName = findViewById(R.id.ready_next_name)!!
        readyGroup = findViewById(R.id.ready_tools_group)!!
        // Setting the ids in code lets one visibility change on readyGroup show or hide the ready
        // label, next name, timer and skip together.
        readyGroup.setReferencedIds(intArrayOf(R.id.ready_to_go,R.id.ready_next_name,R.id.ready_timer,R.id.read_skip))

        readyTimer = findViewById(R.id.ready_timer)!!
        readySkip = findViewById(R.id.read_skip)!!
        repeatTimer = findViewById(R.id.repeat_timer)!!
        nameTv = findViewById(R.id.name)!!
        playTools = findViewById(R.id.play_tools_group)!!
        // The same applies to the play group, which ties the repeat timer, name, previous, timer
        // and next views together.
        playTools.setReferencedIds(intArrayOf(R.id.repeat_timer,R.id.name,R.id.previous,R.id.timer_btn,R.id.next))

        previous = findViewById(R.id.previous)!!
        timerBtn = findViewById(R.id.timer_btn)!!
        next = findViewById(R.id.next)!!
        videoBtn = findViewById(R.id.video_btn)!!
        soundBtn = findViewById(R.id.sound_btn)!!
        helpBtn = findViewById(R.id.help_btn)!!

        // The layout registers itself as well, so taps that no child consumes reach onClick as
        // ClickAction.Layout.
        setOnClickListener(this)
        back.setOnClickListener(this)
        readySkip.setOnClickListener(this)
        videoBtn.setOnClickListener(this)
        soundBtn.setOnClickListener(this)
        helpBtn.setOnClickListener(this)
        next.setOnClickListener(this)
        timerBtn.setOnClickListener(this)
        previous.setOnClickListener(this)

        bindFont(AppFont.Anton, fraction)
        bindFont(AppFont.Anton, repeatTimer)
        // Runs last, after the hierarchy including video_view has been inflated.
        initVideoPlayer()
    }

    fun setActionListener(iActuator: TrainingState) {
        actionListener = iActuator
    }

    /**
     * Each registered view is matched by identity to exactly one action. A null view, or one not
     * in the chain, produces no callback.
     */
    override fun onClick(view: View?) {
        if (view != null && actionListener != null) {
            if (view == this) {
                actionListener?.onAction(ClickAction.Layout)
            } else if (view == readySkip) {
                actionListener?.onAction(ClickAction.Skip)
            } else if (view == back) {
                actionListener?.onAction(ClickAction.Back)
            } else if (view == videoBtn) {
                actionListener?.onAction(ClickAction.VideoBtn)
            } else if (view == soundBtn) {
                actionListener?.onAction(ClickAction.Sound)
            } else if (view == helpBtn) {
                actionListener?.onAction(ClickAction.Help)
            } else if (view == previous) {
                actionListener?.onAction(ClickAction.Previous)
            } else if (view == next) {
                actionListener?.onAction(ClickAction.Next)
            } else if (view == timerBtn) {
                actionListener?.onAction(ClickAction.Timer)
            }
        }
    }

    /**
     * Stays null until initVideoPlayer runs. Every player method calls it through ?. so calls made
     * before inflation are ignored.
     */
    private var trainingPlayer: VideoPlayerController? = null
    lateinit var videoView: FixedMediumVideoView

    private fun initVideoPlayer() {
        videoView = findViewById(R.id.video_view)!!
        trainingPlayer = VideoPlayerController(videoView)
    }

    fun bindTraining(training: ExerciseItem) {
        // Resolves the item's mediaUri to a path through the MediaResManager singleton before
        // handing it to the player.
        trainingPlayer?.play(MediaResManager.getInstance().getResPath(training.mediaUri))
    }

    fun resumePlayer() {
        trainingPlayer?.resume()
    }

    fun stopPlayer() {
        trainingPlayer?.stop()
    }

    fun pausePlayer() {
        trainingPlayer?.pause()
    }

    fun releasePlayer() {
        // trainingPlayer is not cleared after destroy, so later calls still go to the destroyed
        // controller.
        trainingPlayer?.destroy()
    }
}
