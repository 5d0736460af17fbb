/*
 * A Task whose execute runs the given Runnable, doing nothing when it is null; syncHourlyTasks
 * creates these.
 */
package com.evronia.tikit.scheduler;

import android.content.Context;

class RunnableTask extends Task {

	final AlarmScheduler scheduler;
	final Runnable runnable;

	RunnableTask(AlarmScheduler scheduler, Context context, Runnable runnable) {
		super(context);
		this.scheduler = scheduler;
		this.runnable = runnable;
	}

	@Override
	public void execute() {
		if (runnable != null) {
			runnable.run();
		}
	}
}
