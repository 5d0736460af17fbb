/*
 * A single-method contract: implementations take a stack trace and return a possibly shorter
 * array.
 */
package com.crashlytics.android.core;

/**
 * Shortens a stack trace; returns the given array when there is nothing to shorten.
 */
interface StackTraceTrimmer
{
    StackTraceElement[] trim(final StackTraceElement[] stackTrace);
}
