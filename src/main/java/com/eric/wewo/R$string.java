/*
 * String resource IDs for the crash screen, the dialog bundle and the toast, which CrashReportView
 * and ReportResources read as Android resource integers.
 */
package com.eric.wewo;

public final class R$string {
    public static final int cancelLabel = 2131689563;
    public static final int crashMessagePrefix = 2131689525;
    public static final int crashMessageSuffix = 2131689561;
    public static final int crashTitle = 2131689564;
    public static final int crashTitleFormat = 2131689560;
    public static final int sendLabel = 2131689566;
    public static final int toastText = 2131689565;
}
