/*
 * Holds the single ReminderManager, created when this class is first initialized.
 */
package work.module.remind;

class SingletonHolder {
    static final ReminderManager instance = new ReminderManager();
}
