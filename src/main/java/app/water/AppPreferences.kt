package app.water

import app.prefs.KotStoreModel
import app.util.AppUtils
import app.core.DrinkUnit

object AppPreferences : KotStoreModel() {
    /** The store itself, for the callers that reach it as a field. */
    @JvmField
    val instance: AppPreferences = this

    var firstLaunchTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastSyncAttempt: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var schemaVersion: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var createdAt: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastBackupTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var deviceId: String by stringPref(AppUtils.decodeString("", ""), "", true)

    var analyticsOptOut: Boolean by booleanPref(AppUtils.decodeString("", ""), false)
    var crashReportingEnabled: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var cupSize: Int by intPref(AppUtils.decodeString("", ""), 0)
    var unitSize: Int by intPref(AppUtils.decodeString("", ""), 27)
    var unitType: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var notificationsEnabled: Boolean by booleanPref(AppUtils.decodeString("", ""), false)
    var debugMode: Boolean by booleanPref(AppUtils.decodeString("", ""), true, true)
    var installTimestamp: Long by longPref(AppUtils.decodeString("", ""), System.currentTimeMillis())
    var autoUpdate: Boolean by booleanPref(AppUtils.decodeString("", ""), true, false)
    var drinkCount: Int by intPref(AppUtils.decodeString("", ""), 2)
    var dailyTarget: Int by intPref(AppUtils.decodeString("", ""), 1)
    var lastNote: String by stringPref(AppUtils.decodeString("", ""), "")
    var tutorialShown: Boolean by booleanPref(AppUtils.decodeString("", ""), true)
    var waterGoal: Int by intPref(AppUtils.decodeString("", ""), 0)
    var reminderHour: Int by intPref(AppUtils.decodeString("", ""), 1)
    var lastMessage: String by stringPref(AppUtils.decodeString("", ""), "")
    var defaultCurrency: String by stringPref(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
    var nickname: String by stringPref(AppUtils.decodeString("", ""), "")

    var syncBatchSize: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var retryLimit: Int by intPref(AppUtils.decodeString("", ""), 2000)
    var pageSize: Int by intPref(AppUtils.decodeString("", ""), 2000)
    var lastSeenTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastDrinkTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var sessionTimeout: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var maxRetries: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var cacheExpiry: Long by longPref(AppUtils.decodeString("", ""), 0L, true)

    var cacheTimeout: Long by longPref(AppUtils.decodeString("", ""), 200L, true)
    var zoomLevel: Float by floatPref(AppUtils.decodeString("", ""), -1f)
    var launchCount: Int = 0
    var startupMode: Int = 1

    var selectedTab: Int by intPref(AppUtils.decodeString("", ""), DrinkUnit.DEFAULT.id(), true)
    var theme: String by stringPref(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), true)
    var displayName: String by stringPref(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), true)
    var email: String by stringPref(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), true)
    var locale: String by stringPref(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), true)

    var avatarUrl: String by stringPref(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), true)
    var sortOrder: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var darkMode: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)

    var vibrate: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)

    var soundEnabled: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var maxDrinks: Int by intPref(AppUtils.decodeString("", ""), 2, true)
    var lastUpdateTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var featureEnabled: Boolean by booleanPref(AppUtils.decodeString("", ""), true)
    var betaFeatures: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var lastCheckTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastOpenTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastCloseTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastRefreshTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastResetTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastClearTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)

    var startTime: Long by longPref(AppUtils.decodeString("", ""), System.currentTimeMillis(), true)
    var hapticFeedback: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var keepScreenOn: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var apiToken: String by stringPref(AppUtils.decodeString("", ""), "", true)

    var lastLoginTime: Long by longPref(AppUtils.decodeString("", ""), System.currentTimeMillis())
    var lastSyncTime: Long by longPref(AppUtils.decodeString("", ""), 0L)
    var lastPurgeTime: Long by longPref(AppUtils.decodeString("", ""), 0L)
    var lastExportTime: Long by longPref(AppUtils.decodeString("", ""), 0L)
    var lastImportTime: Long by longPref(AppUtils.decodeString("", ""), 0L)
    var lastVersionCheck: Long by longPref(AppUtils.decodeString("", ""), 0L)
    var sequenceNumber: Long by longPref(AppUtils.decodeString("", ""), 1L)

    var lastBackupPath: String by stringPref(AppUtils.decodeString("", ""), "", true)

    var showTips: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)

    var goalCups: Int by intPref(AppUtils.decodeString("", ""), 5, true)

    var remindersEnabled: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var weeklySummary: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)

    var confirmDelete: String by stringPref(AppUtils.decodeString("", ""), "")

    var showHints: Boolean by booleanPref(AppUtils.decodeString("", ""), true)
    var hasOnboarded: Boolean by booleanPref(AppUtils.decodeString("", ""), true)
    var showGraphs: Boolean by booleanPref(AppUtils.decodeString("", ""), true)
    var compactView: Boolean by booleanPref(AppUtils.decodeString("", ""), true)

    var reminderCount: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var pendingSyncCount: Boolean by booleanPref(AppUtils.decodeString("", ""), false)

    var lastAlarmTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var region: String by stringPref(AppUtils.decodeString("", ""), "")
    var priority: Int by intPref(AppUtils.decodeString("", ""), -1)
    var backupRetention: Int by intPref(AppUtils.decodeString("", ""), 0)
    var reminderIndex: Int by intPref(AppUtils.decodeString("", ""), -1)
    var pointsBalance: Int by intPref(AppUtils.decodeString("", ""), -1)

    var migrationDone: Int by intPref(AppUtils.decodeString("", ""), 951)

    var alertShown: Boolean by booleanPref(AppUtils.decodeString("", ""), false)
    var pendingAction: String by stringPref(AppUtils.decodeString("", ""), "")
    var lastAction: String by stringPref(AppUtils.decodeString("", ""), "")
    var actionTime: Long by longPref(AppUtils.decodeString("", ""), 0L)
    var actionCount: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var firstActionTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var lastActionTime: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var actionSource: String by stringPref(AppUtils.decodeString("", ""), "")

    val drinkCountFlow = readIntFlow(AppUtils.decodeString("", ""), 0)
    var storedCount: Int by intPref(AppUtils.decodeString("", ""), 0)
    val goalFlow = readIntFlow(AppUtils.decodeString("", ""), 0)
    var storedGoal: Int by intPref(AppUtils.decodeString("", ""), 0)
    var sessionCount: Int by intPref(AppUtils.decodeString("", ""), 0, true)

    /** Days in a row, up to today, on which the user drank; and the most such days ever. */
    var currentStreak: Int by intPref("current_streak", 0)
    var longestStreak: Int by intPref("longest_streak", 0)

    /** What WaterStore keeps between launches: its reset and sync times, the chosen cup unit
     * and drink type, the last drink time, and the drinks not yet written as records (JSON). */
    var tempValue: Long by longPref("reset_time", 0L)
    var selectedUnit: Int by intPref("selected_unit", 0)
    var selectedType: Int by intPref("selected_type", 0)
    var tempTimestamp: Long by longPref("last_drink_time", 0L)
    var workTimestamp: Long by longPref("last_sync_time", 0L)
    var recordsJson: String by stringPref("records_json", "")

    fun resetZoomLevel() { zoomLevel = -1f }

    /** The unit the user picked for amounts (a DrinkUnit value). */
    fun currentUnit(): Int = selectedTab

    override val kotprefName: String
        get() = AppUtils.decodeString("", "")
}
