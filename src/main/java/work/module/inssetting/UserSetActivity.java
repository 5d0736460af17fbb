/*
 * Settings screen with feedback, privacy, rate and add-reminder buttons above a list of reminders.
 * onCreate inflates the layout and registers this activity as listener for each button and for the
 * alarm list. The list is filled from ReminderManager's sorted reminders and refilled when an edit
 * returns result code 151 or a delete is confirmed. Tapping a reminder opens the edit screen with
 * its id, a long press asks for confirmation before deleting, and toggling its switch saves the
 * new enabled state at once.
 */
package work.module.inssetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calleto.android.DebugLog;

import daily.fitness.body.exercise.R;

import unnamed.ABTestManager;
import unnamed.AdManager;
import unnamed.AnalyticsEvents;
import unnamed.Reminder;
import unnamed.TwoButtonDialog;

import work.module.base.JiChuActivity;
import work.module.googleplay.GpRateManager;
import work.module.googleplay.ReviewConfig;
import work.module.remind.AddAttentionActivity;
import work.module.remind.ReminderManager;
import work.module.remind.view.AlarmItemListener;
import work.module.remind.view.AlarmLayout;
import work.module.surface.PrimaryPagerToolBar;
import work.module.surface.ToolBarListener;
import work.module.utls.EmailSender;

/**
 * An Activity for app settings.
 */
public class UserSetActivity extends JiChuActivity implements View.OnClickListener,
        AlarmItemListener, ToolBarListener {

    private AlarmLayout alarmLayout;
    private View rateButton;
    private PrimaryPagerToolBar toolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);

        initViews();
    }
    private void initViews() {
        setupToolbar();

        findViewById(R.id.setting_btn_feedback).setOnClickListener(this);
        findViewById(R.id.setting_btn_privacy).setOnClickListener(this);
        rateButton = findViewById(R.id.setting_btn_rate);
        rateButton.setOnClickListener(this);
        findViewById(R.id.setting_btn_add_reminder).setOnClickListener(this);

        alarmLayout = findViewById(R.id.setting_reminder_content);
        alarmLayout.setListener(this);
        refreshReminders();
        updateRateVisibility();
    }

    private void updateRateVisibility() {
        // Reads A/B test config 1171 and falls back to a default ReviewConfig when none is
        // returned. The rate button is shown only when the config's ad switch equals 1.
        ReviewConfig config = ABTestManager.getInstance().getConfig(1171, ReviewConfig.class);
        if (config == null) {
            config = new ReviewConfig();
        }
        rateButton.setVisibility(config.getAdSwitch() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Package-visible so that DeleteReminderClickHandler can reload the list after removing a
     * reminder.
     */
    final void refreshReminders() {
        alarmLayout.setAlarms(ReminderManager.getInstance().getSortedReminders());
    }

    /**
     * The add button passes 0 here and a list tap passes the reminder's id; both go under the
     * REMINDER_ID extra.
     */
    private void openAddReminder(long labelId) {
        Intent intent = new Intent(this, AddAttentionActivity.class);
        intent.putExtra("REMINDER_ID", labelId);
        // onActivityResult does not check request code 945; only the result code decides whether
        // the list is refreshed.
        startActivityForResult(intent, 945);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.f0));
        toolbar.setToolBarListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled return, leaves the list unchanged.
        if (resultCode == 151) {
            refreshReminders();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_btn_add_reminder:
                openAddReminder(0L);
                break;
            case R.id.setting_btn_feedback:
                EmailSender.sendEmail(this, "feedback@mail.example");
                AnalyticsEvents.logFeedback();
                break;
            case R.id.setting_btn_privacy:
                AdManager.getInstance().showPrivacyPolicy(this, true);
                AnalyticsEvents.logPrivacy();
                break;
            case R.id.setting_btn_rate:
                AnalyticsEvents.logRate();
                GpRateManager.showRate(this, "setting", 0L, true);
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Toolbar back closes the screen without setting a result.
        finish();
    }

    @Override
    public void onAlarmClick(Reminder alarm) {
        openAddReminder(alarm.getId());
    }

    @Override
    public void onAlarmLongClick(Reminder alarm) {
        if (DebugLog.isDebug()) {
            DebugLog.log("Reminder", "onItemLongClick label: " + alarm.getId());
        }

        // The id is copied into the delete handler when the dialog is built, so confirming removes
        // exactly the reminder that was long-pressed.
        final long reminderId = alarm.getId();

        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setDescText(R.string.f2);
        // Both buttons receive this dialog so that each handler can dismiss it.
        dialog.setCancelAction(R.string.f1, new CancelClickHandler(this, dialog));

        dialog.setYesAction(R.string.f3, new DeleteReminderClickHandler(this, reminderId, dialog));
        dialog.show();
    }

    @Override
    public void onAlarmSwitched(Reminder reminder, boolean active) {
        if (DebugLog.isDebug()) {
            DebugLog.log("Reminder", "onCheckChanged isChecked: " + active);
        }
        // The reminder is changed in place and then passed to addOrUpdate to persist it; the list
        // is not reloaded here.
        reminder.enabled = active;
        ReminderManager.getInstance().addOrUpdate(reminder);
        // Only turning a reminder on is logged; turning it off records no event.
        if (active) {
            AnalyticsEvents.logAlarmOpen(reminder);
        }
    }

    @Override
    public void onRightViewClick(int tag) {
    }
}
