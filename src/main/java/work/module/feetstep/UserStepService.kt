/*
 * Counts steps in the background and shows today's total in an ongoing notification.
 * onStartCommand picks a sensor, trying the hardware counter before the accelerometer. It then
 * loads today's stored total, optionally goes foreground, and registers a minute-tick receiver.
 * Sensor callbacks and that receiver both post a StepUpdateTask to the main thread, which works on
 * the counters through the companion accessors. The running flag turns repeat start commands into
 * no-ops, and onDestroy saves the total and undoes the sensor, foreground and receiver setup.
 */
package work.module.feetstep

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.widget.RemoteViews

import daily.fitness.body.exercise.R

import java.util.Calendar

import com.calleto.android.DebugLog

import unnamed.EventBus
import unnamed.RateAndStepEvents
import unnamed.EventBusListener
import unnamed.ThreadUtils

import work.all.MainApp
import work.module.database.RecordManager
import work.module.remind.notify.NotifyBarReceiver

class UserStepService : Service(), EventBusListener, StepCountListener {
    /**
     * Kept so updateNotification can rebuild after editing remoteViews; it is always assigned
     * together with remoteViews.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Read and written only through the companion accessors.
     */
    private var lastSteps: Int = 0
    /**
     * Today's total shown in the notification and saved in onDestroy; it is seeded from today's
     * stored record.
     */
    private var currentSteps: Int = 0
    /**
     * Null until the first start; stopped in onDestroy.
     */
    private var stepSensor: StepSensorBase? = null
    private var notificationManager: NotificationManagerCompat? = null
    private var stepOffset: Int = 0
    /**
     * A value of 0 means not yet loaded. The goal is the denominator for the notification bar and
     * the "/goal" text, and event 3 reloads it.
     */
    private var stepGoal: Int = 0
    private var lastDate: Calendar? = null
    /**
     * While 0, each start that gets past the sensor check reloads today's record, so a day with no
     * record keeps retrying.
     */
    private var savedSteps: Int = 0
    /**
     * Snapshot of the foreground-notification setting taken in onStartCommand; it gates
     * updateNotification and buildNotification.
     */
    private var showNotification = false
    private var remoteViews: RemoteViews? = null
    /**
     * Set only at the end of a full onStartCommand; every early return leaves it false, so the
     * next start command runs setup again.
     */
    private var running: Boolean = false

    private val channelId = "STEP_ABS_WORKOUT_C_ID"
    private val notificationId = 654368950
    /**
     * A separate id keeps the goal notice from replacing the ongoing notification.
     */
    private val completeNotificationId = 654368951

    private val lock = Any()

    /**
     * Before running is set, ticks do nothing; afterwards each minute tick or clock change sends a
     * count of 0 down the same path as sensor steps.
     */
    private val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (running) {
                onStepCount(0)
            }
        }
    }

    /**
     * Start-only service: binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Loads the goal only while it is unset.
        if (stepGoal == 0) {
            stepGoal = StepUtils.getStepObjective(MainApp.getContext())
        }
        // Subscribes to the event types from getEventTypes; this is undone in onDestroy.
        EventBus.register(this)
    }

    override fun onDestroy() {
        // Cleared first so the time receiver stops posting updates during teardown.
        running = false
        // Stores the in-memory total against the current date at the moment of destruction.
        RecordManager.getInstance(MainApp.getContext()).setSteps(Calendar.getInstance(), currentSteps)
        if (stepSensor != null) {
            stepSensor!!.stopListening()
        }
        // Checks the current setting, not the showNotification snapshot taken at start.
        if (StepUtils.isForegroundNotificationOn(this)) {
            stopForeground(true)
        }
        EventBus.unregister(this)
        try {
            // unregisterReceiver throws IllegalArgumentException when onStartCommand returned
            // before registering, so the error is only logged.
            unregisterReceiver(timeReceiver)
        } catch (e: Exception) {
            DebugLog.e(e.message)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (running) {
            return START_STICKY_COMPATIBILITY  // 计步服务已经开启，直接返回
        }

        // Created once and reused by every later notify call.
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(this)
        }

        if (stepSensor == null) {
            // Tries the hardware step counter first; if its register() fails, the accelerometer
            // detector is used instead.
            stepSensor = StepCounterSensor(this, this)
            if (!(stepSensor as StepCounterSensor).register()) {
                stepSensor = AccelStepSensor(this, this)
                if (!(stepSensor as AccelStepSensor).register()) {
                    DebugLog.w("计步功能不可用！")
                    // A foreground start still owes startForeground; the notification goes again
                    // at once, as there is nothing to count.
                    createNotificationChannel(this)
                    startForeground(notificationId, NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.fp).build())
                    stopForeground(true)
                    return START_STICKY_COMPATIBILITY
                }
            }
        }

        // A null intent or a missing extra counts as false; true skips the foreground notification
        // for this start.
        val isExtraTemporary = intent?.getBooleanExtra("is_extra_temporary",false)?:false
        DebugLog.d("Step onStartCommand: $isExtraTemporary")

        if (savedSteps == 0) {
            val todayRecord = RecordManager.getInstance(this).getStepRecord(Calendar.getInstance())
            if (todayRecord != null) {
                savedSteps = todayRecord.steps
                // Both counters start from the stored total, so counting continues from what was
                // saved today.
                currentSteps = todayRecord.steps
            }
        }

        // Re-read on every full start, so a changed setting takes effect on the next start.
        showNotification = StepUtils.isForegroundNotificationOn(this)
        // The channel must exist before any notification is posted on API 26 and up.
        createNotificationChannel(this)
        if (showNotification && !isExtraTemporary) { // 额外计数不显示前台服务
            val contentIntent = Intent(NotifyBarReceiver.keys.getNotifyAction())
            contentIntent.putExtra("extra_msg_action_type", 3)
            contentIntent.setPackage(packageName)
            // toInt keeps only the low 32 bits of the current time, so each build is unlikely to
            // reuse an earlier request code.
            val pending = PendingIntent.getBroadcast(this, System.currentTimeMillis().toInt(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            // One RemoteViews serves as both the normal and the expanded content;
            // updateNotification edits it in place and re-posts.
            remoteViews = RemoteViews(packageName, R.layout.d0)
            notificationBuilder = NotificationCompat.Builder(this, channelId)

                .setContentIntent(pending)
                .setColor(resources.getColor(R.color.ea))
                .setSmallIcon(R.drawable.fp)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.fo))
                .setContentTitle(getString(R.string.fv))
                .setContentText(getString(R.string.fv))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContent(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setVibrate(null)
                .setWhen(System.currentTimeMillis())
            val notification = notificationBuilder?.build()
            // A failing startForeground is only logged, and setup goes on.
            try {
                startForeground(notificationId, notification)
                RateAndStepEvents.stepProgressShow()
            } catch (e: Exception) {
                DebugLog.e(e.message)
            }
            if (!notificationManager!!.areNotificationsEnabled()) { // 通知栏功能未开启，自动关闭前台通知
                StepUtils.setForegroundNotificationOn(this, false)
                // Event 4 is dispatched, and the method returns before the receiver is registered
                // or running is set.
                EventBus.dispatch(4)
                return START_STICKY_COMPATIBILITY
            }
        }

        // Posts the first numbers; it does nothing when notifications are off or remoteViews was
        // never created.
        updateNotification()

        val timeFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)  // 分钟改变的广播
            addAction(Intent.ACTION_TIME_CHANGED)  // 系统时间改变的广播
        }
        // Registered only here, after every early return, which is why onDestroy must tolerate a
        // receiver that was never registered.
        registerReceiver(timeReceiver, timeFilter)

        // 标记计步服务开启
        running = true

        return START_STICKY_COMPATIBILITY
    }

    // 创建通知渠道
    private fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.fv)
            val description = context.getString(R.string.fv)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.setDescription(description)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel is left untouched, so repeated starts never change its settings.
            if (notificationManager.getNotificationChannel(channelId) != null) {
                return
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Every count, from the sensor or from the time receiver, goes to StepUpdateTask on the main
     * thread rather than being handled here.
     */
    override fun onStepCount(stepCount: Int) {
        ThreadUtils.runOnMain(StepUpdateTask(this, stepCount))
    }

    private fun updateNotification() {
        if (showNotification && remoteViews != null) {
            // The bar's maximum is fixed at 100, and its value comes from StepUtils.getPercent
            // with the total and the goal.
            remoteViews?.setProgressBar(R.id.progress_horizontal, 100,
                    StepUtils.getPercent(currentSteps, stepGoal.toDouble()), false)
            remoteViews?.setTextViewText(R.id.txt_step_value, currentSteps.toString())
            // With 4200 steps and a goal of 8000, the texts read "4200" and "/8000".
            remoteViews?.setTextViewText(R.id.txt_step_objective, "/$stepGoal")

            // Posting under the same id replaces the ongoing notification instead of adding
            // another.
            notificationManager?.notify(notificationId, notificationBuilder!!.build())
        }
    }

    /**
     * Rebuilds the ongoing notification after a goal change in the same way as onStartCommand, but
     * without startForeground. It does nothing while the snapshot is off.
     */
    private fun buildNotification() {
        if (showNotification) {
            val contentIntent = Intent(NotifyBarReceiver.keys.getNotifyAction())
            contentIntent.putExtra("extra_msg_action_type", 3)
            contentIntent.setPackage(packageName)
            val pending = PendingIntent.getBroadcast(this, System.currentTimeMillis().toInt(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            remoteViews = RemoteViews(packageName, R.layout.d0)
            notificationBuilder = NotificationCompat.Builder(this, channelId)

                .setContentIntent(pending)
                .setColor(resources.getColor(R.color.ea))
                .setSmallIcon(R.drawable.fp)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.fo))
                .setContentTitle(getString(R.string.fv))
                .setContentText(getString(R.string.fv))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContent(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setVibrate(null)
                .setWhen(System.currentTimeMillis())
            updateNotification()
        }
    }

    /**
     * Posts a separate high-priority notice that removes itself when tapped; reached through
     * showCompleteNotificationStatic.
     */
    private fun showCompleteNotification() {
        val contentIntent = Intent(NotifyBarReceiver.keys.getNotifyAction())
        // Action type 4 tells the receiver this is the goal notice; the ongoing notification uses
        // 3.
        contentIntent.putExtra("extra_msg_action_type", 4)
        contentIntent.setPackage(packageName)
        val pending = PendingIntent.getBroadcast(this, System.currentTimeMillis().toInt(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setContentIntent(pending)
                .setColor(resources.getColor(R.color.ea))
                .setSmallIcon(R.drawable.fp)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.fo))
                .setContentTitle(getString(R.string.fe))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
        // If no start has created the manager yet, nothing is shown, but the event below is still
        // recorded.
        notificationManager?.notify(completeNotificationId, builder.build())
        // 记录目标达成
        RateAndStepEvents.stepFinishShow()
    }

    companion object {
        // Accessors for StepUpdateTask, which updates the counters under the service's lock.
        @JvmStatic fun getLock(service: UserStepService) = service.lock
        @JvmStatic fun getLastSteps(service: UserStepService) = service.lastSteps
        @JvmStatic fun setLastSteps(service: UserStepService, steps: Int) { service.lastSteps = steps }
        @JvmStatic fun getCurrentSteps(service: UserStepService) = service.currentSteps
        @JvmStatic fun setCurrentSteps(service: UserStepService, steps: Int) { service.currentSteps = steps }
        @JvmStatic fun getStepOffset(service: UserStepService) = service.stepOffset
        @JvmStatic fun setStepOffset(service: UserStepService, offset: Int) { service.stepOffset = offset }
        @JvmStatic fun getSavedSteps(service: UserStepService) = service.savedSteps
        @JvmStatic fun setSavedSteps(service: UserStepService, steps: Int) { service.savedSteps = steps }
        @JvmStatic fun getLastDate(service: UserStepService) = service.lastDate
        @JvmStatic fun setLastDate(service: UserStepService, date: Calendar) { service.lastDate = date }
        @JvmStatic fun getStepGoal(service: UserStepService) = service.stepGoal
        @JvmStatic fun refreshNotification(service: UserStepService) = service.updateNotification()
        @JvmStatic fun showCompleteNotificationStatic(service: UserStepService) = service.showCompleteNotification()
    }


    override fun onEvent(eventId: Int, vararg args: Any?) {
        when (eventId) {
            // Reloads the goal and rebuilds the notification so the new target shows at once;
            // other ids are ignored.
            3 -> {
                stepGoal = StepUtils.getStepObjective(MainApp.getContext())
                buildNotification()
            }
        }
    }

    override fun getEventTypes(): IntArray? {
        // Only event 3 is subscribed, which matches the single case in onEvent.
        return intArrayOf(3)
    }

}
