package com.eric.wewo.report;

import android.app.Activity;
import android.os.Bundle;

/**
 * 背景崩溃报告活动
 * <p>
 * Activity for user interaction when the application has crashed.
 * </p>
 * 
 */
public class CrashReportActivity extends Activity {

    /*
     * 报告崩溃的界面
     */
    private CrashReportView view = new CrashReportView();
    /**
     * Called when the activity is first created.
     * <p>在这个活动里初始化view.</p>
     * 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view.initView(this);
    }
}
