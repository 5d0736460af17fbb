package com.eric.wewo.report;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.eric.wewo.StringTable;

/**
 * Helper class which shows as a Toast an error notification
 * 
 * 类。以Toast显示错误通知
 * 
 */
class ToastThread extends Thread {

	/**
	 * Owning error reporter.
	 */
	final ErrorReporter reporter;

	ToastThread(ErrorReporter reporter){
		this.reporter = reporter;
	}
	
	@Override
	public void run() {
		// start another looper to init the toast
		Looper.prepare();
		Toast.makeText(reporter.context, reporter.dialogBundle.getInt(StringTable.lookup("")),
				Toast.LENGTH_LONG).show();//消息持续时间
		// the looper ends once the long toast (3.5 s) has gone
		new Handler().postDelayed(Looper.myLooper()::quit, 3500);
		//执行消息循环器
		Looper.loop();
	}
}
