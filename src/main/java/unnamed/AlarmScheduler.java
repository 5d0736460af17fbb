/*
 * Keeps a map from alarm id to entry, which the receiver registered in the constructor uses when
 * an alarm fires. Each scheduler registers its own receiver for an action named after the package.
 * schedule stores the entry before arming the alarm, so the entry exists when the alarm fires.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sets alarms through AlarmManager and calls each alarm's listener from {@link AlarmReceiver};
 * a repeating alarm is set again for its next interval.
 */
class AlarmScheduler {

    final String alarmAction;
    final AlarmManager alarmManager;
    final Map<Integer, AlarmEntry> alarms = new ConcurrentHashMap<>();
    private final Context context;

    AlarmScheduler(Context context) {
        this.context = context.getApplicationContext();
        this.alarmAction = this.context.getPackageName() + ".ALARM";
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        IntentFilter filter = new IntentFilter(alarmAction);
        // The exported flag exists from API 33 on. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps away from the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(new AlarmReceiver(this), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(new AlarmReceiver(this), filter);
        }
    }

    void schedule(int alarmId, int type, long interval, boolean repeating, AlarmEntry.Listener listener) {
        // Limiting the intent to this package and adding the id as an extra lets the receiver find
        // the matching entry.
        Intent intent = new Intent(alarmAction).setPackage(context.getPackageName()).putExtra("alarmId", alarmId);
        // Using alarmId as the request code gives each id its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when one with the same id already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Scheduling an id that is already in the map replaces its entry.
        alarms.put(alarmId, new AlarmEntry(type, interval, repeating, pendingIntent, listener));
        // set arms a single alarm; for example, an interval of 60000 fires once, 60000 ms after
        // System.currentTimeMillis().
        alarmManager.set(type, System.currentTimeMillis() + interval, pendingIntent);
    }
}
