package com.crashlytics.android.core;

/**
 * Exposes the controller's enabled state through EnabledCheck; every call reads the controller
 * again rather than caching.
 */
final class EnabledCheckAdapter implements EnabledCheck
{
    final CrashController settings;
    
    EnabledCheckAdapter(final CrashController settings) {
        this.settings = settings;
    }
    
    @Override
    public boolean isEnabled() {
        return this.settings.isEnabled();
    }
}
