/*
 * ErrorReporter checks only for NOTIFICATION, so TOAST skips the notification.
 */
package com.eric.wewo.data;

/**
 * How the error reporter tells the user about a crash: a toast only, or a toast and a notification
 * that opens the crash report screen.
 */
public enum ReportingInteractionMode {
    TOAST,
    NOTIFICATION
}
