/*
 * Decides whether a remotely configured message may be shown, loads its images, posts it as a
 * single custom-layout notification, and handles taps on it. As a ConfigListener, onMessageEvent
 * passes the message's id list and this object to AlarmScheduler. run fetches the config, filters
 * it through isAllowed and stores it in the shared message field. Image loads finish
 * asynchronously in Glide targets that call back into showNotification, so message must be set
 * before a load starts. Taps arrive in onReceive as broadcasts and are resolved against that same
 * field.
 */
package com.evronia.tikit.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.evronia.tikit.TikitText;
import com.evronia.tikit.scheduler.AlarmScheduler;
import com.bumptech.glide.Glide;
import com.calleto.android.DebugLog;
import com.calleto.android.MarketLauncher;
import com.calleto.android.PreferenceStore;

import java.util.ArrayList;

import unnamed.ABTestManager;
import unnamed.ConfigListener;

public class MessageController extends BroadcastReceiver implements Runnable, ConfigListener {
    private static final String LOG_TAG = TikitText.decode("");
    private static final String TOPIC_KEY = TikitText.decode("");
    private static final String CHANNEL_NAME = TikitText.decode("");
    private static final String CHANNEL_DESCRIPTION = TikitText.decode("");
    private static final String PREF_KEY = TikitText.decode("");
    private static final String DELIMITER = TikitText.decode("");
    private String dismissAction;
    /**
     * The config id this controller serves; events for other ids are ignored, and it is stamped
     * onto each fetched MessageInfo so reports carry it.
     */
    private int messageId = 0;
    /**
     * The last message that passed isAllowed; the Glide targets and onReceive read it instead of
     * receiving it as a parameter.
     */
    MessageInfo message;
    private String contentAction;
    /**
     * Holds the show counter under PREF_KEY, which recordShow increments and canShow checks
     * against maxCount.
     */
    private PreferenceStore store;
    Context context;
    private ArrayList<MessageClickListener> listeners = new ArrayList<>();

    /**
     * For a body tap on a message with actionType 1, opens the market page given by groupKey and
     * reports the click; for any other actionType, passes content to each listener. With no stored
     * message, a tap does nothing, and a null action simply fails the equals match.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (this.contentAction.equals(action)) {
                if (this.message != null) {
                    if (this.message.actionType == 1) {
                        MarketLauncher.open(this.context, this.message.groupKey, true);
                        MessageUtils.report(TikitText.decode(""), this.message.messageId + "", this.message.source, this.message.link, this.message.getGroupId());
                    } else {
                        for (MessageClickListener listener : this.listeners) {
                            listener.onMessageClick(this.message.content);
                        }
                    }
                }
            } else {
                this.dismissAction.equals(action);
            }
        }

    }

    /**
     * Config filters checked in order, where the first failure returns false. state must be
     * exactly 1, the interval from expireHours must have passed, isExcluded must be false for
     * ignoreKey, and isIncluded must be true for extra. For example, expireHours 6 asks whether
     * 21,600,000 ms have passed.
     */
    private static boolean shouldShow(Context context, MessageInfo message) {
        if (message.state != 1) {
            if (DebugLog.isEnabled()) {
                DebugLog.i(LOG_TAG, TikitText.decode(""));
            }

            return false;
        } else if (!MessageUtils.isIntervalPassed(message.expireHours * DateUtils.HOUR_IN_MILLIS)) {
            // expireHours is given in hours, the check takes milliseconds
            if (DebugLog.isEnabled()) {
                DebugLog.i(LOG_TAG, TikitText.decode(""));
            }

            return false;
        } else if (MessageUtils.isExcluded(context, message.ignoreKey)) {
            return false;
        } else if (!MessageUtils.isIncluded(context, message.extra)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds the show cap and the system setting to shouldShow. Only the last check, notifications
     * disabled for the app, is reported, so that report counts messages that were otherwise
     * eligible.
     */
    private boolean isAllowed(MessageInfo message) {
        if (!shouldShow(this.context, message)) {
            return false;
        } else if (!MessageUtils.canShow(this.store, PREF_KEY, message.maxCount)) {
            return false;
        } else if (!NotificationManagerCompat.from(this.context).areNotificationsEnabled()) {
            MessageUtils.report(TikitText.decode(""), message.messageId + "", message.source, message.link, message.getGroupId());
            return false;
        } else {
            return true;
        }
    }

    /**
     * The common end point of the image targets and showIconNotification. It counts the show
     * toward maxCount first, then builds and posts, then reports the impression; both bitmaps keep
     * their positions when passed to buildNotification.
     */
    final void showNotification(MessageInfo message, Bitmap smallIcon, Bitmap largeIcon) {
        MessageUtils.recordShow(this.store, PREF_KEY);
        this.buildNotification(message, smallIcon, largeIcon);
        MessageUtils.report(TikitText.decode(""), message.messageId + "", message.source, message.link, message.getGroupId());
    }

    /**
     * The image path for messages whose actionType is not 1. Empty content stops with only a log.
     * Style 4 loads bigPictureUrl into a BigPictureTarget, and any other style loads iconUrl into
     * a ContentIconTarget. An empty URL returns before any load, so nothing is posted on that
     * path.
     */
    private void loadImage() {
        if (TextUtils.isEmpty(this.message.content)) {
            if (DebugLog.isEnabled()) {
                DebugLog.i(LOG_TAG, TikitText.decode(""));
            }

        } else {
            if (this.message.style == 4) {
                if (TextUtils.isEmpty(this.message.bigPictureUrl)) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.d(LOG_TAG, TikitText.decode(""));
                    }

                    return;
                }

                Glide.with(this.context).load(this.message.bigPictureUrl).asBitmap().into(new BigPictureTarget(this));
            } else {
                if (TextUtils.isEmpty(this.message.iconUrl)) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.d(LOG_TAG, TikitText.decode(""));
                    }

                    return;
                }

                Glide.with(this.context).load(this.message.iconUrl).asBitmap().into(new ContentIconTarget(this));
            }

        }
    }

    /**
     * The path for actionType 1, where groupKey is the market target opened on tap, so an empty
     * groupKey stops without posting. With no iconUrl the notification is posted at once without
     * bitmaps; otherwise LargeIconTarget posts it once the load ends.
     */
    private void showIconNotification() {
        if (TextUtils.isEmpty(this.message.groupKey)) {
            if (DebugLog.isEnabled()) {
                DebugLog.i(LOG_TAG, TikitText.decode(""));
            }

        } else if (TextUtils.isEmpty(this.message.iconUrl)) {
            if (DebugLog.isEnabled()) {
                DebugLog.d(LOG_TAG, TikitText.decode(""));
            }

            this.showNotification(this.message, null, null);
        } else {
            Glide.with(this.context).load(this.message.iconUrl).asBitmap().into(new LargeIconTarget(this));
        }
    }

    /**
     * Builds a RemoteViews notification and posts it under the fixed id 22. The layout follows
     * style: 2, 3 and 4 have their own layouts, and any other value, including the parsing default
     * 1, uses the default layout. Title and text go into the collapsed view for every style.
     */
    public void buildNotification(MessageInfo message, Bitmap largeIcon, Bitmap bigPicture) {
        NotificationManager manager = (NotificationManager) this.context.getSystemService(TikitText.decode(""));
        if (manager != null) {
            // Clears the previous post first, so only one notification from this controller is
            // visible at a time.
            this.cancelNotification();
            RemoteViews contentView = null;
            RemoteViews bigContentView = null;
            int defaults = 0;
            if (message.style == 2) {
                contentView = new RemoteViews(this.context.getPackageName(), com.evronia.tikit.R.layout.notification_style2);
            } else if (message.style == 3) {
                contentView = new RemoteViews(this.context.getPackageName(), com.evronia.tikit.R.layout.notification_style3);
                // The expanded view of style 3 is a separate layout, so it gets its own title,
                // text and bitmaps.
                bigContentView = new RemoteViews(this.context.getPackageName(), com.evronia.tikit.R.layout.notification_style3_big);
                bigContentView.setTextViewText(com.evronia.tikit.R.id.notification_title, message.title);
                bigContentView.setTextViewText(com.evronia.tikit.R.id.notification_text, message.text);
                if (largeIcon != null) {
                    bigContentView.setImageViewBitmap(com.evronia.tikit.R.id.notification_icon, largeIcon);
                }

                if (bigPicture != null) {
                    bigContentView.setImageViewBitmap(com.evronia.tikit.R.id.notification_image, bigPicture);
                }
            } else if (message.style == 4) {
                contentView = new RemoteViews(this.context.getPackageName(), com.evronia.tikit.R.layout.notification_style4);
                if (bigPicture != null) {
                    contentView.setImageViewBitmap(com.evronia.tikit.R.id.notification_image, bigPicture);
                }
            } else {
                contentView = new RemoteViews(this.context.getPackageName(), com.evronia.tikit.R.layout.notification_default);
            }

            contentView.setTextViewText(com.evronia.tikit.R.id.notification_title, message.title);
            contentView.setTextViewText(com.evronia.tikit.R.id.notification_text, message.text);
            // When a bitmap is null, the layout's own image stays in place.
            if (largeIcon != null) {
                contentView.setImageViewBitmap(com.evronia.tikit.R.id.notification_icon, largeIcon);
            }

            Intent contentIntent = new Intent(this.contentAction);
            // Request code 0 with FLAG_UPDATE_CURRENT means each post reuses and updates the same
            // PendingIntent for this action instead of creating new ones.
            PendingIntent contentPendingIntent = PendingIntent.getBroadcast(this.context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent deleteIntent = new Intent(this.dismissAction);
            // defaults is a bitmask; for example, light and sound on gives DEFAULT_LIGHTS |
            // DEFAULT_SOUND = 4 | 1 = 5.
            if (message.isLight()) {
                defaults |= Notification.DEFAULT_LIGHTS;
            }

            if (message.isVibrate()) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }

            if (message.isSound()) {
                defaults |= Notification.DEFAULT_SOUND;
            }

            PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this.context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = TikitText.decode("");
            // On Android 8.0 and later, a notification naming a channel that was never created is
            // not shown, so the channel is registered before the builder uses its id.
            this.createChannel(manager, channelId);
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(this.context, channelId);
            } else {
                builder = new NotificationCompat.Builder(this.context);
            }

            if (bigContentView != null) {
                builder.setCustomBigContentView(bigContentView);
            }

            // Auto-cancel removes the notification once it is tapped, and the delete intent fires
            // when the user dismisses it instead.
            Notification notification = builder.setCustomContentView(contentView).setDefaults(defaults).setSmallIcon(com.evronia.tikit.R.drawable.notification_small_icon).setWhen(System.currentTimeMillis()).setTicker("").setAutoCancel(true).setContentIntent(contentPendingIntent).setDeleteIntent(deletePendingIntent).build();

            try {
                // Posting failures are printed and not rethrown, so showNotification still goes on
                // to report.
                manager.notify(22, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void cancelNotification() {
        if (DebugLog.isEnabled()) {
            DebugLog.d(LOG_TAG, TikitText.decode(""));
        }

        NotificationManager manager = (NotificationManager) this.context.getSystemService(TikitText.decode(""));
        if (manager != null) {
            manager.cancel(22);
        }

    }

    /**
     * Registers the channel only on API 26 and later. Repeating this before every post works
     * because re-creating an existing channel id only updates its name and description.
     */
    private void createChannel(NotificationManager manager, String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, TikitText.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(TikitText.decode(""));
            manager.createNotificationChannel(channel);
        }

    }

    /**
     * Only events for this controller's messageId are used, and a missing config does nothing. The
     * id list is synced with AlarmScheduler whether or not the event is expired; expired only
     * suppresses the report.
     */
    @Override
    public void onMessageEvent(int messageId, boolean expired) {
        if (messageId == this.messageId) {
            MessageInfo msgInfo = ABTestManager.getInstance().getConfig(this.messageId, MessageInfo.class);
            if (msgInfo != null) {
                msgInfo.messageId = this.messageId;
                // An empty idList splits into one empty string, not an empty array.
                String[] instanceIds = msgInfo.idList.split(DELIMITER);
                AlarmScheduler.getInstance(this.context).syncHourlyTasks(instanceIds, TOPIC_KEY, this);
                if (!expired) {
                    MessageUtils.report(TikitText.decode(""), msgInfo.messageId + "", msgInfo.source, msgInfo.link, msgInfo.getGroupId());
                }

            }
        }
    }

    /**
     * Fetches the config, stamps messageId onto it and, only if isAllowed passes, stores it before
     * starting the icon or image path. A rejected config leaves the previous message in place.
     */
    @Override
    public void run() {
        if (DebugLog.isEnabled()) {
            DebugLog.i(LOG_TAG, TikitText.decode(""));
        }

        MessageInfo message = ABTestManager.getInstance().getConfig(this.messageId, MessageInfo.class);
        if (message != null) {
            message.messageId = this.messageId;
            if (this.isAllowed(message)) {
                this.message = message;
                if (message.actionType == 1) {
                    this.showIconNotification();
                } else {
                    this.loadImage();
                }
            }

        }
    }
}
