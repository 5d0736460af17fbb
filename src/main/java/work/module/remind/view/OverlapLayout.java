/*
 * Vertical list of one switch row per entry in ReminderConstants.dayKeys, used to pick a
 * Reminder's repeat days. bindDays builds the rows and pre-checks the days the Reminder's
 * RepeatDays already has set. It also records those keys in selectedDays. After that,
 * onCheckedChanged adds or removes the day key stored in each switch's tag, so getSelectedDays
 * reflects the current switch states.
 */
package work.module.remind.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RepeatDays;
import unnamed.Reminder;

import work.module.remind.ReminderConstants;

public class OverlapLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the dayKey strings of the checked rows, in the order they were checked.
     */
    private List<String> selectedDays;

    public OverlapLayout(Context context) {
        this(context, null);
    }

    public OverlapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        selectedDays = new ArrayList<>(ReminderConstants.dayKeys.length);
    }

    /**
     * Each row's label is the long localized weekday name, and the switch tag holds the matching
     * dayKey for onCheckedChanged to read back.
     */
    public void bindDays(@NonNull Reminder alarm) {
        for (int i = 0; i < ReminderConstants.dayKeys.length; i++) {
            // Index 0 is Monday; Calendar day constants start at Sunday = 1
            int day = (i + 2) % 7;
            if (day == 0) {
                day = 7;
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.bi, null);
            TextView label = view.findViewById(R.id.reminder_date_item_label);
            label.setText(DateUtils.getDayOfWeekString(day, DateUtils.LENGTH_LONG));
            SwitchCompat switchBtn = view.findViewById(R.id.reminder_date_item_switch);

            String dayKey = ReminderConstants.dayKeys[i];
            switchBtn.setTag(dayKey);
            RepeatDays repeatDays = alarm.getRepeatDays();
            // A null RepeatDays leaves every switch off.
            if (repeatDays != null && repeatDays.isDaySet(i)) {
                // The listener is attached only after this, so the initial check does not reach
                // onCheckedChanged. That is why the key is added by hand here, once.
                switchBtn.setChecked(true);
                selectedDays.add(dayKey);
            }

            switchBtn.setOnCheckedChangeListener(this);
            addView(view);
        }
    }

    public List<String> getSelectedDays() {
        // Returns the live list itself, so later switch changes show up in a list obtained
        // earlier.
        return selectedDays;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String dayKey = (String) buttonView.getTag();
        if (isChecked) {
            selectedDays.add(dayKey);
        } else {
            // List.remove(Object) drops the first entry equal to this key.
            selectedDays.remove(dayKey);
        }
    }
}
