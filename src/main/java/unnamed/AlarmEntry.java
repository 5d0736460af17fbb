/*
 * Fixed record of one scheduled alarm, plus the callback interface that receives the alarm id when
 * the alarm fires.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * One alarm kept by {@link AlarmScheduler}: its AlarmManager type, interval and listener.
 */
class AlarmEntry {

    interface Listener {
        void onAlarm(int alarmId);
    }

    final int type;
    /**
     * Milliseconds added to System.currentTimeMillis() when the alarm is set.
     */
    final long interval;
    final boolean repeating;
    final PendingIntent pendingIntent;
    final Listener listener;

    AlarmEntry(int type, long interval, boolean repeating, PendingIntent pendingIntent, Listener listener) {
        this.type = type;
        this.interval = interval;
        this.repeating = repeating;
        this.pendingIntent = pendingIntent;
        this.listener = listener;
    }
}
