/*
 * Shows the home screen: the course's phases in a list built by showSchedule, the total day count,
 * a progress bar of finished days, and the step count from event 2. Tapping a day shows a toast if
 * it is unavailable. If it is in the future or still locked, the tap requests ad 1006 and opens
 * the unlock dialog; otherwise it shows a loading view and starts loading media for the day. When
 * an ad is dismissed, onAdDismissed may unlock the pending day and sets awaitingFocus, and the
 * next focus gain runs the action chosen by pendingType.
 */
package work.module.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calleto.android.DebugLog;

import daily.fitness.body.exercise.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.AnalyticsEvents;
import unnamed.CourseDataManager;
import unnamed.CourseNode;
import unnamed.EventBus;
import unnamed.MediaResManager;
import unnamed.PhaseItem;
import unnamed.ReminderChecker;
import unnamed.ReminderSettings;
import unnamed.ScheduleDay;
import unnamed.AdShowListener;
import unnamed.TwoButtonDialog;

import work.module.advisory.StatementActivity;
import work.module.database.RecordManager;
import work.module.feetstep.CountFootStepActivity;
import work.module.googleplay.GpRateManager;
import work.module.inssetting.UserSetActivity;
import work.module.pay.JiChuSubsActivity;
import work.module.surface.LoadedView;
import work.module.surface.MainNoAdView;
import work.module.surface.PlaneProgressBar;

public class MainPageActivity extends JiChuSubsActivity implements AdShowListener, View.OnClickListener, PhaseSelectListener {
    private RecyclerView scheduleList;//列表视图
    private PhaseListAdapter scheduleAdapter; //训练计划的适配器
    private TextView countText; //显示总的训练天数
    LoadedView loadingView;
    /**
     * Set by requestAdForItem before an ad is shown, and read after the ad is dismissed and the
     * window regains focus; each request replaces it.
     */
    private ItemBean pendingItem; //用户点击即将 “打开” 的 Item
    /**
     * Set in onAdDismissed and cleared in onWindowFocusChanged, so the deferred action runs at
     * most once per dismissal.
     */
    private boolean awaitingFocus;      //是否等待获取到焦点，
    private int courseId = 1;    // the course the page shows

    private boolean resumed = false;    /// 当前 activity 是否在显示状态。
    /**
     * Starts at 0, so the first back press is always more than 15 seconds after it.
     */
    private long lastBackPressTime; // 最近一次点击 back 键。


    private TextView stepValueText; //显示总的步数
    private PlaneProgressBar progressBar;  //显示总的训练进度条
    /**
     * Last value from step event 2, saved for today's date in onPause.
     */
    private int stepCount = 0;
    /**
     * Days finished up to the current day, set by showSchedule and logged at app open.
     */
    private int finishedCount;
    private MainNoAdView vipButton;
    private int pendingType;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainPageActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports shouldSkip, nothing is set up, and the lifecycle hooks below
        // return early on the same check.
        if (shouldSkip()) return;
        setContentView(R.layout.c4);

        initSchedule();//初始化列表
        showSchedule(CourseDataManager.getInstance().getCourse(courseId));

        AdManager.getDefault().attach(this);
        EventBus.INSTANCE.register(this);

        AnalyticsEvents.logAppOpen(finishedCount);
        // On a first launch the intent goes through onNewIntent, which handles the step extra and
        // builds the schedule a second time; after recreation from saved state the intent is not
        // replayed.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shouldSkip()) return;
        if (DebugLog.isEnabled()) {
            DebugLog.d("MainPageActivity", "onNewIntent: ");
        }

        // A true extra opens the step counter before the list is rebuilt with the latest course
        // data.
        boolean openStepActivity = intent.getBooleanExtra("extra_open_step_activity", false);
        if (openStepActivity) {
            CountFootStepActivity.start(this, 2);
        }

        showSchedule(CourseDataManager.getInstance().getCourse(courseId));
    }

    private void initSchedule() {
        initViews();

        initWindowStyle();

        int statusBarColor = getResources().getColor(R.color.ey);
        setStatusBarColor(this, statusBarColor);

        scheduleList = findViewById(R.id.schedule_rcv);//显示视图
        //线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Only the layout manager is set here; the adapter is attached in showSchedule.
        scheduleList.setLayoutManager(manager);

    }


    //------------------  Views  ---------------------
    /**
     * 初始化视图
     */
    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        findViewById(R.id.btn_main_setting).setOnClickListener(this);
        findViewById(R.id.btn_main_statistic).setOnClickListener(this);

        vipButton = findViewById(R.id.btn_main_vip);
        vipButton.setOnClickListener(this);

        stepValueText = findViewById(R.id.txt_step_value);
        countText = findViewById(R.id.txt_main_count);
        progressBar = findViewById(R.id.progressbar_main);
        loadingView = findViewById(R.id.loading_view);

    }

    /**
     * 显示列表
     */
    private void showSchedule(CourseNode node) {
        @Nullable List<PhaseItem> phaseList = node != null ? node.getPhases() : null;
        // A null course or phase list leaves the previous adapter and texts on screen.
        if (phaseList == null) return;
        // A new adapter is made on every call, so a rebuild after training or a new intent
        // reflects fresh data.
        scheduleAdapter = new PhaseListAdapter(this, phaseList);
        scheduleAdapter.setSelectListener(this);//注册点击事件
        scheduleList.setAdapter(scheduleAdapter);

        List<ScheduleDay> dayList = node.getScheduleDays();
        int totalDayCount = dayList.size();
        String countString = String.format(Locale.getDefault(), getString(R.string.dj), totalDayCount);
        countText.setText(countString);

        int currentDayId = node.getCurrentScheduleDay().getScheduleId();
        scheduleAdapter.setCurrentScheduleId(currentDayId);
        int finishedDayCount = 0;
        // Counts finished days up to and including the current day, and a day with no actions
        // counts as finished; the break relies on dayList being ordered by schedule id. With five
        // days, current day 3, days 1 and 2 at 100% and day 3 partly done, the count is 2 and the
        // bar shows ProgressUtils.percent(2, 5).
        for (int ii = 0; ii < dayList.size(); ii++) {
            ScheduleDay schedule = dayList.get(ii);
            if (schedule.getScheduleId() > currentDayId) break;
            if (ProgressUtils.percent(schedule.getCompletedCount(), schedule.getActionCount()) == 100
                    || schedule.getHasNoActions()) {
                finishedDayCount++;
            }
        }
        finishedCount = finishedDayCount;
        progressBar.setProgress(ProgressUtils.percent(finishedDayCount, totalDayCount));

        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shouldSkip()) return;
        // Request 71 is the only result handled: the schedule is rebuilt to pick up new progress,
        // then a rating prompt with source trainback is requested one second later.
        if (requestCode == 71) {
            showSchedule(CourseDataManager.getInstance().getCourse(courseId));
            GpRateManager.INSTANCE.showRateDelayed(this, "trainback", 1000L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shouldSkip()) return;
        RecordManager.getInstance().setSteps(Calendar.getInstance(), stepCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shouldSkip()) return;
        EventBus.INSTANCE.unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_main_setting: {
                UserSetActivity.start(this);
                AnalyticsEvents.logHomeSetting();
                break;
            }
            case R.id.btn_main_statistic: {
                AnalyticsEvents.logHomeReport();
                StatementActivity.launch(this, true);
                break;
            }
        }
    }

    @Override
    public void onPhaseSelected(ItemBean item) {
        // The checks run in order: missing data is logged, an unavailable day shows a toast, and a
        // future day opens the unlock dialog; otherwise tryUnlock decides. With current day 4, a
        // tap on day 2 is unlocked by tryUnlock and loads at once, while a tap on a
        // not-yet-unlocked day 4 opens the dialog.
        if (item == null || item.schedule == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.d("MainPageActivity", "onItemClick: itemBean == null || schedule == null");
            }
            return;
        }
        if (item.unavailable) {  // 当前 item 不可用
            Toast.makeText(this, R.string.ge, Toast.LENGTH_SHORT).show();
            return;
        }
        if (item.isFuture()) {      // 点击了未到的日子
            showItemDialog(item);
        } else if (!item.tryUnlock()) {     // 判断当前可用（已经解锁）
            showItemDialog(item);
        } else {
            loadItem(item);
        }
    }

    /**
     * 打开计划
     */
    private void loadItem(ItemBean item) {
        if (item == null || item.schedule == null) return;
        // The loading view is shown before media initialisation starts, and the item is handed to
        // LoadResultHandler.
        loadingView.setVisibility(View.VISIBLE);
        MediaResManager.getInstance().initAsync(new LoadResultHandler(this, item));
    }

    /**
     * 显示解锁当前计划的对话框
     */
    private void showItemDialog(ItemBean item) {
        // The ad is requested before the dialog appears, so pendingItem already holds this item
        // when a dialog button is pressed.
        requestAdForItem(item);
        TwoButtonDialog dialog = new TwoButtonDialog(this, R.layout.ax);
        dialog.setCancelAction(R.string.f1, new NoOpViewHandler(this));
        dialog.setYesAction(R.string.f3, new MainPageClickHandler(this));
        dialog.show();
    }

    private void requestAdForItem(ItemBean item) {
        this.pendingItem = item;
        AdManager.getInstance().requestAd(1006, this);
    }

    /**
     * 显示广告
     * @param sourceType 0，代表打开计划，1，代表打开报告
     */
    void showInterstitial(int sourceType) {
        // Set pendingType before showAd, since the dismissal and focus callbacks branch on it. It
        // starts at 0, so items queued through requestAdForItem count as opening a plan unless
        // this set 1.
        pendingType = sourceType;
        AdManager.getInstance().showAd(1006, this, this);
    }

    @Override protected void onResume() {
        super.onResume();
        if (shouldSkip()) return;
        resumed = true;
    }

    @Override protected void onStop() {
        super.onStop();
        if (shouldSkip()) return;
        resumed = false;
    }

    /**
     * 当 activity 获取或者失去焦点的时候
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (shouldSkip()) return;
        // Runs the action deferred by onAdDismissed only when focus returns after the ad. Type 0
        // loads pendingItem (loadItem ignores null) and type 1 opens the report; any other type
        // runs nothing, but the flag is still cleared.
        if (hasFocus && awaitingFocus) {    // 获取到焦点，并且当前正在等待焦点
            switch(pendingType) {
                case 0:
                    loadItem(pendingItem);
                    break;
                case 1:
                    StatementActivity.launch(this, true);
                    break;
            }
            awaitingFocus = false;
        }
    }

    @Override
    public void onAdDismissed(boolean vipExpire) {
        // 广告显示完毕
        awaitingFocus = true;
        switch (pendingType) {
            case 0: {
                if (pendingItem != null && !pendingItem.isFuture()) {
                    ReminderSettings settings = ReminderSettings.getInstance();
                    if (!pendingItem.tryUnlock()) {
                        settings.unlockItem(pendingItem.schedule.getScheduleId());
                    }
                }
                break;
            }
        }
    }

    @Override public void onBackPressed() {
        if (shouldSkip()) return;
        // A rating prompt takes the back press and stamps the time, so a second back within 15
        // seconds skips the reminder check and finishes. Otherwise a true shouldShowReminder for
        // quitapp keeps the activity open. With the rating at t and back at t+10s, 10 is not above
        // 15, so finish runs.
        if (GpRateManager.INSTANCE.canShowRate(this, "back")) {
            GpRateManager.INSTANCE.showRateNow(this, "back");
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 15 * 1000 && ReminderChecker.INSTANCE.shouldShowReminder(this, "quitapp")) {
            return;
        }
        finish();
    }

    //--------  Data   ------
    /**
     * 刷新界面
     */
    public void onRefresh() {
    }

    public void refresh() {
        onRefresh();
    }

    @Override
    public void onEvent(int eventType, Object... extras) {
        if (shouldSkip()) return;
        // Event 2 carries the new step total in extras[0], which must be an Integer for the cast;
        // event 1 triggers a refresh.
        if (eventType == 2) {//步数发生变化
            if (extras != null && extras[0] != null) {
                stepCount = (int) extras[0];
                stepValueText.setText(extras[0].toString());
            }
        } else if (eventType == 1) {
            refresh();
        }
    }

    @Override
    public int[] getEventTypes() {
        return new int[]{1, 2};
    }

    @Override
    public void onAdShown() {
    }

}
