/*
 * Declares isEnabled, which gives the current state each time it is asked.
 */
package com.crashlytics.android.core;

/**
 * Tells whether crash collection is enabled.
 */
interface EnabledCheck
{
    boolean isEnabled();
}
