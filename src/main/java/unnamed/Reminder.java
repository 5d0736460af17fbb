/*
 * Holds one reminder's fields and moves them to and from a database row by fixed column names,
 * with readFrom and writeTo mirroring each other. Timing goes through ReminderUtil: formatTime and
 * getDelay build Calendars from the stored fields. getNextTriggerTime adds that delay to the
 * current clock.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import daily.fitness.body.exercise.R;

import java.util.Calendar;

import work.module.remind.ReminderUtil;

/**
 * One reminder: a time of day, the days it repeats on and its on/off state; one row of the
 * reminders table.
 */
public class Reminder {
    /**
     * The row id is the creation time, so a new reminder has its id before it is inserted.
     */
    private long id;
    private int year;
    private int month;
    private int day;
    public int hour;
    public int minute;
    public boolean enabled;
    public String label;
    /**
     * Starts as RepeatDays(0) rather than null, so a new reminder can go through writeTo, which
     * calls getDays, straight away.
     */
    private RepeatDays repeatDays = new RepeatDays(0);
    private int type;

    public long getId() {
        return id;
    }

    public void setCreateTime(long time) {
        this.id = time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * 1 is January.
     */
    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * An empty label shows the default reminder label.
     */
    public String getLabel(Context context) {
        return TextUtils.isEmpty(label) ? context.getString(R.string.e9) : label;
    }

    public RepeatDays getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(RepeatDays repeatDays) {
        this.repeatDays = repeatDays;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String formatTime(Context context) {
        // Only hour and minute are set on a Calendar for now; the date stays today's.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return ReminderUtil.formatTime(context, c);
    }

    /**
     * Milliseconds from now to the next trigger, or -1 for a one-off time already past.
     */
    public long getDelay() {
        Calendar time = Calendar.getInstance();
        // Calendar months count from 0, so a stored 3 for March is passed as 2.
        time.set(year, month - 1, day, hour, minute);
        return ReminderUtil.computeDelay(repeatDays, Calendar.getInstance(), time);
    }

    /**
     * The next trigger time in milliseconds, or -1 when there is none.
     */
    public long getNextTriggerTime() {
        long delay = getDelay();
        // A negative delay comes back as -1 instead of being added to the clock.
        return delay < 0 ? -1L : System.currentTimeMillis() + delay;
    }

    public void readFrom(Cursor c, String table) {
        // Column names mirror writeTo's. A missing column makes getColumnIndexOrThrow throw
        // IllegalArgumentException.
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        year = c.getInt(c.getColumnIndexOrThrow("year"));
        month = c.getInt(c.getColumnIndexOrThrow("month"));
        day = c.getInt(c.getColumnIndexOrThrow("day"));
        hour = c.getInt(c.getColumnIndexOrThrow("hour"));
        minute = c.getInt(c.getColumnIndexOrThrow("minutes"));
        // Only a stored 1 reads as enabled; any other number means off.
        enabled = c.getInt(c.getColumnIndexOrThrow("enabled")) == 1;
        label = c.getString(c.getColumnIndexOrThrow("label"));
        repeatDays = new RepeatDays(c.getInt(c.getColumnIndexOrThrow("repeate_bit")));
        type = c.getInt(c.getColumnIndexOrThrow("remind_mode"));
    }

    public void writeTo(ContentValues values, String table) {
        // _id is written too, so an inserted row keeps the creation time as its key.
        values.put("_id", id);
        values.put("year", year);
        values.put("month", month);
        values.put("day", day);
        values.put("hour", hour);
        values.put("minutes", minute);
        values.put("enabled", enabled ? 1 : 0);
        values.put("label", label);
        values.put("repeate_bit", repeatDays.getDays());
        values.put("remind_mode", type);
    }

    /**
     * Built from the id, so the alarm's request code stays the same after a reload from the
     * database.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits. Id 4294967298 (high word 1, low word 2) gives 1 XOR 2
        // = 3.
        return (int) (id ^ (id >>> 32));
    }
}
