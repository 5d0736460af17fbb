/*
 * Handles the alarm broadcasts: it looks up the holder by the id extra in the scheduler's shared
 * map and runs the task unless it was cancelled. Interval tasks with a positive interval are
 * rescheduled from now, and the others are cancelled. Daily tasks run only in the first ten
 * minutes of their hour and are rescheduled for that hour's start.
 */
package com.evronia.tikit.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evronia.tikit.TikitText;
import com.calleto.android.DebugLog;

import java.util.Calendar;

/**
 * A receiver used by {@link AlarmScheduler} to run tasks when their alarms
 * fire.
 */
class TaskReceiver extends BroadcastReceiver {

	final AlarmScheduler scheduler;

	TaskReceiver(AlarmScheduler scheduler) {
		this.scheduler = scheduler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String id = intent.getStringExtra(TikitText.decode(""));
		// Broadcasts lacking an id or an action are ignored.
		if (TextUtils.isEmpty(id) || TextUtils.isEmpty(action)) {
			return;
		}
		if (scheduler.holders == null)
			return;
		TaskHolder holder = null;
		synchronized (scheduler.holders) {
			holder = scheduler.holders.get(id);
		}
		// An id missing from holders means the task was cancelled since the alarm was set.
		if (holder == null)
			return;
		Task task = holder.task;
		if (task != null) {
			if (task.isCancelled())
				return;
			if (DebugLog.isEnabled())
				DebugLog.logParts(
						TikitText.decode(""),
						TikitText.decode(""),
						id, TikitText.decode(""), action);
			if (task.getMode() == Task.ScheduleMode.INTERVAL) {
				task.execute();
				if (task.getInterval() > 0) {
					// The next trigger counts from after execute returns, so the period includes
					// the run time.
					task.setTriggerAt(System.currentTimeMillis()
							+ task.getInterval());
					scheduler.schedule(task);
				} else {
					// one-shot task, release it
					scheduler.cancelTask(task);
				}
			} else if (task.getMode() == Task.ScheduleMode.DAILY) {
				Calendar c = Calendar.getInstance();
				int targetHour = task.getHourOfDay();
				int currentHour = c.get(Calendar.HOUR_OF_DAY);
				int currentMin = c.get(Calendar.MINUTE);
				if (targetHour < 0) {
					// invalid hour, drop the task
					scheduler.cancelTask(task);
					return;
				} else {
					// Example with target 14: at 14:05 the task runs and the next alarm is
					// tomorrow 14:00; at 9:30 adding five hours gives 14:30, cut to 14:00 today;
					// at 14:20 it only reschedules for tomorrow 14:00.
					if (currentHour == targetHour && currentMin < 10) {
						task.execute();
						c.add(Calendar.DATE, 1);
						c.set(Calendar.HOUR_OF_DAY, targetHour);
					} else {
						if (currentHour < targetHour) {
							c.add(Calendar.HOUR_OF_DAY, targetHour
									- currentHour);
						} else {
							c.add(Calendar.DATE, 1);
							c.set(Calendar.HOUR_OF_DAY, targetHour);
						}
					}
					// Minutes and seconds are zeroed to land on the start of the hour;
					// milliseconds are left as they were.
					c.set(Calendar.MINUTE, 0);
					c.set(Calendar.SECOND, 0);
					task.setTriggerAt(c.getTimeInMillis());
					scheduler.schedule(task);
				}
				return;
			}
		}
	}
}
