/*
 * Declares isMet, a yes-or-no answer that an implementer computes on each call.
 */
package com.crashlytics.android.core;

/**
 * A condition that is checked when needed.
 */
interface ConditionCheck
{
    boolean isMet();
}
