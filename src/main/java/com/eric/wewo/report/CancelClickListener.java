package com.eric.wewo.report;

import android.view.View;

/**
 * Click listener for the cancel button.
 * 
 *  关闭按钮的点击事件监听器
 * 
 */
class CancelClickListener implements View.OnClickListener {

    /**
     * Parent view.
     */
    final CrashReportView dialog;

    /**
     * Constructs new instance.
     * 
     * @param dialog
     *            Parent dialog.
     */
    CancelClickListener(CrashReportView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.closeDialog();
    }
}
