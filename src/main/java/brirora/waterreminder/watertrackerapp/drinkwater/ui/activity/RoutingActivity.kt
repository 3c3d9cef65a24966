/*
 * Acts as an invisible pass-through screen for notification taps. It reads an action and a uri
 * from the launching intent, records analytics events chosen by the uri, and then routes. The
 * update action finishes the app update. A task-root launch goes to the main or splash screen.
 * Otherwise it goes to main only if notifications are enabled and no session has started.
 * createPendingIntent builds the intents that open this screen, and every path ends in finish.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.core.EventTracker
import app.water.AppPreferences
import app.water.SessionFlags
import appupdate.AppUpdater
import host.ActivityHost
import logging.AppLogger
import strings.StringDecoder.decodeString as decodeStr
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean

class RoutingActivity : ActivityHost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.logger.logWarn(decodeStr("", ""))
        var index = 0
        // A transparent empty layout, so nothing is drawn while the activity routes.
        val view = FrameLayout(this)
        view.setBackgroundResource(android.R.color.transparent)
        setContentView(view)

        // The notifications preference decides below whether routing reaches the main screen.
        val isPush =
            AppPreferences.instance.notificationsEnabled
        var action = intent.getStringExtra(decodeStr("", ""))
        var eventAction = ""
        // Missing extras become empty strings; an empty action skips all tracking and routing and
        // goes straight to finish.
        if (action == null) {
            action = ""
        }
        var uri = intent.getStringExtra(decodeStr("", ""))
        if (uri == null) {
            uri = ""
        }
        AppLogger.logger.logWarn(decodeStr("", "") + action + decodeStr("", "") + uri)
        AppLogger.logger.logWarn(
            decodeStr(
                "",
                ""
            ) + isTaskRoot + decodeStr("", "") + isPush + decodeStr("", "") + SessionFlags.sessionStarted
        )

        if ("" != action) {
            if (uri.startsWith(decodeStr("", ""), false)) {
                try {
                    val prefix = decodeStr("", "")
                    // The prefix is stripped and the rest is parsed; a non-numeric rest throws,
                    // leaving index at 0.
                    val number = if (uri.startsWith(prefix, false)) {
                        uri.substring(prefix.length)
                    } else {
                        uri
                    }
                    index = Integer.parseInt(number)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only indices 1 to 4 map to an event, so 0 or any other value tracks nothing.
                when (index) {
                    1 -> eventAction = decodeStr("", "")
                    2 -> eventAction = decodeStr("", "")
                    3 -> eventAction = decodeStr("", "")
                    4 -> eventAction = decodeStr("", "")
                }
                if (!eventAction.isBlank()) {
                    EventTracker.trackChecked(this, eventAction)
                    // A second, shared event is recorded after each mapped one.
                    EventTracker.trackChecked(this, decodeStr("", ""))
                }
            } else if (uri.startsWith(decodeStr("", ""), false)) {
                val event = decodeStr("", "")
                EventTracker.storeEvent(this, decodeStr("", ""), event)
            } else if (uri.startsWith(decodeStr("", ""), false)) {
                // Within this prefix branch, only exact uri matches record a click.
                if (decodeStr("", "") == uri) {
                    if (action == ROUTE_HOME) {
                        eventAction = decodeStr("", "")
                    } else if (action == ROUTE_TODAY) {
                        eventAction = decodeStr("", "")
                    }
                    if (!eventAction.isBlank()) {
                        EventTracker.trackClick(this, eventAction)
                    }
                } else {
                    if (decodeStr("", "") == uri) {
                        EventTracker.trackClick(
                            this,
                            decodeStr("", "")
                        )
                    }
                }
            }
            if (action == ROUTE_UPDATE) {
                // Copies reminderIndex into pointsBalance before completing the update; this path
                // starts no screen.
                AppPreferences.instance.pointsBalance = (
                    AppPreferences.instance.reminderIndex
                )
                AppUpdater.completeUpdate()
            } else if (this.isTaskRoot) {
                if (isPush) {
                    routeToMain(action, uri)
                } else {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
            } else if (isPush && !SessionFlags.sessionStarted) {
                routeToMain(action, uri)
            }
        }

        finish()
    }

    /**
     * Only ROUTE_TODAY, ROUTE_HOME and ROUTE_INSIGHT start MainActivity; any other action starts
     * nothing.
     */
    fun routeToMain(action: String, uri: String) {
        when (action) {
            ROUTE_TODAY, ROUTE_HOME -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.setPackage(packageName)
                intent.putExtra(decodeStr("", ""), action)
                intent.putExtra(decodeStr("", ""), uri)
                startActivity(intent)
            }

            ROUTE_INSIGHT -> {
                var bean: InsightBean? = null
                try {
                    // An exception or an object of another type leaves bean null, and then no
                    // screen is started.
                    val obj = intent.getSerializableExtra(decodeStr("", ""))
                    if (obj is InsightBean) {
                        bean = obj
                    }
                } catch (ignored: Exception) {
                }
                if (bean != null) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.setPackage(packageName)
                    intent.putExtra(decodeStr("", ""), action)
                    intent.putExtra(decodeStr("", ""), bean)
                    intent.putExtra(decodeStr("", ""), uri)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.logger.logWarn(decodeStr("", ""))
    }

    companion object {
        /**
         * These route constants are compared against the action extra in onCreate and routeToMain.
         */
        @JvmField
        val ROUTE_TODAY = decodeStr("", "")

        @JvmField
        val ROUTE_INSIGHT = decodeStr("", "")

        @JvmField
        val ROUTE_UPDATE = decodeStr("", "")

        @JvmField
        val ROUTE_HOME = decodeStr("", "")

        /** A pending intent that opens this screen with the given source and parameter. */
        @JvmStatic
        fun createPendingIntent(
            context: android.content.Context, from: String, param: String, requestCode: Int
        ): android.app.PendingIntent {
            val intent = Intent(context, RoutingActivity::class.java).apply {
                setPackage(context.packageName)
                putExtra(decodeStr("", ""), from)
                putExtra(decodeStr("", ""), param)
                // A random action makes each intent differ by filterEquals, so intents with the
                // same requestCode are not merged into one PendingIntent.
                action = kotlin.random.Random.nextInt().toString()
            }
            // FLAG_UPDATE_CURRENT replaces extras on a matching PendingIntent, and FLAG_IMMUTABLE
            // stops senders from changing the intent.
            return android.app.PendingIntent.getActivity(
                context, requestCode, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
