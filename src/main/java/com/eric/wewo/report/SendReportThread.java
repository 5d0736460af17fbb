package com.eric.wewo.report;

import android.util.Log;

import com.eric.wewo.StringTable;

/**
 * Helper class which submits a given report.
 * 
 * 提交指定报告的帮助类
 * 
 */
final class SendReportThread extends Thread {

    /**
     * Owning error reporter.
     */
    final ErrorReporter reporter;

    private String comment = null;

    private String reportPath = null;

    /**
     * Constructs new instance.
     * 
     * @param reporter
     *            the error reporter that sends the report
     */
    SendReportThread(ErrorReporter reporter){
        this.reporter = reporter;
    }
    
    /**
     * Starts sending reports. 
     */
    @Override
    public void run() {
        try {
        	this.reporter.sendReport(this.reporter.context ,this.reportPath , this.comment);
        } catch (Exception anyException) {
        	Log.e(StringTable.lookup(""),
        			StringTable.lookup(""));
        }
    }

    void setReportPath(String reportPath) {
    	this.reportPath = reportPath;        
    }

}
