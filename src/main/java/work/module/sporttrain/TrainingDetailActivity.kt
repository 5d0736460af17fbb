/*
 * Shows one training from a course's schedule day at a time, playing its media with a title,
 * description and "n/total" position, and lets the user step forward and back. onCreate reads the
 * theme's close animations, binds the views, creates the video controller and posts a delayed
 * runnable, then looks up the course and day from intent extras and finishes when either is
 * missing. updateView moves the index and refreshes the texts, media and start button. The loading
 * view goes away only once both the media reports prepared and loadFinished is set. The
 * companion's static helpers give the package's listener and runnable classes access to private
 * members.
 */
package work.module.sporttrain

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import daily.fitness.body.exercise.R
import unnamed.AnalyticsEvents
import unnamed.CourseDataManager
import unnamed.CourseNode
import unnamed.MediaResManager
import unnamed.PlaybackCallback
import unnamed.ScheduleDay
import unnamed.VideoPlayerController
import work.module.base.JiChuActivity
import work.module.mediasour.view.FixedMediumVideoView
import work.module.surface.LoadedView

class TrainingDetailActivity : JiChuActivity(), PlaybackCallback {
    /**
     * Resource ids of the theme's close animations, 0 when the theme gives none; used by finish.
     */
    private var closeEnterAnim: Int = 0
    private var closeExitAnim: Int = 0
    private lateinit var videoView: FixedMediumVideoView
    private lateinit var loadedView: LoadedView
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var previousButton: ImageButton
    private lateinit var nextButton: ImageButton
    private lateinit var closeButton: ImageButton
    private lateinit var currentText: TextView
    private lateinit var countView: TextView

    private var playerController: VideoPlayerController? = null
    private var mediaPrepared: Boolean = false


    /**
     * Index into the day's trainings of the shown entry; it only changes in updateView when the
     * target position is in range.
     */
    private var currentIndex: Int = 0


    private lateinit var startButton: Button
    private lateinit var toolsView: View

    /**
     * Read from the detailFromExtra extra with 1 as default; 2 hides the tools bar, and the value
     * is passed to analytics.
     */
    private var mode: Int = 1

    private var totalCount: Int = 0
    private var loadFinished: Boolean = false
    /**
     * finish applies the close animations only while this is true; setAnimateOnFinish lets other
     * classes turn it off.
     */
    private var animateOnFinish: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a9)

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // 全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        readTransitionAnimations()
        bindViews()
        readIntentAndShow()
    }

    private fun readTransitionAnimations() {
        // Two lookups: first the theme's window animation style resource, then the close enter and
        // exit animations from that style.
        val ta1 = theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowAnimationStyle))
        val style = ta1.getResourceId(0, 0)
        // Each TypedArray is recycled as soon as its values are read.
        ta1.recycle()
        val ta = theme.obtainStyledAttributes(style,
                intArrayOf(android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation))
        closeEnterAnim = ta.getResourceId(0, 0)
        closeExitAnim = ta.getResourceId(1, 0)
        ta.recycle()
    }

    private fun bindViews() {
        videoView = findViewById(R.id.video_view)!!
        loadedView = findViewById(R.id.loading_view)!!
        loadedView.visibility = View.VISIBLE
        titleView = findViewById(R.id.detail_title)!!
        descView = findViewById(R.id.detail_desc)!!
        previousButton = findViewById(R.id.detail_previous)!!
        nextButton = findViewById(R.id.detail_next)!!
        closeButton = findViewById(R.id.detail_close)!!
        currentText = findViewById(R.id.detail_current)!!
        countView = findViewById(R.id.detail_count)!!
        startButton = findViewById(R.id.btn_start)!!
        toolsView = findViewById(R.id.detail_tools)!!
        // Passing this activity as the callback is how onPrepared gets called here.
        playerController = VideoPlayerController(videoView, this)
        // Runs on the view's queue 600 ms later, after onCreate has returned.
        videoView.postDelayed(TrainingStartRunnable(this), 600L)
    }

    private fun readIntentAndShow() {
        val courseId = intent.getIntExtra(CourseDataManager.courseIdKey, 0)
        val scheduleId = intent.getIntExtra(CourseDataManager.scheduleIdKey, 0)
        mode = intent.getIntExtra(detailFromExtra, 1)
        currentIndex = intent.getIntExtra(trainingPosExtra, 0)
        val course: CourseNode? = CourseDataManager.instance.getCourse(courseId)
        // A missing course or day finishes the activity before any listener is set.
        if (course == null) {
            finish()
            return
        }
        val dayBean: ScheduleDay = course.findScheduleDayById(scheduleId) ?: run {
            finish()
            return
        }
        totalCount = dayBean.actionCount
        updateView(dayBean)
        // mode 2 hides the tools bar
        toolsView.visibility = if (mode == 2) View.GONE else View.VISIBLE
        nextButton.setOnClickListener(StepUpClickListener(this, dayBean))
        previousButton.setOnClickListener(StepDownClickListener(this, dayBean))
        closeButton.setOnClickListener(CloseClickListener(this))
    }

    /**
     * step is 0 for the first display. Example: currentIndex 2, totalCount 5, step 1 gives pos 3,
     * so trainings[3] is shown as "4" and "/5", and currentIndex becomes 3.
     */
    private fun updateView(dayBean: ScheduleDay, step: Int = 0) {
        val pos = currentIndex + step
        updateNavButtons(pos)
        if (pos < 0 || pos >= totalCount) {
            return
        }
        currentIndex += step
        val trainingBean = dayBean.trainings[pos]
        titleView.text = trainingBean.name
        descView.text = trainingBean.description
        currentText.text = "" + (pos + 1)
        countView.text = "/" + totalCount
        // The previous media is stopped before the new path starts playing.
        playerController?.stop()
        val mediaPath = MediaResManager.getInstance().getResPath(trainingBean.mediaUri)
        playerController?.play(mediaPath)
        AnalyticsEvents.logTrainingDetail(trainingBean, mode)
        // A new listener is bound on every change, so start always carries the position and
        // training now on screen.
        startButton.setOnClickListener(StartTrainingClickListener(this, pos, trainingBean))
    }

    /**
     * Previous is hidden at position 0 and next at the last position; INVISIBLE keeps their space
     * in the layout. With one training, both are hidden.
     */
    private fun updateNavButtons(pos: Int) {
        previousButton.visibility = View.VISIBLE
        nextButton.visibility = View.VISIBLE
        if (pos == 0) previousButton.visibility = View.INVISIBLE
        if (pos == totalCount - 1) nextButton.visibility = View.INVISIBLE
    }

    /**
     * Both flags are set independently and in either order; whichever call comes second hides the
     * loading view.
     */
    private fun hideLoadingIfReady() {
        if (mediaPrepared && loadFinished) {
            loadedView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        playerController?.resume()
    }

    override fun onPause() {
        super.onPause()
        playerController?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerController?.destroy()
    }

    override fun onPrepared(mp: MediaPlayer) {
        mediaPrepared = true
        hideLoadingIfReady()
    }

    override fun finish() {
        super.finish()
        if (animateOnFinish) {
            // Applied right after super.finish so the close animations replace the default exit
            // transition.
            overridePendingTransition(closeEnterAnim, closeExitAnim)
        }
    }

    companion object {
        private val TRAINING_POS_EXTRA = "training_pos"
        private val DETAIL_FROM_EXTRA = "detail_from"

        val trainingPosExtra: String
            get() = TRAINING_POS_EXTRA
        val detailFromExtra: String
            get() = DETAIL_FROM_EXTRA

        @JvmStatic
        fun start(packageContext: Context, courseId: Int, scheduleId: Int, pos: Int, mode: Int) {
            val intent = Intent(packageContext, TrainingDetailActivity::class.java)
            intent.putExtra(CourseDataManager.courseIdKey, courseId)
            intent.putExtra(CourseDataManager.scheduleIdKey, scheduleId)
            intent.putExtra(detailFromExtra, mode)
            intent.putExtra(TRAINING_POS_EXTRA, pos)
            packageContext.startActivity(intent)
        }

        // Expose the private members to the click listeners and runnable of this package.
        @JvmStatic
        fun updateViewFrom(activity: TrainingDetailActivity, dayBean: ScheduleDay, step: Int) = activity.updateView(dayBean, step)

        @JvmStatic
        fun setAnimateOnFinish(activity: TrainingDetailActivity, animate: Boolean) {
            activity.animateOnFinish = animate
        }

        /**
         * Setting the flag does not hide the loading view by itself; callers must then call
         * hideLoadingIfReady.
         */
        @JvmStatic
        fun setLoadFinished(activity: TrainingDetailActivity, finished: Boolean) {
            activity.loadFinished = finished
        }

        @JvmStatic
        fun hideLoadingIfReady(activity: TrainingDetailActivity) = activity.hideLoadingIfReady()
    }
}
