/*
 * Callback that receives the thread that threw and its uncaught throwable.
 */
package com.crashlytics.android.core;

interface UncaughtExceptionListener
{
    void onUncaughtException(final Thread thread, final Throwable throwable);
}
