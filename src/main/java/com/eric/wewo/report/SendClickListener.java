/*
 * Forwards a send-button click to CrashReportView.sendReport, which starts a SendReportThread for
 * the stored report path and then finishes the activity.
 */
package com.eric.wewo.report;

import android.view.View;

/**
 * 发送按钮监听器
 * 
 */
class SendClickListener implements View.OnClickListener {

	/**
	 * 所属的视图
	 */
	final CrashReportView dialog;

	/**
	 * 构造新实例
	 * 
	 */
	SendClickListener(CrashReportView dialog) {
		this.dialog = dialog;
	}

	/*
	 * 触发发送报告
	 */
	@Override
	public void onClick(View v) {
		this.dialog.sendReport();

	}
}
