/*
 * Groups analytics events by their AccessTokenAppIdPair key, keeping one SessionEventsState per
 * key in stateMap. addEvents walks the persisted events and sends each key's list through
 * getOrCreateSession, which builds a state the first time a key is seen. getEventCount adds up the
 * counts of all states. Every public method is synchronized on the store, and getEventCount also
 * locks each state while it reads it, so counting waits for any thread that holds a state's
 * monitor.
 */
package analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import app.shield.CrashShield
import app.util4.AppIdProvider

class SessionStore(n: Int) {
    @JvmField
    val stateMap = HashMap<AccessTokenAppIdPair, SessionEventsState>()

    init {
        if (n != 1) {
            // Every variant other than 1 also allocates a second map that is not kept.
            HashMap<Any, Any>()
        }
    }

    @Synchronized
    fun addEvents(events: PersistedEvents) {
        // If CrashShield already flags events as crashing, or reading the entries throws (the
        // throwable goes to CrashShield), set is null and the method returns without adding
        // anything.
        val set: MutableSet<@JvmSuppressWildcards MutableMap.MutableEntry<AccessTokenAppIdPair, MutableList<AppEvent>>>? = if (CrashShield.isObjectCrashing(events)) null else try {
            events.a.entries
        } catch (th: Throwable) {
            CrashShield.handleThrowable(events, th)
            null
        }
        for (evt in set ?: return) {
            val session = getOrCreateSession(evt.key)
            // A null session means no attribution identifiers were available, so that key's events
            // are dropped.
            if (session != null) {
                for (event in evt.value) {
                    session.addEvent(event)
                }
            }
        }
    }

    @Synchronized
    fun getSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return stateMap[accessTokenAppIdPair]
    }

    @Synchronized
    fun getEventCount(): Int {
        val sessions = stateMap.values
        var iter = 0
        for (session in sessions) {
            val size = synchronized(session) {
                // A state flagged by CrashShield, or one whose read throws, counts as 0. For
                // example, states holding 3 and 5 events plus one failing state give 8.
                if (CrashShield.isObjectCrashing(session)) {
                    0
                } else {
                    try {
                        session.c.size
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(session, th)
                        0
                    }
                }
            }
            iter += size
        }
        return iter
    }

    @Synchronized
    fun getOrCreateSession(accessTokenAppId: AccessTokenAppIdPair): SessionEventsState? {
        var session = stateMap[accessTokenAppId]
        if (session == null) {
            val applicationContext = FacebookSdk.getApplicationContext()
            val queryAppSettings = com.facebook.internal.AttributionIdentifiers.getAttributionIdentifiers(applicationContext)
            // Without attribution identifiers no state is created and the key stays absent, so a
            // later call tries again.
            if (queryAppSettings != null) {
                val deviceId = AppIdProvider.getAppDeviceId(applicationContext)
                val appSession = SessionEventsState(queryAppSettings, deviceId)
                session = appSession
            }
        }
        if (session == null) {
            return null
        }
        stateMap[accessTokenAppId] = session
        return session
    }

    @Synchronized
    fun getStateKeys(): Set<AccessTokenAppIdPair> {
        val keySet = stateMap.keys
        return keySet
    }
}
