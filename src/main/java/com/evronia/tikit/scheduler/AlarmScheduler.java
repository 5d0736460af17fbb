/*
 * Keeps one AlarmManager-backed scheduler per process that maps task ids to holders, each pairing
 * a Task with a TaskReceiver registered at runtime. schedule registers a receiver for the task's
 * action the first time an id is seen. It then builds a package-restricted broadcast PendingIntent
 * carrying the id and sets a wall-clock alarm for the task's trigger time. cancel and
 * syncHourlyTasks remove holders, mark the task cancelled, cancel its alarm and unregister its
 * receiver. The holders map is shared with TaskReceiver, and each check-then-act step on it locks
 * the map itself.
 */
package com.evronia.tikit.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.evronia.tikit.TikitText;
import com.calleto.android.DebugLog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Scheduler for tasks in Android OS.
 */
public class AlarmScheduler {

	private final static String tag = TikitText.decode("");

	private static AlarmScheduler instance = null;
	// This is a singleton class.
	private AlarmScheduler(Context context) {
		// A null context leaves context, alarmManager and holders null, so schedule, cancel and
		// syncHourlyTasks then return without doing anything.
		if (context == null)
			return;
		this.context = context;
		alarmManager = (AlarmManager) context
				.getSystemService(TikitText.decode(""));
		holders = new ConcurrentHashMap<String, TaskHolder>();
	}

	/**
	 * The first call fixes the instance, and the context passed on later calls is ignored, so a
	 * null context on the first call disables the scheduler for the process.
	 */
	public static synchronized AlarmScheduler
			getInstance(Context context) {
		if (instance == null) {
			instance = new AlarmScheduler(context);
		}
		return instance;
	}

	private AlarmManager alarmManager;

	private Context context;

	/**
	 * Package-private so TaskReceiver can look tasks up by id; it is locked on itself for compound
	 * steps even though the map is concurrent.
	 */
	ConcurrentHashMap<String, TaskHolder> holders;

	/**
	 * Each holder gets its own receiver filtered on the task's action; from Android 13 on it is
	 * registered as not exported, so other apps cannot reach it.
	 */
	private TaskHolder createHolder(Task task, Context context) {
		TaskReceiver r = new TaskReceiver(this);
		IntentFilter filter = new IntentFilter(task.getAction());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(r, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(r, filter);
		}
		return new TaskHolder(this, task, r);
	}

	/**
	 * Schedule the alarm of a task. A receiver is registered only once per
	 * task id.
	 * 
	 * @param task
	 *            the task to schedule.
	 */
	public void schedule(Task task) {
		if (context == null || alarmManager == null)
			return;
		if (task == null || TextUtils.isEmpty(task.getAction())) {
			return;
		}
		if (holders == null)
			return;
		// The containsKey and put run under the lock so two concurrent calls for one id cannot
		// register two receivers; scheduling a known id again only resets the alarm and keeps the
		// Task first stored in its holder.
		synchronized (holders) {
			if (!holders.containsKey(task.getTaskId())) {
				TaskHolder holder = createHolder(task, this.context);
				holders.put(task.getTaskId(), holder);
			}
		}
		Intent intent = new Intent(task.getAction());
		// Restricting the intent to this package keeps the broadcast inside the app.
		intent.setPackage(context.getPackageName());
		intent.putExtra(TikitText.decode(""), task.getTaskId());
		// With request code 0 and FLAG_UPDATE_CURRENT, intents differing only in action still get
		// separate PendingIntents, while rescheduling the same action reuses one and updates its
		// extras.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Kept on the task so cancel can later hand the same PendingIntent to AlarmManager.cancel.
		task.setPendingIntent(pendingIntent);
		long triggerAt = task.getTriggerAt();
		try {
			// RTC uses wall-clock time and does not wake the device; a trigger time already past
			// fires promptly. On SecurityException the failure is only logged and the holder stays
			// registered with no alarm.
			alarmManager.set(AlarmManager.RTC, triggerAt, pendingIntent);
		} catch (SecurityException se) {
			DebugLog.log(tag, TikitText.decode(""));
		}
	}

	/**
	 * Cancel alarm with the specified task id.
	 * 
	 * @param taskId
	 *            the id of the task to cancel
	 */
	public void cancel(String taskId) {
		if (TextUtils.isEmpty(taskId))
			return;
		if (holders == null)
			return;
		TaskHolder holder = null;
		// Removing under the lock first means a concurrent cancel of the same id gets null and
		// returns, so the receiver is unregistered once.
		synchronized (holders) {
			holder = holders.remove(taskId);
		}
		if (holder == null)
			return;
		Task task = holder.task;
		if (task != null) {
			if (DebugLog.isEnabled()) {
				DebugLog.logParts(tag, TikitText.decode(""), taskId);
			}
			// Marking the task cancelled makes TaskReceiver ignore a broadcast that is already on
			// its way.
			task.setCancelled(true);
			PendingIntent intent = task.getPendingIntent();
			if (intent != null) {
				if (alarmManager != null) {
					alarmManager.cancel(intent);
				}
			}
			task.clearPendingIntent();
		}
		BroadcastReceiver receiver = holder.receiver;
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}

	/**
	 * Reconciles tasks whose ids start with prefix against hourArr: ids not equal to prefix plus a
	 * listed hour are cancelled, and each listed hour 0 to 23 lacking a task gets a new daily
	 * RunnableTask running runnable. Example: prefix "h", existing "h3" and "h9", hourArr
	 * {"9","14"} cancels h3, keeps h9 and creates h14; a null hourArr cancels every prefixed task.
	 */
	public void syncHourlyTasks(String[] hourArr, String prefix, Runnable runnable) {
		if (holders == null)
			return;
		synchronized (holders) {
			if (DebugLog.isEnabled()) {
				DebugLog.log(tag,
						TikitText.decode(""));
			}
			// Removing entries from a ConcurrentHashMap while iterating its key set does not
			// throw; the iteration is weakly consistent.
			for (String taskId : holders.keySet()) {
				if (!taskId.startsWith(prefix)) {
					if (DebugLog.isEnabled()) {
						DebugLog.log(tag, TikitText.decode("") + taskId);
					}
					continue;
				}
				// tasks whose hour is not in hourArr are cancelled
				boolean cancel = true;
				if (hourArr != null) {
					for (String hourAtHand : hourArr) {
						// Matching is on exact strings, so "09" and "9" give different ids.
						if (TextUtils.equals(prefix + hourAtHand, taskId)) {
							cancel = false;
						}
					}
				}
				if (cancel) {
					if (DebugLog.isEnabled()) {
						DebugLog.log(tag,
								TikitText.decode("")
										+ taskId);
					}
					TaskHolder holder = holders.remove(taskId);
					if (holder != null) {
						Task task = holder.task;
						if (task != null) {
							task.setCancelled(true);
							PendingIntent intent = task.getPendingIntent();
							if (intent != null) {
								if (alarmManager != null) {
									alarmManager.cancel(intent);
								}
							}
							task.clearPendingIntent();
						}
						BroadcastReceiver receiver = holder.receiver;
						if (receiver != null) {
							context.unregisterReceiver(receiver);
						}
					}
					continue;
				}
				if (DebugLog.isEnabled()) {
					DebugLog.log(tag, TikitText.decode("") + taskId);
				}
			}
			if (DebugLog.isEnabled()) {
				DebugLog.log(tag,
						TikitText.decode(""));
				DebugLog.log(tag,
						TikitText.decode(""));
			}
			if (hourArr != null)
				for (String hourAtHand : hourArr) {
					int hourOfDay = -1;
					try {
						// Hours that fail to parse or fall outside 0 to 23 are skipped rather than
						// scheduled.
						hourOfDay = Integer.parseInt(hourAtHand);
						if (hourOfDay < 0 || hourOfDay > 23) {
							if (DebugLog.isEnabled()) {
								DebugLog.log(tag,
										TikitText.decode("")
												+ hourAtHand);
							}
							continue;
						}
					} catch (Exception e) {
						if (DebugLog.isEnabled()) {
							DebugLog.log(tag, TikitText.decode("")
									+ hourAtHand);
						}
						continue;
					}
					String taskId = prefix + hourAtHand;
					if (holders.containsKey(taskId)) {
						if (DebugLog.isEnabled()) {
							DebugLog.log(tag,
									TikitText.decode("")
											+ taskId);
						}
					} else {
						if (DebugLog.isEnabled()) {
							DebugLog.log(tag,
									TikitText.decode("") + taskId);
						}
						// No trigger time is set, so triggerAt stays 0 and the first alarm fires
						// at once; TaskReceiver then computes the real hour.
						Task newTask = new RunnableTask(this, context, runnable);
						newTask.setMode(Task.ScheduleMode.DAILY);
						newTask.setHourOfDay(Integer.parseInt(hourAtHand));
						newTask.setAction(taskId);
						newTask.setTaskId(taskId);
						// schedule takes the holders lock again, which the running thread already
						// holds; Java monitors are reentrant, so this does not block.
						AlarmScheduler.getInstance(context).schedule(newTask);
					}
				}
			if (DebugLog.isEnabled()) {
				DebugLog.log(tag,
						TikitText.decode(""));
			}
		}
	}

	/**
	 * Null tasks are ignored; otherwise this is cancel on the task's id.
	 */
	public void cancelTask(Task task) {
		if (task != null) {
			cancel(task.getTaskId());
		}
	}
}
