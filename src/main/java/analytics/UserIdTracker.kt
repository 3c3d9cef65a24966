package analytics

import com.facebook.appevents.AppEventsLogger

/** The user id the analytics report events under. */
class UserIdTracker private constructor() {
    var userId: String? = null
        private set

    /** Keeps [id] and hands it to the Facebook app events. */
    fun setUserId(id: String?) {
        userId = id
        try {
            if (id != null) AppEventsLogger.setUserID(id) else AppEventsLogger.clearUserID()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val instance = UserIdTracker()

        @JvmStatic
        fun getInstance(): UserIdTracker = instance
    }
}
