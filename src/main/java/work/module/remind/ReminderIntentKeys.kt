/*
 * Instance wrapper that forwards each intent-key lookup to the static getters on
 * UserRemindCallReceiver's companion object.
 */
package work.module.remind

class ReminderIntentKeys {
    fun getAlarmAction(): String {
        return UserRemindCallReceiver.getAlarmAction()
    }

    fun getAlarmManagerKey(): String {
        return UserRemindCallReceiver.getAlarmManagerKey()
    }

    fun getAlarmIdKey(): String {
        return UserRemindCallReceiver.getAlarmIdKey()
    }
}
