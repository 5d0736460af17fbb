/*
 * Instance wrapper forwarding the notify action lookup to NotifyBarReceiver's companion getter.
 */
package work.module.remind.notify

class NotifyBarKeys {
    fun getNotifyAction(): String {
        return NotifyBarReceiver.getNotifyAction()
    }
}
