/*
 * Watches for two system broadcasts and, when one arrives, decides on a background coroutine
 * whether to post one of four polling notifications. `register` and `unregister` are guarded by an
 * atomic flag. Registration also loads the notification windows and thresholds from a JSON config
 * string into `config`. `check` posts only while the app is in the background, stays silent during
 * fixed quiet periods after login, sync and install, and then tries notification types 1 to 4 in
 * order. It sends at most one per call and stores each send time in `AppPreferences` so later
 * calls can limit repeats.
 */
package com.android.waterplan.reminder

import app.util.AppUtils
import app.util2.AppUtils as ConfigStore
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.utils.AppStatusTracker
import com.android.waterplan.utils.ReminderUtils
import com.android.waterplan.utils.dayStartTimeByDayStart
import com.android.waterplan.utils.stringTime
import com.google.gson.GsonBuilder
import app.water.AppPreferences
import app.water.SessionFlags
import app.water.WaterStore
import logging.AppLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

object PollingNotificationManager {

    /**
     * Kept so that `unregister` can remove the same receiver instance that was registered.
     */
    private var receiver: BroadcastReceiver? = null
    private val isRegistered = AtomicBoolean(false)

    /**
     * Builds the receiver, registers it for ACTION1 and ACTION2, then loads the config. An
     * exception here reaches `register`, which undoes the registered state.
     */
    private fun performRegisterInternal(appContext: Context) {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                when (intent?.action) {
                    AppUtils.decodeString("", "") -> {
                        AppLogger.logWarn(AppUtils.decodeString("", ""))
                        // The check runs in a coroutine so that `onReceive` returns without
                        // waiting for it.
                        GlobalScope.launch { check(appContext) }
                    }
                    AppUtils.decodeString("", "") -> {
                        AppLogger.logWarn(AppUtils.decodeString("", ""))
                        val reason = intent?.getStringExtra(AppUtils.decodeString("", ""))
                        // The broadcast only triggers a check when its reason extra equals one of
                        // two specific values; any other reason, or no reason, is ignored.
                        if (AppUtils.decodeString("", "") == reason || AppUtils.decodeString("", "") == reason) {
                            GlobalScope.launch { check(appContext) }
                        }
                    }
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(ACTION1)
            addAction(ACTION2)
        }
        appContext.registerReceiver(
            receiver,
            filter,
            Context.RECEIVER_EXPORTED
        )
        resetConfig()
    }

    fun register(context: Context) {
        // The application context is used because the receiver must outlive whatever context the
        // caller passed in.
        val appContext = context.applicationContext
        // Only the caller that flips the flag from false to true registers; repeated or concurrent
        // calls just log.
        if (isRegistered.compareAndSet(false, true)) {
            try {
                performRegisterInternal(appContext)
                AppLogger.logWarn(AppUtils.decodeString("", ""))
            } catch (e: Exception) {
                // Clearing the flag and receiver lets a later `register` call try again.
                isRegistered.set(false)
                receiver = null
                AppLogger.logError(e, AppUtils.decodeString("", ""))
            }
        } else {
            AppLogger.logWarn(AppUtils.decodeString("", ""))
        }
    }
    /**
     * Holds default values until `resetConfig` parses a stored JSON string.
     */
    private var config: PollingNotificationConfig = PollingNotificationConfig()

    fun resetConfig() {
        val json = ConfigStore.getConfigString(AppUtils.decodeString("", ""), "")
        AppUtils.decodeString("", "")
        AppLogger.logWarn(AppUtils.decodeString("", "") + json)
        val jsonStr = json
        // An empty stored string leaves the current config unchanged. A parse error, or the JSON
        // literal `null` (which makes `!!` throw), replaces the config with defaults.
        if (jsonStr.isNotEmpty()) {
            config = try {
                GsonBuilder().create().fromJson(jsonStr, PollingNotificationConfig::class.java)!!
            } catch (e: Exception) {
                AppLogger.logVerbose(AppUtils.decodeString("", ""))
                PollingNotificationConfig()
            }
        }
    }

    fun unregister(context: Context) {
        val appContext = context.applicationContext
        // This is the reverse of `register`: only a registered instance unregisters, and the flag
        // is cleared before the attempt.
        if (isRegistered.compareAndSet(true, false)) {
            try {
                receiver?.let {
                    appContext.unregisterReceiver(it)
                    AppLogger.logWarn(AppUtils.decodeString("", ""))
                }
            } catch (e: Exception) {
                AppLogger.logError(e, AppUtils.decodeString("", ""))
            } finally {
                // Runs even if `unregisterReceiver` throws, so a new `register` always builds a
                // fresh receiver.
                receiver = null
            }
        } else {
            AppLogger.logWarn(AppUtils.decodeString("", ""))
        }
    }

    /**
     * This is the time of the last check that was not skipped. It starts at 0, so the first check
     * always passes the one-second guard.
     */
    var now: Long = 0L

    fun check(context: Context) {
        val t = System.currentTimeMillis()
        // Ignore checks that arrive less than a second after the previous one
        if (t - now >= 1000) {
            now = System.currentTimeMillis()
            AppLogger.logWarn(AppUtils.decodeString("", "") + Date(now))
            if (!AppStatusTracker.appAtForeground()) {
                // 3600000 ms is one hour and 1800000 ms is 30 minutes. No notification is posted
                // within those periods after login, sync and install.
                if (now - AppPreferences.lastLoginTime >= 3600000) {
                    if (now - AppPreferences.lastSyncTime >= 3600000) {
                        if (now - AppPreferences.installTimestamp >= 1800000) {
                            if (AppPreferences.notificationsEnabled && !SessionFlags.silenced) {
                                // A new day restarts the counter for the fourth notification type
                                if (dayStartTimeByDayStart(now) > dayStartTimeByDayStart(AppPreferences.lastVersionCheck)) {
                                    AppPreferences.sequenceNumber = 1L
                                }
                                // Type 1 is sent at most once per calendar day, only inside its
                                // window, and only when more than `n1Intervals` hours have passed
                                // since the last one. For example, `n1Intervals` = 3 requires a
                                // gap of over 10,800,000 ms.
                                if (dayStartTimeByDayStart(now) > dayStartTimeByDayStart(AppPreferences.lastPurgeTime)
                                    && now > stringTime(config.n1StartTime)
                                    && now < stringTime(config.n1EndTime)
                                    && now - AppPreferences.lastPurgeTime > config.n1Intervals * 60 * 60 * 1000
                                ) {
                                    // Type 1 is skipped if `lastDrinkTime` falls on the current
                                    // day.
                                    if (dayStartTimeByDayStart(now) != dayStartTimeByDayStart(AppPreferences.lastDrinkTime)) {
                                        // Each branch saves its own timestamp before sending and
                                        // then returns. This keeps one notification per check and
                                        // gives lower type numbers priority.
                                        AppPreferences.lastPurgeTime = now
                                        AppPreferences.recordPollingNotifyTime(now)
                                        DrinkModelCenter.getInstance(context).reminderManager.sendNotificationByPolling(context,1)
                                        return
                                    }
                                }
                                // Type 2 is sent at most once per day, inside its window.
                                if (dayStartTimeByDayStart(now) > dayStartTimeByDayStart(AppPreferences.lastExportTime)
                                    && now > stringTime(config.n2StartTime)
                                    && now < stringTime(config.n2EndTime)
                                ) {
                                    // Daily goal partly but not fully reached
                                    if (WaterStore.getIntake().toFloat() / WaterStore.getGoal() > config.n2Percentage
                                        && WaterStore.getIntake().toFloat() / WaterStore.getGoal() < 1.0f) {
                                        AppPreferences.lastExportTime = now
                                        AppPreferences.recordPollingNotifyTime(now)
                                        DrinkModelCenter.getInstance(context).reminderManager.sendNotificationByPolling(context,2)
                                        return
                                    }
                                }
                                if (dayStartTimeByDayStart(now) > dayStartTimeByDayStart(AppPreferences.lastImportTime)
                                    && now > stringTime(config.n3StartTime)
                                    && now < stringTime(config.n3EndTime)
                                ) {
                                    // Type 3 is sent when the reminder switch is off, or when the
                                    // next reminder has vibration enabled.
                                    if (!ReminderStore.switch || ReminderUtils.nextReminder().vibrationEnabled) {
                                        AppPreferences.lastImportTime = now
                                        AppPreferences.recordPollingNotifyTime(now)
                                        DrinkModelCenter.getInstance(context).reminderManager.sendNotificationByPolling(context,3)
                                        return
                                    }
                                }

                                // Type 4 has no once-per-day timestamp check; `sequenceNumber`
                                // limits how often it is sent.
                                if (now > stringTime(config.n4StartTime)
                                    && now < stringTime(config.n4EndTime)
                                ) {
                                    // After the daily reset to 1, the counter allows the sends
                                    // 1→2, 2→3 and 3→4, so type 4 can go out at most three times
                                    // per day.
                                    if (AppPreferences.sequenceNumber < 4) {
                                        AppPreferences.sequenceNumber = AppPreferences.sequenceNumber + 1
                                        AppPreferences.lastVersionCheck = now
                                        AppPreferences.recordPollingNotifyTime(now)
                                        DrinkModelCenter.getInstance(context).reminderManager.sendNotificationByPolling(context,4)
                                        return
                                    }
                                }
                                // Reached when every gate passed but no notification type
                                // qualified.
                                AppLogger.logWarn(AppUtils.decodeString("", ""))
                            }
                        }
                    }
                }
            }
        } else {
            // This is the branch for checks skipped by the one-second guard.
            AppLogger.logWarn(AppUtils.decodeString("", ""))
        }
    }

    /**
     * These are the two broadcast actions added to the receiver's filter.
     */
    private val ACTION1 = AppUtils.decodeString("", "")
    private val ACTION2 = AppUtils.decodeString("", "")
    private val SYSTEM_REASON = AppUtils.decodeString("", "")
    private val SYSTEM_HOME_KEY = AppUtils.decodeString("", "")
    private val SYSTEM_HOME_RECENT_APPS = AppUtils.decodeString("", "")
}
