package com.eric.wewo.report;

import android.app.Activity;
import android.app.NotificationManager;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.eric.wewo.R$id;
import com.eric.wewo.R$string;
import com.eric.wewo.StringTable;
import com.eric.wewo.data.ReportResources;
import com.calleto.android.DebugLog;

import java.io.File;
import java.util.Objects;

/**
 * 崩溃报告视图
 * <p>
 * The CrashReportView sets up the crash report screen and lets the user send
 * or discard the report.
 * </p>
 * 
 */
public class CrashReportView {

    /**
     * Log tag for the dialog class.
     * 日志标签对话框类
     */
    private static final String logTag = StringTable
            .lookup("");

    /**
     * The activity for this dialog.
     * 该类对应的活动
     */
    private Activity activity;

    /**
     * Path to the current report file name.(当前的报告文件名称)
     */
    String reportPath = null;

    /**
     * Called when the activity is first created.
     * 
     * @param activity
     *            the crash report activity
     */
    public void initView(Activity activity) {

        this.activity = activity;
        if (DebugLog.isEnabled()) {
            DebugLog.d(logTag, StringTable
                    .lookup(""));
        }
        // 不显示标题栏
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 开启界面
        activity.setContentView(ReportResources.layoutResId);
        // path of the report file passed with the intent
        this.reportPath = activity.getIntent().getStringExtra(
                StringTable.lookup(""));
        // 如果没有报告文件则结束
        if (this.reportPath == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.d(logTag, StringTable
                        .lookup(""));
            }
            activity.finish();
            return;
        }
        try {
            File logFile = new File(this.reportPath);
            logFile.length();

            TextView mTitle = activity.findViewById(R$id.textTitle);
            mTitle.setText(String.format(activity
                    .getString(R$string.crashTitleFormat)));

            TextView mDetails = activity.findViewById(R$id.textDetails);
            mDetails.setText(
                        activity.getApplicationContext().getText(
                                R$string.crashMessagePrefix)
                                + activity.getString(R$string.crashMessageSuffix));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (DebugLog.isEnabled()) {
            DebugLog.d(logTag, StringTable
                    .lookup(""));
        }
        Button sendButton = activity
                .findViewById(ReportResources.sendButtonId);
        Button cancelButton = activity
                .findViewById(ReportResources.cancelButtonId);

        // ... and set their onclick listener
        sendButton.setOnClickListener(new SendClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        cancelNotification();
    }

    /**
     * Cancels the notification regarding this report.
     * 取消关于报告的通知
     *
     */
    protected void cancelNotification() {

        // get the NotificationManager
        NotificationManager notificationManager = (NotificationManager) activity
                .getSystemService(StringTable
                        .lookup(""));
        // cancels the notification in the notification queue (no manager when the service name
        // does not resolve)
        if (notificationManager != null) {
            notificationManager.cancel(ErrorReporter.NOTIFICATION_ID);
        }
    }

    /**
     * 发送报告
     * Send report.
     */
    final void sendReport() {
        try {
        	SendReportThread sendThread = new SendReportThread(Objects.requireNonNull(ErrorReporter.getInstance()));
        	sendThread.setReportPath(this.reportPath);
            sendThread.start();
        } catch (Exception anyException) {
        	
        	if (DebugLog.isEnabled()) {
        		DebugLog.e(logTag, "", anyException);
        	}
        }
        //结束这个Activity
        this.activity.finish();
    }

    /**
     * Handles closing the dialog.
     * 处理崩溃视图panel的关闭
     */
    final void closeDialog() {
        this.activity.finish();
        
    }
}
