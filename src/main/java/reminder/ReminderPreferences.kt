package reminder

import app.prefs.KotStoreModel

/**
 * What the user did with the reminder notifications: whether they cleared them, how often they
 * dismissed them, and when the app last promoted itself or unlocked a feature (millis, 0 = never).
 */
object ReminderPreferences : KotStoreModel() {
    override val kotprefName: String
        get() = "reminder_preferences"

    var isClearNotifications: Boolean by booleanPref("is_clear_notifications", false)
    var notificationDismissCount: Int by intPref("notification_dismiss_count", 0)
    var userPromotedAppDisabled: Long by longPref("user_promoted_app_disabled", 0L)
    var uniqueFeatureUnlocked: Long by longPref("unique_feature_unlocked", 0L)
}
