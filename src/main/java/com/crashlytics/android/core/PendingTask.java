/*
 * ExecutorWrapper wraps each task in a PendingTaskRunner before handing it off.
 */
package com.crashlytics.android.core;

/**
 * Work handed to an ExecutorWrapper to run later on its thread.
 */
interface PendingTask
{
    void execute();
}
