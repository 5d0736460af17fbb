/*
 * Shows today's step count, calories, distance and progress toward the daily goal, with a bar
 * chart, and keeps them current through the event bus. Type 2 events carry the step total: they
 * update the texts, the progress ring and the chart, and may open a congratulation dialog once.
 * Type 3 events reload a changed goal and re-animate the ring. ChartHelper draws the chart. When a
 * ring animation ends, a message goes to StepHandler, which asks ChartHelper to refresh the chart.
 * The congratulation flag and the day's total are saved through RecordManager, so reopening the
 * screen restores them.
 */
package work.module.feetstep

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.support.v4.app.NotificationManagerCompat
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis

import daily.fitness.body.exercise.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

import unnamed.ChartHelper
import unnamed.EventBus
import unnamed.RateAndStepEvents
import unnamed.EventBusListener
import unnamed.StepCountProvider
import unnamed.ThreadUtils
import unnamed.TwoButtonDialog

import work.all.MainApp
import work.module.base.JiChuActivity
import work.module.database.RecordManager
import work.module.database.StepRecord
import work.module.surface.RoundProgressBar
import work.module.utls.PreferenceStore

/**
 * Serves as the event bus listener, the goal-row click handler and the StepCountProvider
 * registered with ChartHelper through setListener.
 */
class CountFootStepActivity : JiChuActivity(), EventBusListener, View.OnClickListener, StepCountProvider {
    internal var toolbar: Toolbar? = null
    private var stepText: TextView? = null
    private var calorieText: TextView? = null
    private var kiloText: TextView? = null
    internal var progressRing: RoundProgressBar? = null
    internal var stepRingText: TextView? = null
    private var goalText: TextView? = null

    private var goalLayout: RelativeLayout? = null
    /**
     * Daily goal in steps, read from StepUtils at start and on each type 3 event; it is the
     * divisor in calcPercent.
     */
    private var stepObjective = 0

    internal var barChart: BarChart? = null
    internal var chartHelper: ChartHelper? = null

    /**
     * Latest step total for today; each type 2 event replaces it whole rather than adding to it.
     */
    private var todayStep = 0

    private var animator: ValueAnimator? = null
    private var notificationManager: NotificationManagerCompat? = null
    private var preferenceStore: PreferenceStore? = null
    private var goalDialog: StepObjectiveDialog? = null
    private var congratsShown = false//是否已经显示过祝贺的弹窗
    /**
     * Set only when the goal is edited to exactly today's count; it blocks the dialog until a full
     * refresh or a goal above the count clears it.
     */
    private var goalReached = false//是否达到
    /**
     * The what code of the message posted after the ring animation; StepHandler compares incoming
     * messages against it.
     */
    internal val messageWhat = 1
    private val animDuration = 1500L
    /**
     * Bound to the main looper, so chart refreshes it triggers run on the UI thread.
     */
    private val handler = StepHandler(this, Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
        setContentView(R.layout.a3)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        applyTranslucentStatusBar()
        // applyTopPadding takes a non-null toolbar, so the layout must contain R.id.toolbar or
        // this throws.
        applyTopPadding(toolbar!!)
        setStatusBarColor(this, resources.getColor(R.color.ey))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        toolbar?.setNavigationOnClickListener(BackClickListener(this))
        toolbar?.setOnMenuItemClickListener(StepToggleMenuListener(this))
        stepText = findViewById<View>(R.id.txt_step_value) as TextView?
        calorieText = findViewById<View>(R.id.txt_cal_value) as TextView?
        kiloText = findViewById<View>(R.id.txt_kilo_value) as TextView?
        progressRing = findViewById<View>(R.id.custom_progress) as RoundProgressBar?
        goalText = findViewById<View>(R.id.txt_goal) as TextView?
        stepRingText = findViewById<View>(R.id.txt_step_ring) as TextView?
        goalLayout = findViewById<View>(R.id.ll_goal) as RelativeLayout?
        goalLayout?.setOnClickListener(this)
        barChart = findViewById<View>(R.id.bar_chart_view) as BarChart?
        barChart?.setBackgroundColor(Color.WHITE)
        barChart?.setDrawGridBackground(true)
        barChart?.setDoubleTapToZoomEnabled(false)
        barChart?.setGridBackgroundColor(Color.WHITE)
        barChart?.setScaleEnabled(false)//放大缩小
        barChart?.setTouchEnabled(true)
        barChart?.setDragEnabled(true)
        barChart?.getLegend()?.setEnabled(false)
        barChart?.getAxisRight()?.setEnabled(false)
        barChart?.setDescription(null)
        val xAxis = barChart?.getXAxis()
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setDrawGridLines(false)
        xAxis?.setTextColor(Color.GRAY)
        xAxis?.setGranularity(1f)
        xAxis?.setLabelCount(7)
        val leftAxis = barChart?.getAxisLeft()
        leftAxis?.setLabelCount(10, false)
        leftAxis?.setSpaceTop(15f)
        leftAxis?.setAxisLineColor(Color.TRANSPARENT)
        leftAxis?.setTextColor(Color.GRAY)
        // The left axis is fixed here at 0 to 500; label count 10 with force false lets the
        // library choose rounder steps.
        leftAxis?.setAxisMinimum(0f)
        leftAxis?.setAxisMaximum(500f)
    }

    private fun initData() {
        val context: Context = this
        // onStart dereferences this with !!, which holds because onCreate always runs before
        // onStart.
        notificationManager = NotificationManagerCompat.from(context)
        EventBus.register(this)
        // Counting is on unless the user switched it off, so the service is (re)started here.
        if (StepUtils.isStepOn(context)) startService(Intent(context, UserStepService::class.java))
        preferenceStore = PreferenceStore(context)
        stepObjective = StepUtils.getStepObjective(context)
        goalText?.text = String.format(getString(R.string.fh), stepObjective)
        // Today's stored record restores the congratulation flag before its step total goes
        // through onEvent, so the dialog check inside that call already sees the dialog as shown.
        val record: StepRecord? = RecordManager.getInstance(context).getStepRecord(Calendar.getInstance())
        if (record != null) {
            if (record.congratulationShown == 1) {
                congratsShown = true
            }
            // chartHelper is still null at this point, so this call fills only the texts and the
            // ring; scheduleRefresh below draws the chart.
            onEvent(2, record.steps)
        }
        chartHelper = ChartHelper(context)
        chartHelper?.setListener(this)
        scheduleRefresh()
        // A missing extra counts as entry source 1; entry 2 also reports whether the goal was met
        // (2) or not (1).
        val enterFrom = intent.getIntExtra("extra_enter", 1)
        if (enterFrom == 2) {
            RateAndStepEvents.stepProgressClick(if (todayStep >= stepObjective) 2 else 1)
        }
        RateAndStepEvents.stepDetailShow(enterFrom)
    }

    private fun scheduleRefresh() {
        ThreadUtils.runOnMainThread(StepRecordTask(this))
    }

    private class StepRecordTask(private val activity: CountFootStepActivity) : Runnable{
        override fun run() {
            // The task may run after the screen has closed, so it checks that the activity is
            // alive first.
            if (AppUtils.isActivityAlive(activity) && activity.chartHelper != null) {
                activity.barChart?.let { activity.chartHelper?.updateChart(it) }
            }
        }
    }

    private fun showCongratsDialog() {
        // Example: with a goal of 6000, 6200 steps and neither flag set, the dialog opens once.
        // The flag is set and saved before showing, so repeated step events do not stack dialogs.
        if (todayStep >= stepObjective && !congratsShown && !goalReached) {
            congratsShown = true
            RecordManager.getInstance(MainApp.getContext()).setCongratulationShown(Calendar.getInstance(), true)
            val dialog = TwoButtonDialog(this, R.layout.ab)
            val txtDes = dialog.decorView().findViewById<TextView>(R.id.txt_des)!!
            txtDes.text = String.format(getString(R.string.f_), stepObjective)
            val txtStepObjective = dialog.decorView().findViewById<TextView>(R.id.txt_step_objective)!!
            txtStepObjective.text = stepObjective.toString()
            val imgClose = dialog.decorView().findViewById<ImageView>(R.id.img_close)!!
            imgClose.setOnClickListener(CongratsCloseListener(dialog))
            dialog.show()
            RateAndStepEvents.stepFinishDShow()
        }
    }

    private class CongratsCloseListener(private val dialog: TwoButtonDialog) : View.OnClickListener{
        override fun onClick(v: View) {
            dialog.dismiss() //点击关闭按钮同样关闭整个弹窗
        }
    }

    /**
     * Shows whether counting is on in the ring caption and, unless resident notice mode is 1, in
     * the first menu icon; the size check skips the icon while the menu is empty.
     */
    private fun updateStatusUi() {
        if (StepUtils.isStepOn(this)) {
            if (StepUtils.getResidentNotice() != 1) {
                val menu = toolbar?.getMenu()
                if (menu != null && menu.size() > 0) {
                    val item = menu.getItem(0)
                    item?.setIcon(R.drawable.fr)
                }
            }
            stepRingText?.setText(getString(R.string.fr))
            stepRingText?.setTextColor(resources.getColor(R.color.f1))
        } else {
            if (StepUtils.getResidentNotice() != 1) {
                val menu = toolbar?.getMenu()
                if (menu != null && menu.size() > 0) {
                    val item = menu.getItem(0)
                    item?.setIcon(R.drawable.fs)
                }
            }
            stepRingText?.setText(getString(R.string.fs))
            stepRingText?.setTextColor(resources.getColor(R.color.f2))
        }
    }

    override fun onStart() {
        super.onStart()
        // The ring animates up from 0 only when there are steps; with zero steps it keeps the
        // value onEvent set.
        if (todayStep > 0) {
            startProgressAnimation()
        }
        updateStatusUi()
        showCongratsDialog()
        // In resident notice mode the first menu icon shows instead whether notifications are
        // enabled, checked again on every start.
        if (StepUtils.getResidentNotice() == 1) {
            if (!notificationManager!!.areNotificationsEnabled()) {
                val menu = toolbar?.getMenu()
                if (menu != null && menu.size() > 0) {
                    val item = menu.getItem(0)
                    item?.setIcon(resources.getDrawable(R.drawable.ck))
                }
            } else {
                val menu = toolbar?.getMenu()
                if (menu != null && menu.size() > 0) {
                    val item = menu.getItem(0)
                    item?.setIcon(resources.getDrawable(R.drawable.fz))
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (animator != null) {
            // A cancelled ValueAnimator still calls onAnimationEnd, so the chart refresh message
            // is posted even when the screen stops mid-animation.
            animator?.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves today's live total under today's date when the screen is destroyed.
        RecordManager.getInstance(MainApp.getContext()).setSteps(Calendar.getInstance(), currentStep())
        EventBus.unregister(this)
    }

    private fun startProgressAnimation() {
        // Each call builds a new animator, and only the last one is kept for onStop to cancel.
        // Example: 3500 of 7000 steps animates the ring from 0 to 50 over 1500 ms.
        animator = ValueAnimator.ofInt(0, calcPercent(stepObjective.toDouble()))
        animator?.addUpdateListener(ProgressAnimatorListener(this))
        animator?.addListener(ProgressAnimListener(this))
        animator?.setDuration(animDuration)
        animator?.start()
    }

    private class ProgressAnimatorListener(private val activity: CountFootStepActivity) : ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val progress = valueAnimator.animatedValue as Int
            activity.progressRing?.setProgress(progress)
        }

    }

    private class ProgressAnimListener(private val activity: CountFootStepActivity): Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // A zero delay queues the refresh on the main looper instead of running it inside the
            // animator callback.
            activity.handler.sendEmptyMessageDelayed(activity.messageWhat, 0)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    private fun calcPercent(objective: Double): Int {
        // Formats the ratio to two decimals with US symbols so the text parses as a double.
        // Example: 3500 of 7000 gives "0.50", returned as 50; 10500 of 7000 gives 150, which is
        // past a full ring.
        val df = DecimalFormat("#0.00")
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.setDecimalSeparator('.')
        df.setDecimalFormatSymbols(symbols)
        var ratio = df.format(todayStep / objective)
        ratio = ratio.replace(",", ".")
        ratio = ratio.replace("∞", ".")
        val pro = ratio.toDouble()
        return (pro * 100).toInt()
    }

    override fun onClick(v: View?) {
        if (v == goalLayout) {
            if (goalDialog == null) {
                goalDialog = StepObjectiveDialog(this)
            }
            // The dialog is created once and reused; it opens with today's step count.
            goalDialog?.showWithObjective(todayStep)
            RateAndStepEvents.goalSetClick()
        }
    }

    override fun getEventTypes(): IntArray {
        // Subscribes to only two event types: 2 for the step total and 3 for a changed goal.
        return intArrayOf(2, 3)
    }

    override fun onEvent(type: Int, vararg args: Any?) {
        when (type) {
            2 -> {
                // args[0] must be the Int step total; args[1], when present and true, asks for a
                // full refresh.
                todayStep = args[0] as Int
                stepText?.text = todayStep.toString()
                calorieText?.text = StepUtils.stepsToCalories(todayStep).toString()
                val df = DecimalFormat("#0.00")
                val symbols = DecimalFormatSymbols(Locale.US)
                symbols.setDecimalSeparator('.')
                df.setDecimalFormatSymbols(symbols)
                // Distance uses the same two-decimal, dot-separated formatting as calcPercent.
                var km = df.format(StepUtils.stepsToKilometers(todayStep))
                km = km.replace(",", ".")
                km = km.replace("∞", ".")
                kiloText?.text = km
                progressRing?.setProgress(calcPercent(stepObjective.toDouble()))
                // A full refresh clears both flags so the dialog can show again, and rebuilds the
                // chart through scheduleRefresh instead of the direct update below.
                var refreshAll = args.size > 1 && args[1] != null && args[1] as Boolean
                if (refreshAll) {
                    congratsShown = false
                    goalReached = false
                    scheduleRefresh()
                }
                if (barChart != null && !refreshAll) {
                    chartHelper?.updateChart(barChart!!)
                }
                showCongratsDialog()
            }
            3 -> {
                val context: Context = MainApp.getContext()
                stepObjective = StepUtils.getStepObjective(context)
                goalText?.text = String.format(getString(R.string.fh), stepObjective)
                startProgressAnimation()
                // Example: with 5000 steps, a new goal of 8000 clears the saved flag so reaching
                // 8000 can congratulate again. A goal of exactly 5000 sets goalReached and
                // suppresses the dialog. A goal below 5000 leaves both flags unchanged.
                if (todayStep < stepObjective) {
                    RecordManager.getInstance(MainApp.getContext()).setCongratulationShown(Calendar.getInstance(), false)
                    congratsShown = false
                    goalReached = false
                } else if (todayStep == stepObjective) {
                    goalReached = true
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Resident notice mode picks menu a; otherwise menu b is inflated and its on/off icon is
        // set right after, once the item exists.
        if(StepUtils.getResidentNotice() == 1) {
            menuInflater.inflate(R.menu.a, menu)
        } else {
            menuInflater.inflate(R.menu.b, menu)
            updateStatusUi()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Supplies today's live total to whatever holds this activity as a StepCountProvider.
     */
    override fun currentStep() = todayStep

    companion object {
        @JvmStatic
        fun start(context: Context, enterFrom: Int) {
            // Launching goes through FootStepLauncher with the entry source.
            FootStepLauncher.launchCountFootStep(context, enterFrom)
        }

        @JvmStatic fun getProgressRing(activity: CountFootStepActivity) = activity.progressRing
        @JvmStatic fun getStepObjective(activity: CountFootStepActivity) = activity.stepObjective
        @JvmStatic fun calcPercentFor(activity: CountFootStepActivity, objective: Double) = activity.calcPercent(objective)
        @JvmStatic fun getChartHelper(activity: CountFootStepActivity) = activity.chartHelper
        @JvmStatic fun getHandler(activity: CountFootStepActivity) = activity.handler
        @JvmStatic fun getMessageWhat(activity: CountFootStepActivity) = activity.messageWhat
    }
}
