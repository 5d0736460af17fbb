/*
 * Layout resource ID that the crash report activity passes to setContentView.
 */
package com.eric.wewo;

public final class R$layout {
    public static final int activityCrashReport = 2131492921;
}
