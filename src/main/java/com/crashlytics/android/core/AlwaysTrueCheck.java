/*
 * A condition check whose isMet answers true on every call.
 */
package com.crashlytics.android.core;

final class AlwaysTrueCheck implements ConditionCheck
{
    @Override
    public boolean isMet() {
        return true;
    }
}
