/*
 * Keeps an ongoing foreground notification that shows today's water intake against the daily goal.
 * onCreate registers the drink and update broadcast receiver into the shared
 * NotificationReceiverHelper slot, makes sure the silent notification channel exists, and posts
 * the first notification. Every later start command rebuilds the views from WaterData and reposts
 * under the same id, which is how updates reach the screen. onDestroy releases the receiver slot,
 * and callers go through start or requestUpdate, which both just start the service.
 */
package com.android.waterplan.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews

import kotlin.Pair

import androidx.core.app.NotificationCompat

import core.NotificationActionReceiver
import core.NotificationReceiverHelper

import prefs.UserPrefs

import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterData
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import brirora.waterreminder.watertrackerapp.drinkwater.utils.CapacityUtils

import strings.StringDecoder

class ForegroundNotificationService : Service() {

    /**
     * Set to the service itself at construction; channel lookup, receiver registration and the
     * notification builder all go through it.
     */
    var context: Context = this

    /**
     * Builds a small and a big layout from the current WaterData, giving both the same icon and
     * the same tip or progress content, and returns them as first (small) and second (big).
     */
    fun buildRemoteViews(): Pair<RemoteViews, RemoteViews> {
        val notification = RemoteViews(packageName, R.layout.layout_foreground_notification)
        val notificationBig =
            RemoteViews(packageName, R.layout.layout_foreground_notification_big)

        notification.setTextViewText(R.id.tvDrink, getString(R.string.drink))
        notificationBig.setTextViewText(R.id.tvDrink, getString(R.string.drink))

        // The goal is converted to float so that 1200 of 2000 gives 0.6 rather than integer 0.
        val progress = WaterData.getCurrentIntake() / WaterData.getDailyGoal().toFloat()
        // Picks one of six cup icons by fraction, each branch taking values up to its bound: 0.6
        // lands on icon_n_cap_3, exactly 0.3 on icon_n_cap_1, and anything above 0.9, including
        // over-goal intake such as 1.2, on icon_n_cap_5.
        val drawableRes = when {
            progress == 0f -> {
                R.drawable.icon_n_cap_0
            }

            progress <= 0.3f -> {
                R.drawable.icon_n_cap_1
            }

            progress <= 0.5f -> {
                R.drawable.icon_n_cap_2
            }

            progress <= 0.7f -> {
                R.drawable.icon_n_cap_3
            }

            progress <= 0.9f -> {
                R.drawable.icon_n_cap_4
            }

            else -> {
                R.drawable.icon_n_cap_5
            }
        }
        notification.setImageViewResource(R.id.ivCap, drawableRes)
        notificationBig.setImageViewResource(R.id.ivCap, drawableRes)

        // With nothing drunk yet, the tip row replaces the intake row; otherwise it is the
        // reverse, so only one of the two rows is visible.
        if (WaterData.getCurrentIntake() == 0.toLong()) {
            notification.setTextViewText(R.id.tvTips, getString(R.string.drink_today_2_gpt))
            notification.setViewVisibility(R.id.vTips, View.VISIBLE)
            notification.setViewVisibility(R.id.vWater, View.GONE)

            notificationBig.setTextViewText(R.id.tvTips, getString(R.string.drink_today_2_gpt))
            notificationBig.setViewVisibility(R.id.vTips, View.VISIBLE)
            notificationBig.setViewVisibility(R.id.vWater, View.GONE)
        } else {
            notification.setViewVisibility(R.id.vTips, View.GONE)
            notification.setViewVisibility(R.id.vWater, View.VISIBLE)

            notification.setTextViewText(R.id.tvWater, CapacityUtils.formatIntake(WaterData.getCurrentIntake()))
            notification.setTextViewText(
                R.id.tvTotal, CapacityUtils.formatTotal(
                    WaterData.getDailyGoal(), false
                )
            )
            // The bar takes Int max and progress, so goal and intake are narrowed from Long;
            // intake above the goal shows a full bar.
            notification.setProgressBar(
                R.id.pb,
                WaterData.getDailyGoal().toInt(),
                WaterData.getCurrentIntake().toInt(),
                false
            )

            notificationBig.setViewVisibility(R.id.vTips, View.GONE)
            notificationBig.setViewVisibility(R.id.vWater, View.VISIBLE)
            notificationBig.setTextViewText(
                R.id.tvWater, CapacityUtils.formatIntake(
                    WaterData.getCurrentIntake()
                )
            )
            notificationBig.setTextViewText(
                R.id.tvTotal, CapacityUtils.formatTotal(
                    WaterData.getDailyGoal(), false
                )
            )
            notificationBig.setProgressBar(
                R.id.pb,
                WaterData.getDailyGoal().toInt(),
                WaterData.getCurrentIntake().toInt(),
                false
            )
        }
        return Pair(notification, notificationBig)
    }

    /**
     * Wraps the small view in a decorated custom notification and promotes the service to the
     * foreground with it.
     */
    fun showNotification(remoteViews: Pair<RemoteViews, RemoteViews>) {
        // 1. 定义点击行为
        val contentPendingIntent = if (UserPrefs.isGuideFinished()) {
            // Once the guide is finished a tap opens MainActivity; otherwise it opens the new-user
            // guide.
            MainActivity.createPendingIntent(
                this,
                StringDecoder.decode("", ""),
                100
            )
        } else {
            // FLAG_UPDATE_CURRENT makes a repeated post reuse and refresh one PendingIntent, and a
            // mutability flag such as FLAG_IMMUTABLE is required on Android 12 and later.
            PendingIntent.getActivity(
                this, 100, Intent(this, NewUserGuideActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // Built the same way as the channel id in onCreate, so the notification posts to the
        // channel created there.
        val CHANNEL_ID =
            "${context.packageName}${StringDecoder.decode("", "")}"

        // 2. 定义通知对象
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)

        notification.setSmallIcon(R.drawable.icon_notification_logo)

        notification.setContentIntent(contentPendingIntent)
        notification.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notification.setCustomContentView(remoteViews.first)

        // VISIBILITY_SECRET keeps the notification off the lock screen entirely.
        notification.setVisibility(NotificationCompat.VISIBILITY_SECRET)

        // Not auto-cancelled and marked ongoing, so a tap or a swipe does not remove it while the
        // service runs.
        notification.setAutoCancel(false)
        notification.setOngoing(true)

        // 4. 开启前台服务
        try {
            // Id 100 is reused on each call, so every rebuild replaces the one notification
            // instead of adding another; a failure here is only printed, not rethrown.
            startForeground(100, notification.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters here: the receiver is registered before the first post, and the channel must
     * exist before showNotification uses it.
     */
    override fun onCreate() {
        super.onCreate()

        // 1. 注册通知栏广播
        NotificationReceiverHelper.receiver = NotificationActionReceiver(context)
        val filter = IntentFilter()
        filter.addAction(NotificationReceiverHelper.ACTION_DRINK)
        filter.addAction(NotificationReceiverHelper.ACTION_UPDATE)
        // The receiver is kept in the shared NotificationReceiverHelper slot so onDestroy can find
        // and unregister it, and refresh runs right after registering.
        context.registerReceiver(NotificationReceiverHelper.receiver, filter)
        NotificationReceiverHelper.refresh()

        // 2. 创建前台通知通道
        val manager = context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
        // The channel is created only when none with this id exists yet, so later service starts
        // leave its settings alone.
        if (manager.getNotificationChannel(
                context.packageName + StringDecoder.decode("", "")
            ) == null
        ) {
            val notifyChannel = NotificationChannel(
                context.packageName + StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Default importance but no vibration, lights or sound, so the frequent reposts of the
            // ongoing notification stay silent.
            notifyChannel.enableVibration(false)
            notifyChannel.enableLights(false)
            notifyChannel.setSound(null, null)
            notifyChannel.description = StringDecoder.decode("", "")
            manager.createNotificationChannel(notifyChannel)
        }

        // onStartCommand repeats this right after, replacing the notification under the same id.
        showNotification(buildRemoteViews())
    }

    override fun onDestroy() {
        // 1. 反注册
        val receiver = NotificationReceiverHelper.receiver
        // The null check and the reset below prevent a second unregister of the same receiver,
        // which would throw IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver)
            NotificationReceiverHelper.receiver = null
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reads WaterData fresh each time and returns the base class's restart mode.
        showNotification(buildRemoteViews())
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Null means the service cannot be bound; only start commands drive it.
        return null
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ForegroundNotificationService::class.java)
            try {
                // startForegroundService obliges the service to call startForeground soon after,
                // which showNotification does in both onCreate and onStartCommand; start failures
                // such as background-start limits are only printed.
                context.startForegroundService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Refreshes the ongoing notification: the service redraws it on each start command.
        @JvmStatic
        fun requestUpdate(context: Context) {
            start(context)
        }

        /** The context the service works in (its lazily made value): the service itself. */
        @JvmStatic
        fun createLazyValue(service: ForegroundNotificationService): Context = service
    }
}
