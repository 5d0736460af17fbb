/*
 * Runs a guided workout screen. It finds the requested exercise from the launch extras, then
 * drives a chain of step objects held in actuator: ReadyPresenter first, then ExercisePresenter
 * and RestTimePresenter in turn, as each step calls back into goNext or goPrevious. The activity
 * is the view those steps talk to. It speaks prompts through a TextToSpeech engine, plays sounds,
 * updates the segmented progress bar and shows the pause, rest and exit overlays. Lifecycle
 * callbacks pass pause, stop and resume on to whichever step is current. Ad slots are preloaded
 * and shown as steps change, and leaving goes through an exit dialog and possibly an interstitial
 * before finishTraining runs.
 */
package work.module.sporttrain

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.annotation.StringRes
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import com.calleto.android.DebugLog
import daily.fitness.body.exercise.R
import java.util.Locale
import unnamed.AdManager
import unnamed.AnalyticsEvents
import unnamed.CourseDataManager
import unnamed.EventBus
import unnamed.ExerciseItem
import unnamed.ReminderSettings
import unnamed.SoundPlayer
import unnamed.TrainingDialog
import work.module.database.RecordManager
import work.module.over.OverDoingActivity
import work.module.pay.JiChuSubsActivity
import work.module.surface.ArrangeProgressBar
import work.module.utls.EmailSender

class TrainingPageActivity: JiChuSubsActivity(), TextToSpeech.OnInitListener, TrainingView {
    companion object {
        @JvmStatic
        fun startTraining(context: Context, training: ExerciseItem) {
            // Packs the item's phase, course and training ids under the three keys that
            // handleIntent reads back.
            val intent = Intent(context, TrainingPageActivity::class.java)
            intent.putExtra(CourseDataManager.scheduleIdKey, training.phaseId)
            intent.putExtra(CourseDataManager.courseIdKey, training.courseId)
            intent.putExtra(CourseDataManager.trainingIdKey, training.trainingId)
            context.startActivity(intent)
        }
    }

    private var paused = false
    /**
     * Overwritten by handleIntent with whether the schedule is unlocked in settings; when false,
     * step finish times are not stored and finishing the last step closes the screen without the
     * result page.
     */
    private var recordTime = true
    /**
     * Set only by a successful onInit, and speak stays silent until it is true.
     */
    private var ttsReady = false
    private var exitDialog: TrainingDialog? = null
    private var training: ExerciseItem? = null

    lateinit var mProgressBar: ArrangeProgressBar
    private lateinit var settings: ReminderSettings
    private lateinit var soundPlayer: SoundPlayer
    private lateinit var trainingLy: TrainingMotionLayout
    private var pauseLayout: PauseMotionLayout? = null
    private lateinit var pauseStub: ViewStub
    private var restLayout: RestMotionLayout? = null
    private lateinit var restStub: ViewStub
    private var adContainer: ViewGroup? = null

    /**
     * The step currently in control; it is replaced on each transition in goNext and goPrevious,
     * and it receives pause, resume and release calls from the lifecycle methods.
     */
    private var actuator: TrainingState? = null

    /**
     * Read on every access. Most callbacks check it first because onCreate returns before setting
     * the lateinit views and tts when it is true, and touching those would throw.
     */
    private val isInvalidState get() = isInvalid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isInvalidState) return
        // Full screen, a translucent status bar where the platform has it, and the screen kept on
        // for the whole session.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.d5)

        mProgressBar = findViewById(R.id.search_progress_bar)!!
        trainingLy = findViewById(R.id.training_timer_ly)!!
        pauseStub = findViewById(R.id.training_pause)!!
        restStub = findViewById(R.id.training_rest)!!
        settings = ReminderSettings.getInstance()
        soundPlayer = SoundPlayer.getInstance(this)
        // handleIntent uses settings and mProgressBar, so both must be assigned above before it
        // runs.
        handleIntent(intent)
        initTts()
    }

    private lateinit var tts: TextToSpeech
    private fun initTts() {
        // The engine starts asynchronously and reports its status through onInit on this activity.
        tts = TextToSpeech(applicationContext, this)
        tts.setPitch(1.0f)
        tts.setSpeechRate(1.0f)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isInvalidState) return
        // Stop then shutdown releases the engine; the early return above matters because tts is
        // never assigned when onCreate returned early.
        tts.stop()
        tts.shutdown()
        actuator?.release()
    }

    override fun onInit(status: Int) {
        // Results that arrive after finish() are ignored. Until SUCCESS arrives, speak drops
        // every prompt.
        if (isFinishing) return
        if (TextToSpeech.SUCCESS == status) {
            ttsReady = true
            applyTtsLanguage()
        }
    }

    private fun applyTtsLanguage() {
        // When the boolean resource is false the engine is forced to English. Otherwise the device
        // locale is kept if the engine supports it at language, country or variant level, and
        // English is the fallback.
        if (!resources.getBoolean(R.bool.e)) {
            tts.setLanguage(Locale.ENGLISH)
        } else {
            val l = Locale.getDefault()
            val result = tts.isLanguageAvailable(l)
            when (result) {
                TextToSpeech.LANG_AVAILABLE,
                TextToSpeech.LANG_COUNTRY_AVAILABLE,
                TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE -> {
                }
                else -> tts.setLanguage(Locale.ENGLISH)
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        if (isInvalidState) return
        val courseId = intent.getIntExtra(CourseDataManager.scheduleIdKey, 0)
        val scheduleId = intent.getIntExtra(CourseDataManager.courseIdKey, 0)
        val trainingId = intent.getIntExtra(CourseDataManager.trainingIdKey, 0)
        // Resolves course, schedule day and training in a chain; a null at any link finishes the
        // activity.
        val course = CourseDataManager.instance.getCourse(courseId)
        val scheduleDay = course?.findScheduleDayById(scheduleId)
        val exercise = scheduleDay?.findTrainingById(trainingId)
        if (exercise == null) {
            finish()
        } else {
            // The session starts from the schedule's first incomplete training, not necessarily
            // the one whose id was passed.
            training = exercise.schedule.firstIncompleteTraining
            recordTime = settings.isItemUnlocked(scheduleId)
            // One progress segment per action in the schedule, starting at the first segment with
            // an empty fill.
            mProgressBar.setStepCount(exercise.schedule.actionCount)
            mProgressBar.setCurrentIndex(0)
            mProgressBar.setFraction(0f)
            mProgressBar.setProgress(0.15f)
            if (training != null)
                actuator = ReadyPresenter(this, trainingLy, training!!)
            // ReadyPresenter is the first step; when it completes it calls goNext, which moves to
            // ExercisePresenter.
            actuator!!.onStart()
            loadTrainingAd()
        }
    }

    // Ad slots: 1003 during training, 1004 after the last step, 1005 on leaving
    private fun loadTrainingAd() {
        AdManager.getInstance().loadAd(1003)
    }

    private fun hideAd() {
        val view = adContainer ?: return
        AdManager.getInstance().hideAd(1003, view)
    }

    private fun showAdIn(container: ViewGroup?) {
        if (null != container) {
            AdManager.getInstance().showAd(1003, container)
        }
    }

    private fun loadOverAd() {
        AdManager.getInstance().loadAd(1004)
    }

    private fun loadExitAd() {
        AdManager.getInstance().loadAd(1005)
    }

    override fun onBackPressed() {
        if (isInvalidState) return
        // The current step is paused while the dialog is up; Cancel resumes it and Yes goes to
        // exitWithAd.
        actuator?.pause()
        loadExitAd()
        // The dialog is built once and reused on later back presses, so its listeners are attached
        // only here.
        if (exitDialog == null) {
            exitDialog = TrainingDialog(this)
            exitDialog!!.setYesListener {
                exitWithAd()
            }
            exitDialog!!.setCancelListener {
                actuator?.resume()
            }
        }
        speak(R.string.go)
        // Rebinds the dialog to the current training each time it opens.
        training?.let { exitDialog?.bindTraining(it) }
        exitDialog?.show()
    }

    fun finishTraining(success: Boolean) {
        // Notifies listeners with the success flag, clears the accumulated record totals, then
        // closes.
        EventBus.dispatch(5, success)
        RecordManager.getInstance().reset()
        finish()
    }

    private fun exitWithAd() {
        // If the interstitial is shown, closing is left to the listener attached here; otherwise
        // the activity finishes at once with success false.
        val shown = AdManager.getInstance().showInterstitial(1005, this)
        if (shown) {
            AdManager.getInstance().setAdListener(1005, TrainingAdListener(this))
            return
        }
        finishTraining(false)
    }

    override fun goPrevious(iActuator: TrainingState,  training: ExerciseItem) {
        if (isInvalidState) return
        iActuator.leaveToPrevious()
        // Only an exercise step can step back, and it becomes a rest countdown for the previous
        // training, with the rest overlay and its ad shown. From any other step, or on the first
        // training, only leaveToPrevious runs.
        if (iActuator is ExercisePresenter) {
            val prevTraining = training.getPrevious()
            if (prevTraining != null) {
                if (restLayout == null) {
                    // A ViewStub can be inflated only once, so the inflated layout is cached and
                    // reused on later rests.
                    restLayout = restStub.inflate() as RestMotionLayout
                }
                restLayout!!.visibility = View.VISIBLE
                actuator = RestTimePresenter(this, restLayout!!, prevTraining)
                actuator!!.onStart()
                adContainer = restLayout!!.findViewById(R.id.ad_container)
                showAdIn(adContainer)
            }
        }
    }

    override fun goNext(iActuator: TrainingState,  training: ExerciseItem) {
        if (isInvalidState) return
        DebugLog.d("流程", "next")

        iActuator.leaveToNext()
        // Example with three trainings: Ready(1) leads here to Exercise(1), Exercise(1) leads to
        // Rest(2), Rest(2) comes back here to Exercise(2), and so on until Exercise(3) finds no
        // next training and the session ends.
        if (iActuator is ReadyPresenter || iActuator is RestTimePresenter) {
            DebugLog.d("流程", "运动ID:" + training.trainingId)
            actuator = ExercisePresenter(this, trainingLy, training)
            actuator!!.onStart()
            // INVISIBLE hides the rest overlay while keeping it inflated for the next rest.
            restLayout?.visibility = View.INVISIBLE
            hideAd()
            // While the last exercise runs, the after-workout slot is preloaded instead of the
            // training slot.
            if (training.isLast()) {
                loadOverAd()
            } else {
                loadTrainingAd()
            }
        } else if (iActuator is ExercisePresenter) {
            if (recordTime) {
                training.finish(System.currentTimeMillis())
            }
            val nextTraining = training.getNext()
            if (nextTraining == null) {
                if (recordTime) {
                    val manager = RecordManager.getInstance()
                    // Passes the record totals to the result screen before finishTraining resets
                    // them; the return below also skips the analytics call at the end of this
                    // method.
                    OverDoingActivity.launcher.start(this, training.schedule, manager.exerciseCount, manager.totalSeconds, manager.totalCalories)
                    finishTraining(true)
                    return
                }
                // Without recording, the screen closes with no result page, no event and no record
                // reset.
                finish()
            } else {
                // The next training's start time is stamped when its rest begins.
                nextTraining.setStartTime(System.currentTimeMillis())
                if (restLayout == null) {
                    restLayout = restStub.inflate() as RestMotionLayout
                }
                restLayout!!.visibility = View.VISIBLE
                actuator = RestTimePresenter(this, restLayout!!, nextTraining)
                actuator!!.onStart()
                adContainer = restLayout!!.findViewById(R.id.ad_container)
                showAdIn(adContainer)
            }
            if (training.isTimeBased) {
                AnalyticsEvents.logWorkoutOverAuto(training)
            }
        }
    }

    override fun isRunning(): Boolean {
        // Running means the pause overlay is not visible and the exit dialog is not showing.
        return (pauseLayout == null || pauseLayout?.visibility != View.VISIBLE) && (exitDialog == null || !exitDialog!!.isShowing)
    }

    override fun showStepProgress(iActuator: TrainingState,  training: ExerciseItem, progress: Float) {
        if (isInvalidState) return
        mProgressBar.setCurrentIndex(training.index)
        // Time-based steps fill their segment by progress, and repeated steps show an empty
        // segment; other kinds leave the fraction unchanged.
        if (training.isTimeBased) {
            mProgressBar.setFraction(progress)
        } else if (training.isRepeated) {
            mProgressBar.setFraction(0f)
        }
    }

    override fun openVideo(training: ExerciseItem) {
        EmailSender.openLink(this, training.videoUrl)
    }

    override fun openDetail(training: ExerciseItem) {
        actuator?.pause()
        // The current step is paused before the detail screen opens; on return, onResume may call
        // onScreenResume if no overlay is showing.
        TrainingDetailActivity.start(this, training.phaseId, training.courseId, training.index, 2)
    }

    override fun speak(text: String) {
        if (ttsReady) {
            if (settings.isTtsOn) {
                // QUEUE_FLUSH drops any prompt still being spoken so the newest one plays at once.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null)
            }
        }
    }

    override fun speak(@StringRes rid: Int) {
        speak(getString(rid))
    }

    override fun playSound(resource: Int) {
        // Sounds use the same on/off setting as speech.
        if (settings.isTtsOn) {
            soundPlayer.play(resource)
        }
    }

    override fun requestExit() {
        if (isInvalidState) return
        // Exit requests from a step go through the same dialog flow as the back key.
        onBackPressed()
    }

    override fun showPause() {
        if (isInvalidState) return
        paused = true
        actuator?.pause()
        if (pauseLayout == null) {
            // Inflated once and cached, for the same ViewStub reason as the rest overlay.
            pauseLayout = pauseStub.inflate() as PauseMotionLayout
        }
        pauseLayout!!.visibility = View.VISIBLE
        // The overlay is handed the current step; actuator must be non-null at this point.
        pauseLayout!!.setActuator(actuator!!)
    }

    override fun onStop() {
        super.onStop()
        if (isInvalidState) return
        // Forwards to onScreenStop, which is separate from the pause already sent in onPause.
        actuator?.onScreenStop()
    }

    override fun onResume() {
        super.onResume()
        if (isInvalidState) return
        val hidden = pauseLayout == null || pauseLayout?.visibility != View.VISIBLE
        val exiting = exitDialog != null && exitDialog!!.isShowing
        // Steps resume on return only if the pause overlay is hidden and the exit dialog is
        // closed, so coming back to the foreground never overrides a pause or an open exit prompt.
        // isRunning uses the same test.
        if (hidden && !exiting) {
            actuator?.onScreenResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isInvalidState) return
        // Every pause of the screen pauses the current step, while onResume resumes it only under
        // the conditions noted there.
        actuator?.pause()
    }
}
