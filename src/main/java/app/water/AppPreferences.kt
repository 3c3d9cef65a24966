package app.water

import app.prefs.KotStoreModel
import app.util.AppUtils
import app.core.DrinkUnit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0

object AppPreferences : KotStoreModel(), PreferenceFields {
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

    @JvmField
    val drinkCountFlow = readIntFlow(AppUtils.decodeString("", ""), 0)
    var storedCount: Int by intPref(AppUtils.decodeString("", ""), 0)
    @JvmField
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

    /** The zoom level waiting to be reset (negative when none). */
    fun pendingValue(): Float = zoomLevel

    fun applyPendingValue() = resetZoomLevel()

    /** The unit the user picked for amounts (a DrinkUnit value). */
    fun currentUnit(): Int = selectedTab

    override val kotprefName: String
        get() = AppUtils.decodeString("", "")

    /** The splash screen's start state: a build whose points are reset once, the first frame
     * of the start animation, a flag for the next resume, and on how many days the app was opened. */
    var defaultBuildNumberCheck: Int by intPref("build_number_check", 0)
    var animFrameIndex: Int by intPref("anim_frame_index", 0)
    var isBooleanFlagSet: Boolean by booleanPref("resume_flag", false)
    var openDayCount: Long by longPref("open_day_count", 0L)

    /** The insights already shown by the polling notification, as indexes joined by a separator. */
    var usedInsightIndexes: String by stringPref("used_insight_indexes", "")

    /** When the last polling notification was sent (millis, 0 = never). */
    var lastBackupTimestamp: Long by longPref("last_polling_notify_time", 0L)

    fun recordPollingNotifyTime(time: Long) { lastBackupTimestamp = time }

    /** Whether the home screen's reminder prompt was shown already. */
    var reminderPromptSeen: Boolean by booleanPref("reminder_prompt_seen", false)

    /** Whether the new-user guide was completed: the flag the splash routes by. */
    var newUserGuideDone: Boolean by ::notificationsEnabled

    /** When the full-screen reminder's ad was last closed (millis, 0 = never). */
    var adDismissTime: Long by longPref("ad_dismiss_time", 0L)

    /** Whether the guide's last screen animates its button in. */
    var animationSound: Boolean by booleanPref("animation_sound", true)

    /** The meal times the guide plans reminders around: those its meal pickers store. */
    var breakfastTime: String by ::displayName
    var lunchTime: String by ::email
    var dinnerTime: String by ::locale

    /** The first day of the week (a Calendar day), by default the locale's. */
    var firstDayOfWeek: Int by intPref("first_day_of_week", java.util.Calendar.getInstance().firstDayOfWeek)

    /** The language the guide was last shown in (empty = none yet). */
    var languageCode: String by stringPref("language_code", "")

    /** Whether the screens show the active ad loader's ad before going on. */
    var preferActiveAdLoader: Boolean by booleanPref("prefer_active_ad_loader", false)

    /** Whether the home screen's drink guide and its tip were shown. */
    var showDrinkGuide: Boolean by booleanPref("show_drink_guide", false)
    var showDrinkGuideTip: Boolean by booleanPref("show_drink_guide_tip", false)

    /** The start flag the splash screen reads while the feature is on. */
    var startFlag: Boolean by booleanPref("start_flag", false)

    /** Whether the daily goal follows the recommended one. */
    var useRecommendedGoal: Boolean by booleanPref("use_recommended_goal", true)

    /** The daily goal worked out from the guide's answers (see WaterHelper.calculateWaterGoal). */
    fun getInitialPageSize(): Long = pageSize.toLong()

    /** The recommended daily goal (ml). */
    fun getRecommendedGoal(): Long = pageSize.toLong()

    /** The newest version code that the update check reported. */
    var availableVersionCode: Int by intPref(AppUtils.decodeString("", ""), 0)

    /** The delegated preferences in the order they are declared; the Java callers index them. */
    @JvmField
    val preferenceProperties: Array<KMutableProperty0<*>> = arrayOf(
        ::firstLaunchTime,
        ::lastSyncAttempt,
        ::schemaVersion,
        ::createdAt,
        ::lastBackupTime,
        ::deviceId,
        ::analyticsOptOut,
        ::crashReportingEnabled,
        ::cupSize,
        ::unitSize,
        ::unitType,
        ::notificationsEnabled,
        ::debugMode,
        ::installTimestamp,
        ::autoUpdate,
        ::drinkCount,
        ::dailyTarget,
        ::lastNote,
        ::tutorialShown,
        ::waterGoal,
        ::reminderHour,
        ::lastMessage,
        ::defaultCurrency,
        ::nickname,
        ::syncBatchSize,
        ::retryLimit,
        ::pageSize,
        ::lastSeenTime,
        ::lastDrinkTime,
        ::sessionTimeout,
        ::maxRetries,
        ::cacheExpiry,
        ::cacheTimeout,
        ::zoomLevel,
        ::selectedTab,
        ::theme,
        ::displayName,
        ::email,
        ::locale,
        ::avatarUrl,
        ::sortOrder,
        ::darkMode,
        ::vibrate,
        ::soundEnabled,
        ::maxDrinks,
        ::lastUpdateTime,
        ::featureEnabled,
        ::betaFeatures,
        ::lastCheckTime,
        ::lastOpenTime,
        ::lastCloseTime,
        ::lastRefreshTime,
        ::lastResetTime,
        ::lastClearTime,
        ::startTime,
        ::hapticFeedback,
        ::keepScreenOn,
        ::apiToken,
        ::lastLoginTime,
        ::lastSyncTime,
        ::lastPurgeTime,
        ::lastExportTime,
        ::lastImportTime,
        ::lastVersionCheck,
        ::sequenceNumber,
        ::lastBackupPath,
        ::showTips,
        ::goalCups,
        ::remindersEnabled,
        ::weeklySummary,
        ::confirmDelete,
        ::showHints,
        ::hasOnboarded,
        ::showGraphs,
        ::compactView,
        ::reminderCount,
        ::pendingSyncCount,
        ::lastAlarmTime,
        ::region,
        ::priority,
        ::backupRetention,
        ::reminderIndex,
        ::pointsBalance,
        ::migrationDone,
        ::alertShown,
        ::pendingAction,
        ::lastAction,
        ::actionTime,
        ::actionCount,
        ::firstActionTime,
        ::lastActionTime,
        ::actionSource,
        ::storedCount,
        ::storedGoal,
        ::sessionCount,
        ::currentStreak,
        ::longestStreak,
        ::tempValue,
        ::selectedUnit,
        ::selectedType,
        ::tempTimestamp,
        ::workTimestamp,
        ::recordsJson,
        ::defaultBuildNumberCheck,
        ::animFrameIndex,
        ::isBooleanFlagSet,
        ::openDayCount,
        ::usedInsightIndexes,
        ::lastBackupTimestamp,
        ::reminderPromptSeen,
        ::newUserGuideDone,
        ::adDismissTime,
        ::animationSound,
        ::breakfastTime,
        ::lunchTime,
        ::dinnerTime,
        ::firstDayOfWeek,
        ::languageCode,
        ::preferActiveAdLoader,
        ::showDrinkGuide,
        ::showDrinkGuideTip,
        ::startFlag,
        ::useRecommendedGoal,
        ::availableVersionCode
    )

    @JvmField
    val delegatedProperties: Array<KMutableProperty0<*>> = preferenceProperties

    /** The same properties under the name the dialog callbacks read. */
    @JvmField
    val properties: Array<KMutableProperty0<*>> = preferenceProperties

    /** Reads or writes the preference of the property it is handed. */
    val delegate: ReadWriteProperty<Any?, Any?> = PropertyAccess
}
