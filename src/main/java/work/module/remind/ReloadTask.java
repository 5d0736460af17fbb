/*
 * Background job posted by register: adds a default reminder when none exist, then reschedules
 * enabled alarms.
 */
package work.module.remind;

class ReloadTask implements Runnable {

    final ReminderManager owner;
    ReloadTask(ReminderManager owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.addDefaultIfEmpty(owner.appContext);
        owner.rescheduleAll();
    }
}
