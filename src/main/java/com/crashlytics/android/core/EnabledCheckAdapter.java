/*
 * Answers isEnabled by asking the wrapped CrashController on each call, so the answer follows the
 * controller's current state.
 */
package com.crashlytics.android.core;

final class EnabledCheckAdapter implements EnabledCheck
{
    final CrashController controller;
    
    EnabledCheckAdapter(final CrashController controller) {
        this.controller = controller;
    }
    
    @Override
    public boolean isEnabled() {
        return this.controller.isEnabled();
    }
}
