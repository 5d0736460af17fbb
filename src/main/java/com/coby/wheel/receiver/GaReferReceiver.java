/*
 * Builds one "install_referrer" event whose referrer and utm_ fields carry the six arguments, then
 * sends it through the shared EventQueue.
 */
package com.coby.wheel.receiver;

import unnamed.EventQueue;

/**
 * Reports the install referrer's campaign to analytics.
 */
public class GaReferReceiver {
    public static void sendReferrer(String referrer, String source, String medium, String campaign, String content, String term) {
        EventQueue.getInstance().newEvent("install_referrer")
                .putString("referrer", referrer)
                .putString("utm_source", source)
                .putString("utm_medium", medium)
                .putString("utm_campaign", campaign)
                .putString("utm_content", content)
                .putString("utm_term", term)
                .send();
    }
}
