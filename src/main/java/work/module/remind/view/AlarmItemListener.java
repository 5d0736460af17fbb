/*
 * Callbacks an alarm row sends when tapped, toggled or long-pressed.
 */
package work.module.remind.view;

import unnamed.Reminder;

public interface AlarmItemListener {

    void onAlarmClick(Reminder alarm);

    void onAlarmSwitched(Reminder alarm, boolean enabled);

    void onAlarmLongClick(Reminder alarm);
}
