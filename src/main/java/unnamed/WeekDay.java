/*
 * Plain holder: date and index are fixed at construction, while status starts at 0 and can be
 * changed later.
 */
package unnamed;

import java.util.Date;

/**
 * One day of the history week bar: its date, its column (0 to 6) and its status (0: no records,
 * 1: has exercise records, 2: lies in the future).
 */
public class WeekDay {
    public final Date date;
    public final int index;
    public int status;

    public WeekDay(Date date, int index) {
        this.date = date;
        this.index = index;
    }
}
