/*
 * Pairs a scheduled Task with the receiver registered for it, so cancelling unregisters exactly
 * that receiver.
 */
package com.evronia.tikit.scheduler;

import android.content.BroadcastReceiver;

class TaskHolder {
	Task task;
	BroadcastReceiver receiver;
	final AlarmScheduler scheduler;

	TaskHolder(AlarmScheduler scheduler, Task task, BroadcastReceiver receiver) {
		this.scheduler = scheduler;
		this.task = task;
		this.receiver = receiver;
	}
}
