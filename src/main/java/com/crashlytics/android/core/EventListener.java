/*
 * Declares onEvent, a callback with no arguments and no return value.
 */
package com.crashlytics.android.core;

/**
 * Told when an event happens.
 */
interface EventListener
{
    void onEvent();
}
