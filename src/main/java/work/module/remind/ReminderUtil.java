/*
 * Reminder helpers: formatting a time of day, packing selected day keys into a repeat bit mask,
 * and computing how long until a reminder next fires. computeDelay takes a RepeatDays mask and two
 * calendars and returns the delay in milliseconds. For a one-off reminder whose time has passed,
 * it returns -1.
 */
package work.module.remind;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import unnamed.RepeatDays;

public class ReminderUtil {

    public static String formatTime(Context appCtx, Calendar calendar) {
        // is24HourFormat always returns true, so the pattern is HH:mm, e.g. 14:05.
        String pattern = is24HourFormat(appCtx) ?
                "HH:mm" : "hh:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(calendar.getTime());
    }

    public static boolean is24HourFormat(Context appCtx) {
        return true;
    }

    /**
     * Sets bit i when dayKeys[i] is in the list; matches at index 0 and 2 give 0b101 = 5. Entries
     * not in dayKeys add nothing.
     */
    public static int toRepeatBits(List<String> dayList, Context ctx) {
        int bits = 0;
        for (int i = 0; i < ReminderConstants.dayKeys.length; i++) {
            if (dayList.contains(ReminderConstants.dayKeys[i])) {
                bits |= 1 << i;
            }
        }
        return bits;
    }

    /**
     * Changes time in place (seconds cleared, date and day moved), while now stays unchanged
     * because the working copy is a clone.
     */
    public static long computeDelay(RepeatDays repeat, Calendar now, Calendar time) {
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Only masks 1 to 127 have an earlier time moved onto now's date; 0 and values above 127
        // keep time's own date.
        if (repeat.getDays() > 127 || repeat.getDays() == 0) {
            // do nothing
        } else {
            if (time.before(now)) {
                time.set(Calendar.YEAR, now.get(Calendar.YEAR));
                time.set(Calendar.MONTH, now.get(Calendar.MONTH));
                time.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR));
            }
        }
        Calendar today = (Calendar) now.clone();
        // For a one-off reminder, the delay is the gap to time when it is still ahead, and -1
        // otherwise.
        if (!repeat.isRepeating()) {
            if (time.after(today)) {
                return time.getTimeInMillis() - today.getTimeInMillis();
            } else {
                // in the past.
                return -1l;
            }
        }

        // repeat
        if (time.before(today)) {
            // Time has already passed, so work out how many whole days ahead the next firing
            // falls.
            int relative = 0;
            if (repeat.getDays() > 127) {
                relative = repeat.daysUntilNext(time);
            } else {
                // If today is a due day and today's slot is still ahead, fire today; e.g. now
                // 10:00 and slot 18:30 give 30,600,000 ms.
                if (repeat.isDueOn(today)) {
                    Calendar temp = (Calendar) today.clone();
                    temp.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                    temp.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                    temp.set(Calendar.SECOND, 0);
                    temp.set(Calendar.MILLISECOND, 0);
                    if (temp.after(today)) {
                        return temp.getTimeInMillis() - today.getTimeInMillis();
                    }
                    // Otherwise count from tomorrow, with +1 adding back the day skipped by moving
                    // today forward.
                    today.add(Calendar.DATE, 1);
                    relative = repeat.daysUntilNext(today) + 1;
                } else {
                    today.add(Calendar.DATE, 1);
                    relative = repeat.daysUntilNext(today) + 1;
                }
            }
            // time moves by whole days, and the delay is measured from the original now.
            time.add(Calendar.DATE, relative);
            return time.getTimeInMillis() - now.getTimeInMillis();
        } else {
            // Time is still ahead: fire at it when its day is due, or else move it forward by
            // daysUntilNext(time) days.
            if (repeat.isDueOn(time)) {
                return time.getTimeInMillis() - now.getTimeInMillis();
            } else {
                time.add(Calendar.DATE, repeat.daysUntilNext(time));
                return time.getTimeInMillis() - now.getTimeInMillis();
            }
        }
    }
}
