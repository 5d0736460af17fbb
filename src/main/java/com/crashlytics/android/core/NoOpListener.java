/*
 * An event listener whose onEvent does nothing when called.
 */
package com.crashlytics.android.core;

final class NoOpListener implements EventListener
{
    @Override
    public void onEvent() {
    }
}
