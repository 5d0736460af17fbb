/*
 * Shows one day of a course as a list of trainings, with a start button and a progress ring in the
 * toolbar. onCreate builds the views, then reads courseId and scheduleId from the intent and loads
 * that day from CourseDataManager. onNewIntent repeats the load on the same screen, and an
 * EventBus event of type 5 reloads it too. If the course or the day can't be found, the screen
 * closes. Tapping a row opens that training's detail screen, and the start button opens the
 * training page.
 */
package work.module.dailyplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import daily.fitness.body.exercise.R;

import java.util.Locale;

import unnamed.AnalyticsEvents;
import unnamed.CourseDataManager;
import unnamed.CourseNode;
import unnamed.EventBus;
import unnamed.ExerciseItem;
import unnamed.OnItemClickListener;
import unnamed.ScheduleDay;
import unnamed.EventBusListener;

import work.module.base.ShowProxActivity;
import work.module.homepage.ProgressUtils;
import work.module.sporttrain.TrainingDetailActivity;
import work.module.sporttrain.TrainingPageActivity;
import work.module.surface.PrimaryPagerToolBar;
import work.module.surface.ToolBarListener;
import work.module.surface.StatusProgressBar;

public class DailyFitActivity extends ShowProxActivity
        implements EventBusListener, View.OnClickListener, OnItemClickListener, ToolBarListener {

    private RecyclerView trainingRecycler;

    private PrimaryPagerToolBar toolBar;
    private StatusProgressBar progressBar;

    private DailyFitAdapter trainingAdapter;

    /**
     * Set by handleIntent from the intent extras, or 0 when an extra is absent. loadPlan and
     * onItemClick read them, so they hold the day currently shown.
     */
    private int courseId;
    private int scheduleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle hook here returns early when isInvalid() is true, so in that case no
        // views are built and nothing is registered.
        if (isInvalid()) return;

        setContentView(R.layout.cu);
        initViews();
        // Must run after initViews, because bindPlan writes to trainingRecycler, toolBar and
        // progressBar.
        handleIntent(getIntent());

        // Paired with the unregister in onDestroy; from here on, onEvent can rebuild the list.
        EventBus.INSTANCE.register(this);
    }

    private void initViews() {
        initToolbar();

        trainingRecycler = findViewById(R.id.training_rcv);

        LinearLayoutManager scheduleLLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trainingRecycler.setLayoutManager(scheduleLLM);
        findViewById(R.id.btn_start).setOnClickListener(this);
    }

    private void initToolbar() {
        toolBar = findViewById(R.id.toolbar);
        toolBar.setBackgroundColor(getResources().getColor(R.color.ak));
        toolBar.setToolBarListener(this);

        // Inflated against the toolbar's right container so it gets matching layout params, but it
        // is not attached (false) until addRightView below.
        progressBar = (StatusProgressBar) LayoutInflater.from(this).inflate(R.layout.bk, toolBar.getRightContent(), false);
        progressBar.setCompleteRingColor(getResources().getColor(R.color.cz));
        progressBar.setCompleteFillColor(getResources().getColor(R.color.d0));

        toolBar.addRightView(progressBar);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (isInvalid()) return;

        if (intent != null) {
            // A new intent replaces courseId and scheduleId and rebuilds the list on this same
            // screen; it is kept as the screen's intent, so a recreated screen shows the same day.
            setIntent(intent);
            handleIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isInvalid()) return;

        EventBus.INSTANCE.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInvalid()) return;

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isInvalid()) return;

    }

    private void handleIntent(Intent intent) {
        if (isInvalid()) return;

        // Missing extras read as 0, and the lookups in loadPlan then decide whether the screen
        // stays open.
        courseId = intent.getIntExtra(CourseDataManager.getCourseIdKey(), 0);
        scheduleId = intent.getIntExtra(CourseDataManager.getScheduleIdKey(), 0);

        loadPlan();
    }

    private void loadPlan() {
        // Each call builds a fresh adapter, whether it comes from the first load, a new intent or
        // event 5. A null course or day finishes the activity rather than showing an empty list.
        CourseNode course = CourseDataManager.getInstance().getCourse(courseId);
        if (course == null) {
            finish();
            return;
        }

        ScheduleDay plan = course.findScheduleDayById(scheduleId);
        if (plan == null) {
            finish();
            return;
        }

        bindPlan(plan);
    }

    private void bindPlan(ScheduleDay plan) {
        // The list opens scrolled to the first incomplete training, which is also the one marked
        // as selected. A day whose trainings are not loaded has none: -1 leaves the list empty.
        int startIndex = plan.getTrainings().isEmpty() ? -1 : plan.getFirstIncompleteTraining().getIndex();
        trainingAdapter = new DailyFitAdapter(this,
                DailyFitAdapter.buildItems(plan.getTrainings(), startIndex));
        trainingAdapter.setSelectedIndex(startIndex);
        trainingAdapter.setOnItemClickListener(this);
        trainingRecycler.setAdapter(trainingAdapter);
        trainingRecycler.scrollToPosition(startIndex);

        // "%s%d" joins the resource text and the schedule id with no separator: id 3 gives the
        // text of R.string.bq followed directly by "3".
        toolBar.setTitle(String.format(Locale.getDefault(),
                "%s%d", getString(R.string.bq), plan.getScheduleId()));

        // ProgressUtils.percent turns completed over total actions into the ring's value, while
        // the ring's label shows the day's raw id.
        int progressValue = ProgressUtils.percent(plan.getCompletedCount(), plan.getActionCount());
        progressBar.setLabel(String.valueOf(plan.getRawId()));
        progressBar.setProgress(progressValue);
    }

    private void openTraining(ExerciseItem selectedTraining) {
        TrainingPageActivity.startTraining(this, selectedTraining);
    }

    @Override
    public void onClick(View v) {
        // trainingAdapter stays null until a plan is bound. The button launches the item at list
        // position 0 and logs that same training with the value 1.
        if (R.id.btn_start == v.getId() && trainingAdapter != null) {
            ExerciseItem selectedTraining = trainingAdapter.getItem(0).training;
            openTraining(selectedTraining);

            // 开始训练
            AnalyticsEvents.logTrainingStart(selectedTraining, 1);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Ignores clicks before any plan is bound or while the list is empty.
        if (trainingAdapter == null || trainingAdapter.getItemCount() <= 0) return;

        ExerciseItem training = trainingAdapter.getItem(position).training;

        // Placeholder rows carry a null training, so clicks on them stop here.
        if (training == null) return;

        // Passes the training's own index rather than the row position, because the placeholder
        // row shifts every position after it by one.
        TrainingDetailActivity.start(this, courseId, scheduleId, training.getIndex(), 1);

        // 具体动作列表Item
        AnalyticsEvents.logTrainingList(training);
    }

    @Override
    public int[] getEventTypes() {
        // Only event type 5 is subscribed, and onEvent checks the type again before reloading.
        return new int[] { 5 };
    }

    @Override
    public void onEvent(int type, Object... params) {
        if (isInvalid()) return;

        if (type == 5) {
            loadPlan();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightViewClick(int tag) {

    }
}
