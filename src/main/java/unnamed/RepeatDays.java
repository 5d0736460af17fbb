/*
 * Stores a repeat rule as a bit mask, turns it into display text and answers scheduling questions.
 * Two helpers convert weekday bits to and from Calendar's Sunday-first DAY_OF_WEEK. Describing
 * picks a resource string for a few fixed masks or joins localized weekday names. daysUntilNext
 * and isDueOn read the same mask and treat 128 and 256 as monthly and yearly rules.
 */
package unnamed;

import android.content.Context;

import daily.fitness.body.exercise.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public final class RepeatDays {
    // Bits 0..6 mark weekdays starting with Monday; 128 repeats monthly, 256 yearly.
    private int days;

    /**
     * Maps DAY_OF_WEEK (Sunday 1 .. Saturday 7) to a Monday-based bit index: Monday 2 gives 0,
     * Sunday 1 gives 6.
     */
    private static int toMondayIndex(int sundayFirst) {
        return (sundayFirst + 5) % 7;
    }

    /**
     * Inverse of toMondayIndex: index 0 gives 2 (Monday) and index 6 gives (7 % 7) + 1 = 1
     * (Sunday).
     */
    private static int toCalendarDay(int mondayFirst) {
        return ((mondayFirst + 1) % 7) + 1;
    }

    public RepeatDays(int mask) {
        this.days = mask;
    }

    public String describe(Context c, boolean abbreviate) {
        return describeInternal(c, abbreviate, false);
    }

    private String describeInternal(Context c, boolean abbreviate, boolean noBR) {
        // Masks equal to one of these fixed values return a single resource string; 31 is bits
        // 0..4, Monday to Friday, and 96 is bits 5 and 6.
        if (this.days == 0) {
            return "";
        }
        if (this.days == 127) {
            return c.getText(R.string.ef).toString();
        }
        if (this.days == 128) {
            return c.getText(R.string.ag).toString();
        }
        if (this.days == 256) {
            return c.getText(R.string.aj).toString();
        }
        if (this.days == 31) {
            return c.getText(R.string.ah).toString();
        }
        if (this.days == 96) {
            return c.getText(R.string.ai).toString();
        }
        // Called with noBR, which describe always passes as false.
        return joinDayNames(noBR, " ");
    }

    public String joinDayNames(boolean longNames, String separator) {
        StringBuilder builder = new StringBuilder();
        int daysMask = this.days;
        int count = 0;
        // Counts every set bit, so the number of names still to append is known.
        for (int m = daysMask; m > 0; m >>= 1) {
            if ((m & 1) == 1) count++;
        }
        // Short names are used only when more than one day is set and longNames is false; mask 5
        // lists Monday and Wednesday in short form.
        boolean compact = !longNames && count > 1;
        String[] dayNames = compact ?
                new DateFormatSymbols().getShortWeekdays() :
                new DateFormatSymbols().getWeekdays();
        for (int i = 0; i < 7; i++) {
            if ((this.days & (1 << i)) != 0) {
                builder.append(dayNames[toCalendarDay(i)]);
                count--;
                // Adds the separator only while more names follow, so none trails the end.
                if (count > 0) {
                    builder.append(separator);
                }
            }
        }
        return builder.toString();
    }

    public boolean isDaySet(int day) {
        return ((1 << day) & this.days) > 0;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDays() {
        return this.days;
    }

    public boolean isRepeating() {
        return this.days != 0;
    }

    public int daysUntilNext(Calendar calendar) {
        if (!isRepeating()) {
            return -1;
        }
        int repeatSetting = getDays();
        int result = 0;
        // Steps forward from the calendar's weekday to the first set day: Wednesday (2) with only
        // Friday (bit 4) set gives 2, and a set current day gives 0.
        if (repeatSetting <= 127) {
            int currentDay = toMondayIndex(calendar.get(Calendar.DAY_OF_WEEK));
            int searchDay = currentDay;
            while (result < 7 && !isDaySet(searchDay % 7)) {
                result++;
                searchDay++;
            }
        } else if (repeatSetting == 128) {
            Calendar now = Calendar.getInstance();
            Calendar target = (Calendar) calendar.clone();
            // A date still in the future leaves the result at 0.
            if (now.before(calendar)) {
            } else {
                // Adds whole months until the target is no longer before now, then converts the
                // gap to days by truncating division.
                while (target.before(now)) {
                    target.add(Calendar.MONTH, 1);
                }
                result = (int) (((target.getTimeInMillis() - calendar.getTimeInMillis()) / 1000) / 86400);
            }
        } else if (repeatSetting == 256) {
            Calendar now = Calendar.getInstance();
            Calendar yearStart = (Calendar) calendar.clone();
            if (now.before(calendar)) {
            } else {
                while (yearStart.before(now)) {
                    yearStart.add(Calendar.YEAR, 1);
                }
                result = (int) (((yearStart.getTimeInMillis() - calendar.getTimeInMillis()) / 1000) / 86400);
            }
        }
        return result;
    }

    public boolean isDueOn(Calendar calendar) {
        if (!isRepeating()) {
            return false;
        }
        // Monthly and yearly rules count as due on any date.
        if (this.days == 256) {
            return true;
        }
        if (this.days == 128) {
            return true;
        }
        // Weekly rules are due only when the calendar's weekday bit is set.
        int dayIndex = toMondayIndex(calendar.get(Calendar.DAY_OF_WEEK));
        return isDaySet(dayIndex);
    }
}
