package com.evronia.tikit.scheduler;

import android.app.PendingIntent;
import android.content.Context;

public abstract class Task {

	protected Context context;
	
	public Task(Context context) {
	    this.context = context;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Next trigger time in {@link System#currentTimeMillis()}.
	 */
	private long triggerAt = 0;
	/**
	 * after each {@link #execute()} set the next {@link #triggerAt} to
	 * {@link #actionInterval} since current time.
	 */
	private long actionInterval = 0;

	/**
	 * Does the work of the task; called from a broadcast receiver.
	 */
	public abstract void execute();

	private String taskId;

	private boolean cancelled = false;

	/**
	 * The broadcast action of the task
	 */
	private String action = null;

	/**
	 * @param triggerAt
	 *            the triggerAt to set
	 */
	public void setTriggerAt(long triggerAt) {
		this.triggerAt = triggerAt;
	}

	/**
	 * @return the triggerAt
	 */
	public long getTriggerAt() {
		return triggerAt;
	}

	/**
	 * @param actionInterval
	 *            the actionInterval to set
	 */
	public void setInterval(long actionInterval) {
		this.actionInterval = actionInterval;
	}

	/**
	 * @return the actionInterval
	 */
	public long getInterval() {
		return actionInterval;
	}

	/**
	 * @return whether the task is cancelled
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * @param action
	 *            The broadcast action of the task
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return The broadcast action of the task
	 */
	public String getAction() {
		return action;
	}

	private PendingIntent pendingIntent;

	public void setPendingIntent(PendingIntent pendingIntent) {
		this.pendingIntent = pendingIntent;
	}

	public PendingIntent getPendingIntent() {
		return pendingIntent;
	}

	public void clearPendingIntent() {
		this.pendingIntent = null;
	}

	/**
	 * @return the task id
	 */
	public String getTaskId() {
		return taskId;
	}

	public enum ScheduleMode {
		INTERVAL, DAILY
	};

	private ScheduleMode mode = ScheduleMode.INTERVAL;

	public ScheduleMode getMode() {
		return mode;
	}

	public void setMode(ScheduleMode mode) {
		this.mode = mode;
	}

	private int hourOfDay = 0;

	public int getHourOfDay() {
		return hourOfDay;
	}

	public void setHourOfDay(int hourOfDay) {
		this.hourOfDay = hourOfDay;
	}

}
