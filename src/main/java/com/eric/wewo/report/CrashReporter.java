package com.eric.wewo.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.eric.wewo.StringTable;
import com.eric.wewo.data.ReportResources;
import com.eric.wewo.data.ReportingInteractionMode;
import com.calleto.android.DebugLog;

import unnamed.ErrorFilter;

/**
 * Sets up the ErrorReporter and enables or disables it according to a flag in
 * the default SharedPreferences.
 * 
 */
public class CrashReporter implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Log tag and keys used in the dialog bundle.
	 */
	public final static String logTag = StringTable
			.lookup("");
	public final static String iconKey = StringTable.lookup("");
	public final static String titleKey = StringTable.lookup("");
	public final static String messageKey = StringTable.lookup("");
	public final static String cancelKey = StringTable.lookup("");
	public final static String infoIconKey = StringTable.lookup("");
	public final static String sendKey = StringTable.lookup("");
	public final static String toastKey = StringTable.lookup("");
	public final static String mailKey = StringTable.lookup("");
	public final static String emptyKey = StringTable.lookup("");
	public final static String urlKey = StringTable.lookup("");

	private final static String enabledPrefKey = StringTable
			.lookup("");
	// filter handed to the error reporter
	private ErrorFilter config;

	private Context context = null;

	/**
	 * The default shared preferences of this application.
	 */
	SharedPreferences prefs = null;

	/**
	 * Registers for preference changes and initialises the reporter if it is
	 * enabled.
	 * 
	 * @param context
	 *            主要的应用上下文
	 * @param config
	 *            filter handed to the error reporter
	 */
	public void start(Context context, ErrorFilter config) {

		this.config = config;
		this.context = context;

		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		prefs.registerOnSharedPreferenceChangeListener(this);

		boolean enabled = false;
		try {
			enabled = prefs.getBoolean(enabledPrefKey, true);
		} catch (Exception anyException) {
			// any failure while reading the flag leaves reporting disabled
		}

		if (enabled) {

			this.initReporter();

			if (DebugLog.isEnabled()) {
				DebugLog.i(logTag, StringTable
                        .lookup(""));
			}
		} else {

			if (DebugLog.isEnabled()) {
				DebugLog.i(logTag, StringTable
						.lookup(""), this.context.getPackageName());
			}
		}
	}

	private void initReporter() {

		if (DebugLog.isEnabled()) {
			DebugLog.i(logTag, StringTable
					.lookup(""), this.context.getPackageName(), StringTable
                    .lookup(""));
		}

		ErrorReporter reporter = ErrorReporter.getInstance();
		ErrorReporter.setReportUri(this.getReportUri());
		ErrorReporter.setFilter(this.config);
		reporter.setInteractionMode(this.getInteractionMode());
		reporter.setDialogBundle(this.getDialogBundle());
		reporter.setContext(this.context.getApplicationContext());

		if (DebugLog.isEnabled()) {
			reporter.enable();
		}
	}

	/**
	 * Get the URI for logging reports.
	 * 对于记录重报，获取URI
	 * @return 重报的URI
	 */
	public Uri getReportUri() {

		return Uri.parse(StringTable.lookup("")
				+ this.getUriPath() + StringTable.lookup(""));
	}

	/**
	 * Retrieves the path part of the URI the reports are sent to.
	 * 
	 * @return Path to send reports to.
	 */
	public String getUriPath() {

		return StringTable.lookup("");
	}

	/**
	 * How the reporter interacts with the user.
	 * <p>
	 * Override this method to define the interaction mode.
	 * 重写该方法去定义交互模式
	 * </p>
	 * 
	 * @return Interaction mode.
	 */
	ReportingInteractionMode getInteractionMode() {

		return ReportingInteractionMode.NOTIFICATION;
	}

	/**
	 * Data for the crash report dialog.
	 * Override this method to define own layout IDs.
	 * 
	 * @return Bundle containing all resource IDs for the crash report dialog.
	 */
	public Bundle getDialogBundle() {
		Bundle ret = new Bundle();

		ret.putInt(iconKey, android.R.drawable.stat_notify_error);
		ret.putInt(titleKey, ReportResources.titleResId);
		ret.putInt(messageKey, ReportResources.messageResId);
		ret.putInt(cancelKey, ReportResources.cancelLabelResId);
		ret.putInt(infoIconKey, android.R.drawable.ic_dialog_info);
		ret.putInt(sendKey, ReportResources.sendLabelResId);
		ret.putInt(toastKey, ReportResources.toastResId);

		return ret;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (enabledPrefKey.equals(key)) {
			boolean enabled = false;
			try {
				enabled = this.prefs.getBoolean(enabledPrefKey, true);
			} catch (Exception anyException) {
				// any failure while reading the flag leaves reporting disabled
			}

			if (enabled) {
				this.initReporter();
			} else {
				ErrorReporter.getInstance().disable();
			}
		}
	}
}
