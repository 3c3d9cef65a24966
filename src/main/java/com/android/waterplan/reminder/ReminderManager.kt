/*
 * Schedules and delivers drink-water reminders: scheduling goes to a ReminderScheduler, and
 * showReminder decides when a reminder fires whether to post a full-screen notification or play an
 * in-app sound and vibration. The three posting methods (full-screen reminder, upgrade notice,
 * polling notice) each call initChannel for their channel id before notify, and use fixed ids 101,
 * 104 and 102 in that order, so a new post replaces the previous one with the same id. Sound
 * auditions share the mediaPlayer field and release it before each new play, while the reminder
 * sound uses its own local player. Volume percentages map linearly to MediaPlayer volume, so a
 * progress of 70 becomes 0.7.
 */
package com.android.waterplan.reminder

import androidx.core.app.NotificationCompat
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.RemoteViews
import com.android.waterplan.R
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.data.SoundEffect
import com.android.waterplan.utils.AppLifecycleObserver
import com.android.waterplan.utils.ReminderUtils
import com.android.waterplan.utils.RomInfoUtils
import app.core.EventTracker
import app.core.WaterUtils
import util.AppUtils as CoroutineUtilsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.launch.PostNotificationPermission as NotificationPermissionUtils
import provider.SPClientProvider
import com.android.waterplan.utils.AppStatusTracker as ActivityStack
import app.water.AppPreferences
import app.water.InsightData
import app.water.WaterStore as UserBloodHelper
import strings.StringDecoder as AppUtils
import text.StringHelper
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.RoutingActivity
import locale.LocaleContext as ContextUtils
import java.util.ArrayList
import java.util.LinkedList
import java.util.Random

/**
 * Each instance owns its own mutex and mediaPlayer, so auditions on two instances are not
 * serialized against each other.
 */
class ReminderManager(val context: Context) {

    /**
     * Only auditionNotificationSoundAsync takes this lock, so overlapping auditions release and
     * recreate mediaPlayer one at a time.
     */
    private val mutex = Mutex()

    /**
     * Built from the same context; scheduleDrinkReminder and sync both forward to it.
     */
    private val reminderScheduler = ReminderScheduler(context)
    /**
     * Holds the current audition player, or null when none is active; releaseMediaPlayer stops it
     * and sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    /** 初始化所有提醒
     * 开关关闭:不进行初始化  否则初始化
     */
    fun initReminders() {
        // When the master switch is off, the method logs and returns without calling the
        // scheduler, so any existing schedule is neither set nor cleared here.
        val needInIt = ReminderStore.switch
        if (!needInIt) {
            AppLogger.logger.warn(AppUtils.decode("", ""))

            return
        }
        scheduleDrinkReminder()
    }

    /**
     * 安排下一次饮水提醒的定时任务
     */
    fun scheduleDrinkReminder(isClean: Boolean = false) = reminderScheduler.scheduleDrinkReminder(isClean)

    /**
     * Removes notification 101, which sendNotificationFullScreen posts as ongoing; any Throwable,
     * including a failed cast of the system service, is swallowed, so callers never see a failure.
     */
    fun cancelDrinkNotification() {
        try {
            val nm = context.getSystemService(AppUtils.decode("", "")) as NotificationManager
            nm.cancel(101)
        } catch (_: Throwable) {
        }
    }

    /**
     * The default index is read from ReminderStore at call time; the audition runs on the IO
     * dispatcher inside the mutex.
     */
    fun auditionNotificationSoundAsync(progress: Int, index: Int = ReminderStore.soundEffectIndex) {
        GlobalScope.launch(Dispatchers.IO) {
            mutex.withLock {
                auditionNotificationSound(progress, index)
            }
        }
    }

    /**
     * Releases the previous player first, so a new audition cuts off one that is still playing;
     * nothing plays during a call or while the phone is ringing.
     */
    private fun auditionNotificationSound(progress: Int, index: Int) {
        releaseMediaPlayer() // 释放现有资源
        // 通话或响铃时不播放
        val audioManager = context.getSystemService(AppUtils.decode("", "")) as AudioManager
        if (audioManager.mode == AudioManager.MODE_IN_CALL || audioManager.mode == AudioManager.MODE_RINGTONE) {
            return
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, which leaves
        // mediaPlayer null and plays nothing.
        mediaPlayer = MediaPlayer.create(context, SoundEffect.getId(index))?.apply {
            // 设置音量和播放模式
            val volume = 1 - (100 - progress) / 100.0f
            setVolume(volume, volume)
            isLooping = false // 不循环播放
            start()
        }
    }

    /**
     * Runs on the caller's thread without the mutex and returns before sound starts, because the
     * player is prepared asynchronously and started from the prepared listener. The progress
     * argument sets only the volume; the sound always comes from the stored
     * ReminderStore.soundEffectIndex.
     */
    fun playNotificationSoundByPrepareAsync(progress: Int) {
        releaseMediaPlayer() // 释放现有资源

        // 通话或响铃时不播放
        val audioManager = context.getSystemService(AppUtils.decode("", "")) as AudioManager
        if (audioManager.mode == AudioManager.MODE_IN_CALL || audioManager.mode == AudioManager.MODE_RINGTONE) {
            return
        }
        val player = MediaPlayer()
        // Stored before it is configured, so a later releaseMediaPlayer can reach it even if
        // preparation never finishes.
        mediaPlayer = player
        player.apply {
            setOnPreparedListener {
                it.start()
            }
            val volume = 1 - (100 - progress) / 100.0f
            setVolume(volume, volume)
            isLooping = false // 不循环播放
            // The URI is a decoded prefix, then the package name, then the raw resource id from
            // SoundEffect.getId.
            val uri =
                Uri.parse(AppUtils.decode("", "") + context.getPackageName()
                        + "" + SoundEffect.getId(ReminderStore.soundEffectIndex))
            try {
                setDataSource(context, uri)
            } catch (e: Exception) {
                // On a failed setDataSource, the unprepared player stays in mediaPlayer until the
                // next releaseMediaPlayer.
                return
            }
            prepareAsync()

        }
    }


    /**
     * Used for the in-app reminder sound. It keeps its player in a local variable rather than in
     * mediaPlayer, so auditions and releaseMediaPlayer never touch it, and it frees that player
     * itself after the clip's duration.
     */
    private fun playNotificationSoundAsync() {
        GlobalScope.launch(Dispatchers.IO) {
            // 通话或响铃时不播放
            val audioManager = context.getSystemService(AppUtils.decode("", "")) as AudioManager
            if (audioManager.mode == AudioManager.MODE_IN_CALL || audioManager.mode == AudioManager.MODE_RINGTONE) {
                return@launch
            }
            // The volume comes from the stored notification setting, not from an audition slider,
            // and maps the same way: a stored 40 becomes 0.4.
            val volume = ReminderStore.NotiSoundEffectVolume
            val index = ReminderStore.soundEffectIndex
            val mp = MediaPlayer.create(context, SoundEffect.getId(index)) ?: return@launch
            val volumeFloat = 1 - (100 - volume) / 100.0f
            mp.setVolume(volumeFloat, volumeFloat)

            mp.isLooping = false // 不循环播放
            mp.start()

            // 播放完音效后释放
            delay((SoundEffect.getDuration(index) * 1000).toLong())
            // Stop, reset and release in that order free the native player once the wait ends; a
            // clip longer than the stored duration is cut off at that point.
            mp.stop()
            mp.reset()
            mp.release()
        }
    }

    /**
     * True only when today's intake has reached the target and achievedStopSwitch is on. For
     * example, 2000 of 2000 with the switch on stops reminders, while 2500 of 2000 with the switch
     * off does not.
     */
    private suspend fun targetFinished() =
        withContext(Dispatchers.IO) { ReminderStore.todayDrinkCapacity >= ReminderStore.drinkTargetCapacity && ReminderStore.achievedStopSwitch }

    /**
     * Runs when a reminder fires. On an IO coroutine it checks the switch and the target, then
     * handles foreground and background separately, and finally plays sound and vibration unless
     * interruption mode is on or the foreground check turned the in-app reminder off.
     */
    fun showReminder() {
        GlobalScope.launch(Dispatchers.IO) {
            val drinkRemindSwitch = ReminderStore.switch
            if (!drinkRemindSwitch) {
                AppLogger.logger.info(AppUtils.decode("", ""))
                return@launch // 如果没有喝水提醒任务，直接返回
            }
            if (targetFinished()) {
                AppLogger.logger.info(AppUtils.decode("", ""))
                return@launch // 已达成饮水目标，直接返回
            }

            // Read before either branch, so it decides both the flag passed to the full-screen
            // notification and whether sound and vibration are skipped afterwards.
            val isInterruptedInsist = CoroutineUtilsHelper.isInterruptionAllowed()
            // 使用标记来决定是否执行应用内提醒
            var shouldRemindInApp = true

            val appInForeground = AppLifecycleObserver.getInstance().isAppInForeground
            if (appInForeground) {
                // 步骤1: 通过PackageInfo查找应用内匹配的Activity类
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_ACTIVITIES
                )

                var currentActivityClass: Class<*>? = null
                try {
                    val activities = packageInfo.activities
                    if (activities != null) {
                        var matchedClass: Class<*>? = null
                        // Each activity in this package whose name contains the decoded marker
                        // overwrites matchedClass, so the last match in manifest order wins.
                        for (activityInfo in activities) {
                            if (activityInfo.name.contains(context.packageName)) {
                                if (activityInfo.name.contains(AppUtils.decode("", ""))) {
                                    matchedClass = Class.forName(activityInfo.name)
                                    AppUtils.decode("", "")
                                }
                            }
                        }
                        currentActivityClass = matchedClass
                    }
                } catch (_: Exception) {
                }
                if (currentActivityClass != null) {
                    // 步骤2: 检查该Activity是否在Activity栈中
                    val inStack = synchronized(ActivityStack::class.java) {
                        LinkedList(ActivityStack.activities).any { it.javaClass == currentActivityClass }
                    }
                    // If the matched activity is open, the current time is saved to the
                    // shared-preferences client and the in-app reminder goes ahead; otherwise the
                    // flag is cleared so no sound or vibration follows.
                    if (inStack) {
                        SPClientProvider.getClient().put(
                            AppUtils.decode(
                                "",
                                ""
                            ), System.currentTimeMillis()
                        )
                        AppLogger.logger.info(AppUtils.decode("", ""))
                    } else {
                        AppLogger.logger.info(AppUtils.decode("", ""))
                        shouldRemindInApp = false
                    }
                }
            } else {
                // Notification work is switched to the main thread, and the old notification 101
                // is cancelled first so the full-screen reminder is posted fresh rather than as an
                // update.
                withContext(Dispatchers.Main) {
                    // 如果应用在后台，进行推送提醒
                    cancelDrinkNotification()
                    val application = context.applicationContext
                    sendNotificationFullScreen(
                        ContextUtils.wrap(application),
                        isInterruptedInsist,
                    )
                }
            }

            // Interruption mode is checked first, so it suppresses sound and vibration even when
            // the foreground check allowed an in-app reminder.
            if (isInterruptedInsist) {
                AppLogger.logger.info(AppUtils.decode("", ""))
                return@launch
            } else if (!shouldRemindInApp) {
                return@launch
            }

            // Sound and vibration have separate in-app switches, so either one can run without the
            // other.
            val soundSwitch = ReminderStore.NotiSoundEffectSwitchInApp
            if (soundSwitch) playNotificationSoundAsync()
            val vibrationSwitch = ReminderStore.NotiVibrationSwitchInApp
            if (vibrationSwitch) vibrate()
        }
    }

    /**
     * The context parameter shadows the field: the builder, the views and the intents use the
     * parameter, while initChannel gets its NotificationManager from the class's own context.
     */
    fun sendNotificationFullScreen(context: Context, interruptedMode: Boolean, isTest: Boolean = false) {
        val strategy = AppUtils.decode("", "")
        val importance = AppUtils.decode("", "")
        val channelId = context.packageName + AppUtils.decode("", "") + strategy + importance
        // The channel is always created silent, without vibration and with high importance,
        // whatever interruptedMode is. Because initChannel creates a channel only when its id is
        // missing, changing these arguments has no effect on an existing channel.
        initChannel(channelId, "", true, false, true, AppUtils.decode("", ""))

        val curMillis = System.currentTimeMillis()
        // The tip text is chosen from the current time and the isTest flag, and the same text goes
        // into both custom views and into the plain layout.
        val personalDrinkReminderBean = ReminderUtils.randomDrinkTips(context, curMillis, isTest)

        val smallView = RemoteViews(context.packageName, R.layout.layout_notification_small)
        smallView.setTextViewText(R.id.txt_description, personalDrinkReminderBean)
        smallView.setTextViewText(R.id.txt_title, context.getString(ReminderUtils.drinkTitle()))
        smallView.setTextViewText(R.id.txt_time, context.getString(R.string.time_now))
        val bigView = RemoteViews(context.packageName,
            R.layout.layout_notification_big
        )
        bigView.setTextViewText(R.id.txt_description, personalDrinkReminderBean)
        bigView.setTextViewText(R.id.txt_title, context.getString(ReminderUtils.drinkTitle()))
        bigView.setTextViewText(R.id.txt_time, context.getString(R.string.time_now))
        val builder = NotificationCompat.Builder(
            context,
            channelId
        )
        builder.setSmallIcon(R.drawable.ic_water_round_24dp)
        AppUtils.decode("", "")
        // If RomInfoUtils.isMiuiOS() is true and the API level is 27 or lower, a plain title and
        // text are used. Newer versions that contain either decoded marker get custom views
        // without the decorated style, and all other versions use the decorated style. Devices
        // where isMiuiOS() is false also get a heads-up view.
        if (RomInfoUtils.isMiuiOS()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                builder.setContentTitle(context.getString(ReminderUtils.drinkTitle()))
                builder.setContentText(personalDrinkReminderBean)
            } else {
                if (RomInfoUtils.getMiuiOSVersion().contains(AppUtils.decode("", "")) || RomInfoUtils.getMiuiOSVersion().contains(AppUtils.decode("", ""))
                ) {
                    builder.setCustomContentView(smallView)
                    builder.setCustomBigContentView(bigView)
                } else {
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    builder.setCustomContentView(smallView)
                    builder.setCustomBigContentView(bigView)
                }
            }
        } else {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setCustomContentView(smallView)
            builder.setCustomBigContentView(bigView)
            builder.setCustomHeadsUpContentView(smallView)
        }
        // Priority matters only before API 26; from API 26 on, the channel's importance set in
        // initChannel decides.
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setCategory(AppUtils.decode("", ""))
        builder.setWhen(curMillis)


        // The full-screen intent starts a new task and clears the old one; request code 0 keeps
        // its PendingIntent separate from the tap intent's code 101. FLAG_UPDATE_CURRENT replaces
        // the extras on every post.
        val contentIntent = Intent(context, FullNotificationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            setPackage(context.packageName)
            putExtra(AppUtils.decode("", ""), AppUtils.decode("", ""))
            putExtra(FullNotificationActivity.extraFlagKey, interruptedMode)
            putExtra(AppUtils.decode("", ""), curMillis)
            putExtra(AppUtils.decode("", ""), true)
        }
        val fullScreenIntent = PendingIntent.getActivity(
            context,
            0,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The second argument marks the intent as high priority, so it can launch the activity
        // directly instead of only showing a heads-up.
        builder.setFullScreenIntent(fullScreenIntent, true)

        // The tap intent carries the same extras as the full-screen one, minus the task flags and
        // the final boolean extra.
        val contentClickIntent =
            Intent(context, FullNotificationActivity::class.java).apply {
                setPackage(context.packageName)
                putExtra(AppUtils.decode("", ""), AppUtils.decode("", ""))
                putExtra(FullNotificationActivity.extraFlagKey, interruptedMode)
                putExtra(AppUtils.decode("", ""), curMillis)
            }
        val contentPendingIntent =
            PendingIntent.getActivity(
                context,
                101,
                contentClickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        builder.setContentIntent(contentPendingIntent)
        // The notification is ongoing and does not cancel itself on tap, so it stays until
        // cancelDrinkNotification removes it or the next reminder replaces it.
        builder.setAutoCancel(false)
        builder.setOngoing(true)

        val nm_ =
            context.getSystemService(AppUtils.decode("", "")) as NotificationManager
        nm_.notify(
            101,
            builder.build()
        )
        // Records a display event; both decode arguments are chosen by interruptedMode, so
        // interrupted and normal reminders are counted separately.
        EventTracker.storeEvent(
            context, AppUtils.decode("", ""),
            AppUtils.decode(
                (if (interruptedMode) {
                    ""
                } else {
                    ""
                }),
                (if (interruptedMode) {
                    ""
                } else {
                    ""
                })
            )
        )

    }

    /**
     * Does nothing when notifications are disabled. Each combination of interruptedMode, vibrate
     * and showBadge builds its own channel id, because channel settings cannot change once
     * created. The defaults (false, true, true) add the vibrate and badge parts.
     */
    fun sendAppUpgradeNotification(
        context: Context,
        interruptedMode: Boolean = false,
        vibrate: Boolean = true,
        showBadge: Boolean = true
    ) {
        AppLogger.logger.info(AppUtils.decode("", ""))
        // 检查通知权限是否开启
        if (!NotificationPermissionUtils.areNotificationsEnabled(context)) {
            AppLogger.logger.info(AppUtils.decode("", ""))
            return
        }

        // The tap target comes from RoutingActivity.createPendingIntent with request code 104, the
        // same number as the notification id.
        val intent = RoutingActivity.createPendingIntent(context, AppUtils.decode("", ""), "", 104)
        val strategyId = StringBuilder()
            .apply {
                if (interruptedMode) append(AppUtils.decode("", ""))
                if (vibrate) append(AppUtils.decode("", ""))
                if (showBadge) append(AppUtils.decode("", ""))
            }
        val channelId = context.packageName + AppUtils.decode("", "") + strategyId
        initChannel(
            channelId,
            "",
            interruptedMode,
            vibrate,
            showBadge,
            AppUtils.decode("", "")
        )
        val builder = NotificationCompat.Builder(
            context,
            channelId
        )
        builder.setContentTitle(context.resources.getString(R.string.app_name))
        builder.setContentText(context.resources.getString(R.string.drink_water_tips))
        builder.setSmallIcon(R.drawable.ic_water_round_24dp)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        // showBadge sets both this pre-O priority and the channel importance (high or default), so
        // the two stay consistent.
        builder.setPriority(if (showBadge) Notification.PRIORITY_HIGH else Notification.PRIORITY_DEFAULT)
        builder.setCategory(AppUtils.decode("", ""))
        builder.setWhen(System.currentTimeMillis())
        builder.setContentIntent(intent)
        builder.setAutoCancel(true)
        (context.getSystemService(AppUtils.decode("", ""))
                as NotificationManager).notify(
            104,
            builder.build()
        )
    }

    /**
     * Posts notification 102 for types 1 to 4. Type 4 shows a random insight with its own tap
     * intent, and the other types share RoutingActivity.createPendingIntent. Any other type still
     * posts, but skips tracking and gets a null insight title.
     */
    fun sendNotificationByPolling(
        context: Context,
        notificationType: Int,
        showBadge: Boolean = true
    ) {
        AppLogger.logger.info(AppUtils.decode("", "") + notificationType)
        // 检查通知权限是否开启
        if (!NotificationPermissionUtils.areNotificationsEnabled(context)) {
            AppLogger.logger.info(AppUtils.decode("", ""))
            return
        }
        var reminderFrom: String = ""
        // A type outside 1 to 4 leaves reminderFrom blank, so neither trackChecked call below
        // runs.
        when (notificationType) {
            1 ->
                reminderFrom =
                    AppUtils.decode("", "")

            2 ->
                reminderFrom =
                    AppUtils.decode("", "")

            3 ->
                reminderFrom =
                    AppUtils.decode("", "")

            4 ->
                reminderFrom =
                    AppUtils.decode("", "")
        }
        if (!reminderFrom.isBlank()) {
            EventTracker.trackChecked(context, reminderFrom)
            EventTracker.trackChecked(context, AppUtils.decode("", ""))
        }
        // The backup timestamp is written on a new thread for every call, whatever the type.
        kotlin.concurrent.thread {
            AppPreferences.lastBackupTimestamp = System.currentTimeMillis()
        }

        // The strategy always starts with one decoded part and adds a second only when showBadge
        // is true, giving two channels for this method.
        val strategy = StringBuilder()
            .apply {
                append(AppUtils.decode("", ""))
                if (showBadge) append(AppUtils.decode("", ""))
            }
        val channelId = context.packageName + AppUtils.decode("", "") + strategy
        // Like the reminder channel, this channel is silent and does not vibrate, and its
        // importance follows showBadge.
        initChannel(
            channelId,
            "",
            true,
            false,
            showBadge,
            AppUtils.decode("", "")
        )

        val curMillis = System.currentTimeMillis()
        val intent: PendingIntent
        var insightBean: InsightBean? = null
        // For insights, the list is filled from InsightData.data, the entries at the indexes
        // recorded in usedInsightIndexes are removed in turn, and one is picked at random from
        // what is left. Its index is then appended to the record so the next call avoids it.
        if (notificationType == 4) {
            val list = ArrayList<InsightBean>()
            val insightList = InsightData.data
            if (insightList.isNullOrEmpty()) {
                InsightData.loadInsights(true)
            }
            list.addAll(insightList)
            val used: List<String> = AppPreferences.usedInsightIndexes.split(
                AppUtils.decode(
                    "", ""
                )
            )
            // Once the record holds as many indexes as there are insights, it is cleared and the
            // full list is used. For example, with 5 insights and 5 recorded indexes, all 5 become
            // eligible again.
            if (used.size == list.size) {
                AppPreferences.usedInsightIndexes = ""
            } else {
                for (i in used) {
                    try {
                        list.removeAt(i.toInt())
                    } catch (e: Exception) {
                        AppPreferences.usedInsightIndexes = ""
                        list.clear()
                        val reloadedList = InsightData.data
                        if (reloadedList.isNullOrEmpty()) {
                            InsightData.loadInsights(true)
                        }
                        list.addAll(reloadedList)
                    }
                }
            }
            val size = list.size
            // With no insights available, the method returns before a channel-backed notification
            // is posted.
            if (size <= 0) return
            val rd = Random().nextInt(size)
            // The first index is stored on its own; later ones are added through
            // StringHelper.concat, and the separator used by split above must match.
            AppPreferences.usedInsightIndexes = AppPreferences.usedInsightIndexes +
                    (if (AppPreferences.usedInsightIndexes.isEmpty()) rd.toString() else StringHelper.concat(rd, "")) // 缓存本次消息id

            insightBean = list[rd]
            val from = AppUtils.decode("", "")
            val paramB = AppUtils.decode(
                "", ""
            ) + notificationType
            val contentIntent = Intent(context, RoutingActivity::class.java).apply {
                setPackage(context.packageName)
                putExtra(AppUtils.decode("", ""), from)
                putExtra(AppUtils.decode("", ""), insightBean)
                putExtra(AppUtils.decode("", ""), paramB)
                // A random action makes each Intent differ under filterEquals, so request code 102
                // with FLAG_UPDATE_CURRENT creates a new PendingIntent instead of overwriting the
                // extras of an earlier insight.
                action = kotlin.random.Random.nextInt().toString()
            }
            intent = PendingIntent.getActivity(
                context,
                102,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            val from = AppUtils.decode("", "")
            val paramB = AppUtils.decode(
                "", ""
            ) + notificationType
            intent = RoutingActivity.createPendingIntent(
                context,
                from,
                paramB,
                102
            )
        }
        //通知栏标题
        val title = when (notificationType) {
            1 ->
                context.resources.getString(R.string.sync_backup_tip)

            // Type 2 shows the amount still to drink, goal minus intake, formatted without a unit
            // flag; a goal of 2000 with 1200 drunk shows 800.
            2 ->
                context.resources.getString(
                    R.string.text_drink_now, WaterUtils.formatWithUnit(
                        UserBloodHelper.getGoal() - UserBloodHelper.getIntake(), false
                    )
                )

            3 ->
                context.resources.getString(R.string.have_a_rest_tip)

            else -> insightBean?.title
        }
        val smallView = RemoteViews(context.packageName, R.layout.layout_notification_small)
        smallView.setTextViewText(R.id.txt_description, title)
        smallView.setTextViewText(R.id.txt_title, context.getString(ReminderUtils.drinkTitle()))
        // The time slot reads drinki_now for insight notifications and time_now for the other
        // types.
        smallView.setTextViewText(
            R.id.txt_time, context.getString
                (if (notificationType == 4) R.string.drinki_now else R.string.time_now)
        )
        val bigView = RemoteViews(context.packageName, R.layout.layout_notification_big)
        bigView.setTextViewText(R.id.txt_description, title)
        bigView.setTextViewText(R.id.txt_title, context.getString(ReminderUtils.drinkTitle()))
        bigView.setTextViewText(
            R.id.txt_time, context.getString(
                (if (notificationType == 4) R.string.drinki_now else R.string.time_now)
            )
        )
        val builder = NotificationCompat.Builder(
            context,
            channelId
        )
        builder.setSmallIcon(R.drawable.ic_water_round_24dp)
        AppUtils.decode("", "")
        // The same ROM branching as in sendNotificationFullScreen, except that the older-API path
        // sets only the text, with no title.
        if (RomInfoUtils.isMiuiOS()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                builder.setContentText(title)
            } else {
                if (RomInfoUtils.getMiuiOSVersion().contains(AppUtils.decode("", ""))
                    || RomInfoUtils.getMiuiOSVersion().contains(AppUtils.decode("", ""))
                ) {
                    builder.setCustomContentView(smallView)
                    builder.setCustomBigContentView(bigView)
                } else {
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    builder.setCustomContentView(smallView)
                    builder.setCustomBigContentView(bigView)
                }
            }
        } else {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setCustomContentView(smallView)
            builder.setCustomBigContentView(bigView)
            builder.setCustomHeadsUpContentView(smallView)
        }
        builder.setPriority(if (showBadge) Notification.PRIORITY_HIGH else Notification.PRIORITY_DEFAULT)
        builder.setCategory(AppUtils.decode("", ""))
        builder.setWhen(curMillis)
        builder.setContentIntent(intent)
        // Unlike the reminder, this notification dismisses itself on tap, and id 102 means each
        // post replaces the previous polling notification.
        builder.setAutoCancel(true)
        val nm_ =
            context.getSystemService(AppUtils.decode("", "")) as NotificationManager
        nm_.notify(
            102,
            builder.build()
        )
    }

    private fun vibrate() {
        // From API 31 on, the default vibrator comes from VibratorManager; earlier versions use
        // the Vibrator service directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(AppUtils.decode("", "")) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(AppUtils.decode("", "")) as Vibrator
        }
        // The waveform is 0 ms off and then 500 ms on; a repeat index of -1 plays it once.
        val timings = longArrayOf(0, 500)

        vibrator.vibrate(
            VibrationEffect.createWaveform(
                timings,
                -1
            ),
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
        )
    }

    /**
     * Uses the Vibrator service on every API level, unlike vibrate, which uses VibratorManager
     * from API 31 on.
     */
    private fun stopVibrate() {
        val vibrator =
            context.getSystemService(AppUtils.decode("", "")) as Vibrator
        vibrator.cancel()
    }

    /**
     * Creates the channel only when getNotificationChannel returns null, so the first call for an
     * id fixes its name, importance, vibration and sound. The channel shows on the lock screen,
     * and any exception is printed and swallowed.
     */
    private fun initChannel(
        channelId: String, soundName: String, interruptedMode: Boolean,
        vibrate: Boolean, showBadge: Boolean, strategy: String
    ) {
        try {
            val notificationManager: NotificationManager? =
                context.getSystemService(AppUtils.decode("", "")) as? NotificationManager
            notificationManager?.apply {
                if (getNotificationChannel(channelId) == null) {
                    val notificationChannel: NotificationChannel = NotificationChannel(
                        channelId,
                        AppUtils.decode("", "")
                                + strategy,
                        if (showBadge) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.enableVibration(vibrate)
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                    // When interruptedMode is false, the channel gets a sound looked up by name
                    // from the app's resources. When it is true, setSound(null, null) makes the
                    // channel silent.
                    if (!interruptedMode) {
                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .build()

                        val res: Resources = context.resources
                        // 获取应用的声音资源文件ID
                        val soundId =
                            res.getIdentifier(soundName, AppUtils.decode("", ""), context.packageName)
                        // 构建声音资源文件的URI
                        val soundUri =
                            Uri.parse(AppUtils.decode("", "")
                                    + context.packageName + AppUtils.decode("", "") + soundId)

                        notificationChannel.setSound(soundUri, audioAttributes)
                    } else {
                        notificationChannel.setSound(null, null)
                    }

                    createNotificationChannel(notificationChannel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A drink reminder is due (from the given source): shows it. */
    fun markPending(from: String) {
        AppLogger.logger.info(from)
        showReminder()
    }

    /** Schedules the next drink reminder from the current settings. */
    fun sync() = scheduleDrinkReminder()

    /**
     * Stops the player only if it is playing, then resets and releases it and clears the field;
     * when mediaPlayer is already null, only the assignment runs.
     */
    fun releaseMediaPlayer() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            reset()
            release()
        }
        mediaPlayer = null
    }

    companion object {
        /** Starts a player once it is prepared (see [playNotificationSoundByPrepareAsync]). */
        @JvmStatic
        fun startPlayer(player: MediaPlayer) {
            player.start()
        }
    }
}
