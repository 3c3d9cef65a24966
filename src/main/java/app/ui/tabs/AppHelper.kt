/*
 * Implements many unrelated callback interfaces with fixed answers: an empty reward type with
 * amount 1, a continuation resolving to true, new empty lists, a fixed token graph path and grant
 * type, and an SQLite factory that delegates to the framework one. onEvent reacts to update status
 * 11 by handing an event to the main handler registry and, when notifications are allowed, sending
 * an upgrade notification. The companion builds an auth log bundle and computes tab indicator
 * rectangles, which updateIndicatorBounds interpolates between two tabs. initAdapter attaches a
 * callback to a per-key registry entry under a class lock, then notifies the ready notifier if one
 * is set.
 */
package app.ui.tabs

import adinit.InitCallback
import adinit.InitListener
import adregistry.AdapterEntry
import adregistry.AdapterRegistry
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.launch.PostNotificationPermission
import androidx.sqlite.db.SupportSQLiteOpenHelper as SqliteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as SupportOpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as SupportOpenHelperFactory
import appupdate.UpdateState
import com.android.waterplan.DrinkModelCenter
import com.facebook.AccessTokenManager
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.stats.zzd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.ObjectConstructor
import eventdata.EventFactory
import appupdate.UpdateStateListener as EventHandler
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import hooks.Hook
import com.bumptech.glide.manager.LifecycleListener as LifecycleCallback
import com.bumptech.glide.manager.Lifecycle as LifecycleSource
import readiness.ReadyNotifier
import registry.HandlerRegistry
import supply.ValueSupplier
import com.google.android.material.tabs.TabLayout.TabView as TabContentView
import com.google.android.material.internal.ViewUtils as ViewUnits

open class AppHelper :
    ValueSupplier,
    LifecycleSource,
    RewardItem,
    Hook,
    EventHandler,
    AccessTokenManager.RefreshTokenInfo,
    ObjectConstructor<Any>,
    InitListener,
    zzd,
    SuccessContinuation<Void, Boolean>,
    SupportOpenHelperFactory {
    override fun getType(): String {
        return ""
    }

    override fun getAmount(): Int {
        return 1
    }

    // The framework helper of androidx.sqlite, built from the configuration (no-backup directory included).
    override fun create(configuration: SupportOpenHelperConfiguration): SqliteDatabase =
        FrameworkSQLiteOpenHelperFactory().create(configuration)

    /**
     * Listeners are never stored, so there is nothing to remove.
     */
    override fun removeListener(listener: LifecycleCallback) {
    }

    override fun onEvent(event: UpdateState?) {
        // Acts only on status 11; a null event or any other status does nothing. The handler
        // receives an event built from empty strings, and the notification depends on the app
        // context's notification setting.
        if (event?.status == 11) {
            val handler = HandlerRegistry.main
            handler.handle(EventFactory.build("", "", handler, "", ""))
            val context = app.prefs.AppContextHolder.appContext
            if (PostNotificationPermission.areNotificationsEnabled(context)) {
                DrinkModelCenter.getInstance(context).reminderManager.sendAppUpgradeNotification(context)
            }
        }
    }

    /**
     * Calls onStart at once instead of keeping the listener, so it sees a started lifecycle and
     * gets no later callbacks from here.
     */
    override fun addListener(listener: LifecycleCallback) {
        listener.onStart()
    }

    override val graphPath: String get() {
        return "ig_refresh_token"
    }

    /**
     * Ignores the Void input and returns an already completed task holding true.
     */
    override fun then(task: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override val grantType: String get() {
        return "refresh_access_token"
    }

    /**
     * Each call returns a new empty list, so callers never share one instance.
     */
    override fun construct(): Any? {
        return ArrayList<Any>()
    }

    override fun supply(): Any? {
        return ArrayList<Any>()
    }

    companion object {
        @JvmStatic
        fun createAuthLogBundle(loggerId: String?): Bundle {
            val bundle = Bundle()
            bundle.putLong(
                "1_" + "timestamp_ms",
                System.currentTimeMillis()
            )
            bundle.putString("0_" + "auth_logger_id", loggerId)
            bundle.putString("3_" + "method", "")
            bundle.putString("2_" + "result", "")
            bundle.putString("5_" + "error_message", "")
            bundle.putString("4_" + "error_code", "")
            bundle.putString("6_" + "extras", "")
            return bundle
        }

        @JvmStatic
        fun getTabIndicatorRect(tabLayout: TabLayout, tabView: View?): RectF {
            // A null view gives an empty rect at the origin.
            if (tabView == null) {
                return RectF()
            }
            // Full-width indicators, or views that are not a TabView, use the view's whole bounds.
            if (tabLayout.isTabIndicatorFullWidth || tabView !is TabContentView) {
                return RectF(
                    tabView.left.toFloat(),
                    tabView.top.toFloat(),
                    tabView.right.toFloat(),
                    tabView.bottom.toFloat()
                )
            }

            val tab = tabView
            val contentWidth = tab.getContentWidth()
            val contentHeight = tab.getContentHeight()
            // Indicator is never narrower than 24dp
            val minWidth = ViewUnits.dpToPx(tab.context, 24).toInt()
            val finalWidth = if (contentWidth >= minWidth) contentWidth else minWidth
            // Centers the indicator on the tab with integer division: left 100 and right 300 give
            // centerX 200, and width 80 gives edges 160 and 240.
            val centerX = ((tab.left + tab.right) / 2)
            val centerY = ((tab.top + tab.bottom) / 2)
            val halfWidth = finalWidth / 2
            val halfHeight = contentHeight / 2
            return RectF(
                (centerX - halfWidth).toFloat(),
                (centerY - halfHeight).toFloat(),
                (centerX + halfWidth).toFloat(),
                (centerX / 2 + centerY).toFloat()
            )
        }
    }

    fun initAdapter(
        context: Context,
        config: com.bykv.vk.openvk.rk.rk.rk.aAs.a_2?,
        callback: InitCallback
    ) {
        // The lock on the registry class keeps two calls with the same key from each creating an
        // entry. A null config skips registration but still reaches the ready notification.
        synchronized(AdapterRegistry::class.java) {
            if (config != null) {
                val concurrent = AdapterRegistry.adapters
                // An existing entry for the key is reused, so repeated calls with one key add
                // callbacks to a single entry.
                var instance = concurrent[config.lgt()]

                if (instance == null) {
                    instance = AdapterEntry(context, config)
                    concurrent[config.lgt()] = instance
                    val adapterName = config.lG()
                    val envKey = config.lgt()
                }

                instance.addCallback(callback)
                val adapterName = config.lG()
                val envKey = config.lgt()
            }
        }

        // Runs after the lock is released and after any registration.
        if (AdapterRegistry.readyNotifier != null) {
            (AdapterRegistry.readyNotifier as ReadyNotifier).notifyReady()
        }
    }

    fun updateIndicatorBounds(
        tabLayout: TabLayout,
        from: View?,
        to: View?,
        fraction: Float,
        drawable: Drawable
    ) {
        // Fraction 0 keeps the from tab's edges and 1 reaches the to tab's: left edges 100 and 300
        // at 0.25 give 150. A null view counts as an empty rect at 0. Top and bottom keep the
        // drawable's current bounds.
        val currentTabRect = getTabIndicatorRect(tabLayout, from)
        val nextTabRect = getTabIndicatorRect(tabLayout, to)
        val left = currentTabRect.left.toInt()
        val right = nextTabRect.left.toInt()
        // Linear interpolation between the two tabs' edges
        val start = Math.round((right - left) * fraction) + left
        val rightA = currentTabRect.right.toInt()
        val rightB = nextTabRect.right.toInt()
        val end = Math.round(fraction * (rightB - rightA)) + rightA
        drawable.setBounds(start, drawable.bounds.top, end, drawable.bounds.bottom)
    }
}
