/*
 * Keeps reminders in a concurrent in-memory cache backed by ReminderDatabase, and gives each
 * enabled reminder an exact AlarmManager broadcast to UserRemindCallReceiver. getAllReminders
 * fills the cache from the database whenever it finds the cache empty. addOrUpdate and
 * removeReminder change the cache, the database and the alarm together. register posts ReloadTask
 * once; that task seeds a disabled 20:00 reminder when none exist and reschedules the enabled
 * ones. scheduleAlarm and cancelAlarm build the same intent and request code, which lets a cancel
 * match the earlier schedule.
 */
package work.module.remind;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.calleto.android.DebugLog;

import daily.fitness.body.exercise.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ReminderContract;
import unnamed.ReminderDatabase;
import unnamed.Reminder;
import unnamed.RepeatDays;
import unnamed.ThreadUtils;

import work.all.MainApp;

public class ReminderManager {

    /**
     * volatile so that a value written by one thread is seen by other threads calling register.
     */
    private volatile boolean registered;
    /**
     * The application context, taken when the instance is created, so it outlives any single
     * activity.
     */
    Context appContext = MainApp.getInstance().getApplicationContext();
    /**
     * Keyed by reminder id; it starts empty, so the first read goes to the database.
     */
    private ConcurrentHashMap<Long, Reminder> reminders = new ConcurrentHashMap<>(5);

    ReminderManager() {}

    public static ReminderManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Initialize default reminder
     */
    public void register() {
        if (registered) {
            return;
        }
        ThreadUtils.runOnBackground(new ReloadTask(this));
        // Calls made after this return at the check above.
        registered = true;
    }

    final void rescheduleAll() {
        List<Reminder> reminders = getAllReminders();
        for (Reminder reminder : reminders) {
            // Only enabled reminders get an alarm here; disabled ones are skipped.
            if (reminder.isEnabled()) {
                scheduleAlarm(appContext, reminder);
            }
        }
    }

    public void addOrUpdate(Reminder reminder) {
        // Insert or update is chosen by whether the id is in the cache, so a database row that has
        // not been loaded yet goes down the insert path.
        if (reminders.containsKey(reminder.getId())) {
            ReminderDatabase.getInstance().update(reminder);
        } else {
            ReminderDatabase.getInstance().insert(reminder);
        }
        // Cached after the database write, then its alarm is set or cancelled to match isEnabled.
        reminders.put(reminder.getId(), reminder);
        if (reminder.isEnabled()) {
            scheduleAlarm(appContext, reminder);
        } else {
            cancelAlarm(appContext, reminder);
        }
    }

    public void removeReminder(long alarmId) {
        Reminder removed = reminders.remove(alarmId);
        // Only cached reminders are removed; an id missing from the cache returns without touching
        // the database.
        if (removed == null) {
            return;
        }
        if (removed.isEnabled()) {
            cancelAlarm(appContext, removed);
        }
        ReminderDatabase.getInstance().deleteById(alarmId);
    }

    public Reminder getReminder(long id) {
        return reminders.get(id);
    }

    public List<Reminder> getAllReminders() {
        // With a non-empty cache, returns a fresh list, so callers may sort or change it without
        // touching the cache.
        if (reminders.size() > 0) {
            return new ArrayList<>(reminders.values());
        }
        // With an empty cache, loads from the database and caches the non-null rows, then returns
        // the database list itself.
        List<Reminder> data = ReminderDatabase.getInstance().getAll();
        for (Reminder reminder : data) {
            if (reminder == null) {
                continue;
            }
            reminders.put(reminder.getId(), reminder);
        }
        return data;
    }

    public List<Reminder> getSortedReminders() {
        List<Reminder> list = getAllReminders();
        // Sorts by time of day, earliest first, using ReminderComparator.
        Collections.sort(list, new ReminderComparator(this));
        return list;
    }

    void addDefaultIfEmpty(Context appCtx) {
        List<Reminder> list = getAllReminders();
        // Any existing reminder, enabled or not, stops the default from being added.
        if (list.size() > 0) {
            return;
        }
        // Default at 20:00 and disabled, so addOrUpdate stores it and cancels rather than
        // schedules.
        Reminder alarm = newReminder(appCtx, null);
        alarm.setHour(20);
        alarm.setMinute(0);
        alarm.setEnabled(false);
        addOrUpdate(alarm);
    }

    /**
     * Builds an enabled reminder due 20 minutes after calendar, which is now when null; e.g. 13:50
     * gives 14:10. A passed calendar is moved forward too, and the date comes from the moved
     * calendar, so 23:50 gives 00:10 on the next day.
     */
    public static Reminder newReminder(Context appCtx, Calendar calendar) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        final Reminder reminder = new Reminder();
        calendar.add(Calendar.MINUTE, 20);
        reminder.setCreateTime(System.currentTimeMillis());
        // +1 because Calendar.MONTH counts from 0.
        reminder.setMonth(calendar.get(Calendar.MONTH) +1);
        reminder.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        reminder.setYear(calendar.get(Calendar.YEAR));
        reminder.setLabel(appCtx.getResources().getString(R.string.e9));
        reminder.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        reminder.setMinute(calendar.get(Calendar.MINUTE));
        // 127 sets the low seven bits, the same bits toRepeatBits builds from dayKeys.
        reminder.setRepeatDays(new RepeatDays(127));
        reminder.setType(1);
        reminder.setEnabled(true);
        return reminder;
    }

    /**
     * Fires at now plus getDelay(). The request code is the reminder's hashCode, and
     * FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent instead of creating a
     * second one.
     */
    public static void scheduleAlarm(Context appCtx, @NonNull Reminder r) {
        long time = System.currentTimeMillis() + r.getDelay();
        Intent intent = buildIntent(appCtx, r.getId());
        PendingIntent operation = PendingIntent.getBroadcast(appCtx, r.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) appCtx.getSystemService(Context.ALARM_SERVICE);
        try {
            // From API 23 the alarm fires exactly even in Doze. API 19 to 22 need setExact because
            // set is inexact there. Older versions use set, which is exact.
            if (Build.VERSION.SDK_INT >= 23) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation);
            } else if (Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.RTC_WAKEUP, time, operation);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, time, operation);
            }
        } catch (Exception e) {
            // AlarmManager errors are printed and logged, not thrown, so callers carry on.
            e.printStackTrace();
            if (DebugLog.isEnabled()) {
                DebugLog.log("Reminder", "setAlarm error: ");
            }
        }
        if (DebugLog.isEnabled()) {
            String message = String.format("setAlarm success: id=%d time=%d", r.getId(), time);
            DebugLog.log("Reminder", message);
        }
    }

    public static void cancelAlarm(Context appCtx, @NonNull Reminder r) {
        // Must match scheduleAlarm's intent and request code, or the cancel finds no
        // PendingIntent.
        Intent intent = buildIntent(appCtx, r.getId());
        PendingIntent operation = PendingIntent.getBroadcast(appCtx, r.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) appCtx.getSystemService(Context.ALARM_SERVICE);
        try {
            am.cancel(operation);
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugLog.isEnabled()) {
                DebugLog.log("Reminder", "unRegisterAlarm error: ");
            }
        }
        if (DebugLog.isEnabled()) {
            String message = String.format("unRegisterAlarm success: %d", r.getId());
            DebugLog.log("Reminder", message);
        }
    }

    private static Intent buildIntent(Context appCtx, long alarmId) {
        Intent intent = new Intent(appCtx, UserRemindCallReceiver.class)
                .setData(ReminderContract.buildUriWithId(alarmId));
        intent.setAction(UserRemindCallReceiver.keys.getAlarmAction());
        // Lets the broadcast reach the app even while it is in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.addCategory(UserRemindCallReceiver.keys.getAlarmManagerKey());
        // Limits delivery to this app's own package.
        intent.setPackage(appCtx.getPackageName());
        intent.putExtra(UserRemindCallReceiver.keys.getAlarmIdKey(), alarmId);
        return intent;
    }
}
