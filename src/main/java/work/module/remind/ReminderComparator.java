/*
 * Orders reminders by time of day only. Each reminder's hour and minute are set on today's date
 * with seconds cleared, then the two calendars are compared. So 07:30 sorts before 20:00 whatever
 * dates the reminders hold.
 */
package work.module.remind;

import java.util.Calendar;
import java.util.Comparator;

import unnamed.Reminder;

class ReminderComparator implements Comparator {

    final ReminderManager owner;
    ReminderComparator(ReminderManager owner) {
        this.owner = owner;
    }

    // m1 < m2 : 负数
    // m1 == m2 : 0
    // m1 > m2 : 正数
    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be Reminder objects, or this cast throws ClassCastException.
        Reminder lhsR = (Reminder) lhs;
        Reminder rhsR = (Reminder) rhs;
        return compareTime(lhsR, rhsR);
    }

    // 越早的排名越靠前
    public int compareTime(Reminder lhs, Reminder rhs) {

        Calendar t1 = Calendar.getInstance();
        t1.set(Calendar.HOUR_OF_DAY, lhs.getHour());
        t1.set(Calendar.MINUTE, lhs.getMinute());
        t1.set(Calendar.SECOND, 0);
        t1.set(Calendar.MILLISECOND, 0);

        Calendar t2 = Calendar.getInstance();
        t2.set(Calendar.HOUR_OF_DAY, rhs.getHour());
        t2.set(Calendar.MINUTE, rhs.getMinute());
        t2.set(Calendar.SECOND, 0);
        t2.set(Calendar.MILLISECOND, 0);

        return t1.compareTo(t2);
    }

}
