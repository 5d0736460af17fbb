/*
 * One callback gets the message id and whether it expired or only changed.
 */
package unnamed;

/**
 * Told when the config of a message changes or expires.
 */
public interface ConfigListener {

    void onMessageEvent(int messageId, boolean expired);
}
