/*
 * Collects resource IDs in one place for crash reporting code: CrashReporter.getDialogBundle puts
 * them into the dialog bundle, and CrashReportView uses the layout and button IDs.
 */
package com.eric.wewo.data;

import com.eric.wewo.R$id;
import com.eric.wewo.R$layout;
import com.eric.wewo.R$string;
import com.eric.wewo.StringTable;

/**
 * Resource IDs used by the crash report screen and dialog bundle.
 */
public final class ReportResources {

    public final static String emptyKey = StringTable.lookup("");

    public final static int titleResId = R$string.crashTitle;
    /**
     * messageResId and toastResId both point to the toastText string, so the bundle's message and
     * toast entries carry the same text.
     */
    public final static int messageResId = R$string.toastText;
    public final static int cancelLabelResId = R$string.cancelLabel;
    public final static int sendLabelResId = R$string.sendLabel;
    public final static int titleFormatResId = R$string.crashTitleFormat;
    public final static int layoutResId = R$layout.activityCrashReport;
    public final static int sendButtonId = R$id.buttonSend;
    public final static int cancelButtonId = R$id.buttonCancel;
    public final static int toastResId = R$string.toastText;
}
