/*
 * A Task that computes its first alarm from a last-run time read from default SharedPreferences,
 * then schedules itself with the AlarmScheduler.
 */
package com.evronia.tikit.scheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class PersistentTask extends Task {

	public PersistentTask(Context context) {
		super(context);
	}

	/**
	 * A stored time of 0 runs execute now and triggers at now plus interval; otherwise lastTime
	 * plus interval, clamped to now. Example: lastTime 1000, interval 500, now 2000 gives 1500,
	 * clamped to 2000.
	 */
	public void scheduleFromPrefs(String taskId, long interval, String key,
			String action) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		AlarmScheduler scheduler = AlarmScheduler.getInstance(context);
		setTaskId(taskId);
		long now = System.currentTimeMillis();
		long lastTime = prefs.getLong(key, 0L);
		long triggerAt;
		if (0 == lastTime) {
			// never run before, runs immediately
			execute();
			triggerAt = now + interval;
		} else {
			triggerAt = lastTime + interval;
			if (triggerAt < now) {
				// overdue, fire right away
				triggerAt = now;
			}
		}
		setTriggerAt(triggerAt);
		setInterval(interval);
		setAction(action);
		scheduler.schedule(this);
	}

}
