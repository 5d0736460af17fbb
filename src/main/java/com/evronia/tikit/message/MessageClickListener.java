/*
 * A single callback that receives the clicked message's content string.
 */
package com.evronia.tikit.message;

/**
 * Told when a message notification whose action is not a market link is clicked.
 */
public interface MessageClickListener {

    void onMessageClick(String content);
}
