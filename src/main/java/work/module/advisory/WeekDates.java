/*
 * Returns the Sunday that starts a date's week, keeping the time of day.
 */
package work.module.advisory;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeekDates {

    public static Date firstDayOfWeek(Date date)
    {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(date);
        // A Wednesday moves back three days; a Sunday stays as it is.
        calendar.set(Calendar.DAY_OF_WEEK,calendar.getFirstDayOfWeek());
        return calendar.getTime();
    }
}
