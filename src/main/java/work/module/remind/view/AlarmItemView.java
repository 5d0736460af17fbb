/*
 * A single alarm row that shows a label, a time-and-repeat description and an on/off switch for
 * one Reminder. Inflation must finish first, because onFinishInflate looks up the child views.
 * After that, bind fills the row and keeps the Reminder, and setListener picks the receiver. Row
 * taps, long presses and switch flips are all forwarded to the AlarmItemListener with that stored
 * Reminder. With no listener set, every event is dropped.
 */
package work.module.remind.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

import unnamed.Reminder;

public class AlarmItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener,
        CompoundButton.OnCheckedChangeListener {

    private TextView labelView;

    private TextView descView;

    private SwitchCompat enableSwitch;

    private AlarmItemListener listener;

    private Reminder alarm;

    public AlarmItemView(Context context) {
        this(context, null);
    }

    public AlarmItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        labelView = findViewById(R.id.setting_date_item_label);
        descView = findViewById(R.id.setting_date_item_desc);
        enableSwitch = findViewById(R.id.setting_date_item_switch);

        enableSwitch.setOnCheckedChangeListener(this);

        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public void bind(Reminder alarm) {
        this.alarm = alarm;
        // The switch listener is already attached here, so setChecked below calls onCheckedChanged
        // when the value changes. A listener set before bind would receive onAlarmSwitched for
        // that change.
        labelView.setText(alarm.getLabel(getContext()));
        // The time and the repeat-day text are joined by a bare comma with no space.
        descView.setText(String.format("%s,%s",
                alarm.formatTime(getContext()),
                alarm.getRepeatDays().describe(getContext(), true)));
        enableSwitch.setChecked(alarm.isEnabled());
    }

    public void setListener(AlarmItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The click listener is registered on this view itself, so this only forwards when the row
        // carries the setting_date_item id.
        int id = view.getId();
        if (id == R.id.setting_date_item) {
            if (listener != null) {
                listener.onAlarmClick(alarm);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press. With no listener it returns false, so the press
        // is not treated as handled.
        if (listener != null) {
            listener.onAlarmLongClick(alarm);
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (listener != null) {
            listener.onAlarmSwitched(alarm, isChecked);
        }
    }
}
