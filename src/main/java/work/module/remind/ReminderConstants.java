/*
 * Constants shared by the reminder code; for example, a repeat mask of 5 sets bits 0 and 2, which
 * selects mon and wed.
 */
package work.module.remind;

public class ReminderConstants {

    /**
     * Repeat day keys, Monday first: index i is bit i of the repeat mask.
     */
    public static final String[] dayKeys = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
}
