/*
 * Screen that opens a stored reminder, or a new one, and shows its time, repeat days and label.
 * The user can pick a new time in a 24-hour TimePickerDialog. loadReminder runs before initViews
 * because the views read the loaded reminder. A picked time lives only in calendar and the time
 * text until saveReminder copies it, with the label and repeat days, into the reminder.
 * ReminderManager then stores the reminder and sets or cancels its alarm.
 */
package work.module.remind;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calleto.android.DebugLog;

import daily.fitness.body.exercise.R;

import java.util.Calendar;
import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.Reminder;
import unnamed.ServiceRegistry;

import work.module.base.JiChuActivity;
import work.module.remind.view.OverlapLayout;
import work.module.surface.MenuHideEditText;
import work.module.surface.PrimaryPagerToolBar;
import work.module.surface.ToolBarListener;

/**
 * Creates or edits one reminder; changes stay on this screen until onRightViewClick saves them.
 */
public class AddAttentionActivity extends JiChuActivity
        implements TimePickerDialog.OnTimeSetListener, View.OnClickListener, ToolBarListener {

    /**
     * Set by loadReminder: the stored reminder for REMINDER_ID, or else a new one from
     * ReminderManager.newReminder.
     */
    private Reminder reminder;
    /**
     * Null until the user picks a time; while it is null, saveReminder keeps the reminder's own
     * hour and minute.
     */
    private Calendar calendar;

    private TextView timeText;
    private OverlapLayout repeatLayout;
    private MenuHideEditText labelEdit;

    /**
     * No REMINDER_ID extra is added, so a screen opened this way edits a new reminder.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddAttentionActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        loadReminder(getIntent());
        initViews();
    }

    private void loadReminder(Intent intent) {
        if (intent == null) { return; }
        long id = intent.getLongExtra("REMINDER_ID", 0L);
        // 0 is the default when the extra is absent, and it means create a new reminder.
        if (id != 0L) {
            reminder = ReminderManager.getInstance().getReminder(id);
        }
        // Also covers an id that is missing from ReminderManager's in-memory cache.
        if (reminder == null) {
            reminder = ReminderManager.newReminder(this, null);
        }
    }

    private void initViews() {
        initToolbar();
        initRepeatLayout();
        findViewById(R.id.reminder_btn_time).setOnClickListener(this);
        timeText = findViewById(R.id.reminder_txt_time);
        timeText.setText(reminder.formatTime(this));
        labelEdit = findViewById(R.id.reminder_edit_label);
        labelEdit.setText(reminder.label);
    }

    private void initRepeatLayout() {
        repeatLayout = findViewById(R.id.reminder_repeat_layout);
        repeatLayout.bindDays(reminder);
    }

    private void initToolbar() {
        PrimaryPagerToolBar toolBar = findViewById(R.id.toolbar);
        toolBar.setTitle(getResources().getString(R.string.ex));
        TextView save = new TextView(this);
        save.setText(R.string.ee);
        // setPadding takes raw pixels, so this is 10 px, not 10 dp, while setTextSize below is in
        // sp.
        int padding = 10;
        save.setPadding(padding, padding, 0, padding);
        save.setTextColor(Color.WHITE);
        save.setTypeface(Typeface.DEFAULT_BOLD);
        save.setTextSize(14);
        // The save text becomes the toolbar's right view, and its clicks arrive in
        // onRightViewClick.
        toolBar.addRightView(save);
        toolBar.setToolBarListener(this);
    }

    @Override public void onBackClick() {
        onBackPressed();
    }

    /**
     * The tag is ignored: saving, returning result 151 and closing always happen together.
     */
    @Override public void onRightViewClick(int tag) {
        saveReminder();
        setResult(151);
        finish();
    }

    private void saveReminder() {
        if (DebugLog.isEnabled()) { DebugLog.log("Reminder", "save: "); }
        List<String> repeat = repeatLayout.getSelectedDays();
        int bit = ReminderUtil.toRepeatBits(repeat, this);
        String label = labelEdit.getText().toString();
        if (DebugLog.isEnabled()) {
            DebugLog.log("Reminder", "bit: " + bit);
            DebugLog.log("Reminder", "label: " + label);
        }
        // All fields are set before addOrUpdate, because that call persists the reminder and
        // schedules or cancels its alarm from these values.
        reminder.setLabel(label);
        reminder.getRepeatDays().setDays(bit);
        if (calendar != null) {
            reminder.hour = calendar.get(Calendar.HOUR_OF_DAY);
            reminder.minute = calendar.get(Calendar.MINUTE);
        }
        ReminderManager.getInstance().addOrUpdate(reminder);
        AnalyticsEvents.logAlarmSave(reminder);
        ServiceRegistry.getInstance().getSettingsStore().setNewReminderSet(true);
    }

    @Override public void onClick(View view) {
        if (view.getId() == R.id.reminder_btn_time) {
            showTimePicker();
        }
    }

    @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (DebugLog.isEnabled()) {
            DebugLog.log("Reminder", "onTimeSet() called with: hourOfDay = [" + hourOfDay + "], minute = [" + minute + "]");
        }
        // Created on the first pick and reused after that; only its hour and minute are ever read.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Only the displayed text changes here; the reminder object is updated later, in
        // saveReminder.
        timeText.setText(ReminderUtil.formatTime(this, calendar));
    }

    private void showTimePicker() {
        // Opens at the reminder's stored hour and minute in 24-hour mode, and the chosen time
        // comes back through onTimeSet.
        TimePickerDialog pickerDialog = new TimePickerDialog(this, this, reminder.hour, reminder.minute, true);
        pickerDialog.show();
    }
}
