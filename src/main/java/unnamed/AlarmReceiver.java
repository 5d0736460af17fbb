/*
 * Handles the scheduler's alarm broadcasts. It looks up the alarm by the "alarmId" extra in the
 * scheduler's shared alarm map, removes one-shot alarms or re-arms repeating ones, then calls the
 * alarm's listener with the id.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlarmReceiver extends BroadcastReceiver {


    final AlarmScheduler scheduler;

    AlarmReceiver(AlarmScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!scheduler.alarmAction.equals(action)) return;

        // A missing extra gives -1; an id with no entry, such as a one-shot already removed, ends
        // here.
        int taskId = intent.getIntExtra("alarmId", -1);
        AlarmEntry alarm = scheduler.alarms.get(taskId);
        if (alarm == null) return;
        if (!alarm.repeating) {
            scheduler.alarms.remove(taskId);
        } else {
            // Repeating alarms are scheduled again for the next interval
            scheduler.alarmManager.set(
                    alarm.type,
                    System.currentTimeMillis() + alarm.interval,
                    alarm.pendingIntent
            );
        }
        alarm.listener.onAlarm(taskId);
    }
}
