/*
 * One class implements many unrelated callback, loader and factory interfaces, and each instance
 * plays one role chosen by `variant` together with the object stored in `target`. Most methods
 * cast `target` to the type their role expects, so an instance built for one role throws
 * ClassCastException if it gets a call meant for another. The constructors set that pair: some
 * take both values, others fix the variant (16, 23, 27) or build the target themselves (14, 28, or
 * a queue by default). A double-checked singleton with variant 0 and a null target lazily opens
 * and caches the "permission_prefs" SharedPreferences. The other roles forward activity calls to
 * AudienceNetworkActivity, build Glide URI loaders and fetchers, turn activity results into
 * billing or permission handling, fit an action mode view to window insets, and pass UI events on
 * to drink, rating, reminder, billing and chart code.
 */
package app.callback

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import accessibility.NodeProviderSource
import accessibility.NodeProviderWrapper
import analytics.EventLogger
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import billing.PurchaseListener
import chart.OnValueSelectedListener
import com.github.mikephil.charting.data.Entry
import service.ServiceClient
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.Purchase
import com.bumptech.glide.load.data.DataFetcher
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzgt
import com.google.android.gms.measurement.internal.zznc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import command.ViewCommand
import androidx.core.content.ContextCompat
import component.Component
import app.prefs.AppContextHolder
import delegate.ActivityDelegate
import delegate.ContextHolder
import app.ui3.DrinkItemActions as DrinkItemListener
import encoding.JsonDataEncoder
import encoding.JsonEncoderContext
import factory.ComponentFactory
import format.TimeFormat
import com.github.mikephil.charting.highlight.Highlight
import inject.InstanceProvider
import java.io.FileDescriptor
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentLinkedQueue
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import module.ModuleHolder
import network.RequestCallback
import os.HandlerApi28
import persistence.SchemaManager
import picker.TimePickListener
import prompt.RatePrompt
import rate.RateCallback
import reminder.ReminderHost
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import runtime.ModuleArgs
import scheduling.Clock
import scheduling.Uploader
import app.reminder.ReminderSettingsFragment2 as ReminderTimeDialog
import app.reminder.ClearAccountBlock as WeekendLunchTimeDialog
import state.Config
import state.DrinkPrefs
import state.DrinkSession
import state.Reminder
import app.billing2.BillingLogger as BillingStore
import app.billing2.PurchaseResponseHandler as ConsumeTask
import values.LazyValue
import support.PagerAccessibility
import support.ResultCallback
import strings.StringDecoder as TextDecoder
import androidx.core.view.OnApplyWindowInsetsListener
import viewcompat.RootInsetsHelper
import androidx.core.view.ViewCompat
import app.widget.ViewController
import androidx.core.view.WindowInsetsCompat
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.YearBarChartView
import app.view.ViewUtils
import com.android.waterplan.data.ReminderStore
import androidx.viewpager2.widget.ViewPager2

class PermissionPrefs : InstanceProvider, LazyValue, ComponentFactory, DrinkItemListener, ModelLoaderFactory<Uri, Any>,
    AssetFetcherFactory<Any>, LocalUriFetcherFactory<Any>, NodeProviderSource, RateCallback, OnValueSelectedListener,
    TimePickListener, ViewCommand, ActivityResultCallback<Any?>, AudienceNetworkActivityApi, ObjectConstructor<Any?>, EventMessageListener, ReminderChangeListener,
    PurchaseListener, zzv, RequestCallback, Continuation<Any?, Any?>, OnApplyWindowInsetsListener {

    // Selects which of the implemented roles this instance plays.
    @JvmField
    val variant: Int

    /**
     * The collaborator for the current role. The methods cast it without checking, so its runtime
     * type must match the role whose methods are called. It is null only for instances made with
     * the (Int, Boolean) constructor or with variant 28.
     */
    @JvmField
    var target: Any? = null

    /**
     * The Boolean is never read. It only tells this constructor apart from constructor(variant:
     * Int), and it leaves target null so getPermissionPrefs can fill it in later; the singleton is
     * built this way with variant 0.
     */
    constructor(variant: Int, unused: Boolean) {
        this.variant = variant
    }

    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    /**
     * The name argument is ignored. The service is kept so that onRequestComplete can cast target
     * back to zznc.
     */
    constructor(service: zznc, name: String?) {
        variant = 23
        target = service
    }

    /**
     * Both branches build ViewController(view, 6). On API 30 and above the controller's view
     * property is also set to the same view before it is stored.
     */
    constructor(view: View) {
        variant = 27
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ViewController(view, 6)
            controller.view = view
            target = controller
        } else {
            target = ViewController(view, 6)
        }
    }

    /**
     * Variant 14 stores a Handler on the main looper and variant 28 stores a NodeProviderWrapper
     * around this instance. Every other value stores an empty ConcurrentLinkedQueue, so the target
     * is never null here.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            14 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // On API 28 and above, HandlerApi28.createAsync builds the handler. Below that,
                // reflection looks up the Handler(Looper, Callback, boolean) constructor.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper)
                } else {
                    handler = try {
                        val parameterTypes = arrayOf(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        // The arguments follow the parameterTypes order: the main looper, no
                        // callback, and true for the boolean.
                        Handler::class.java.getDeclaredConstructor(*parameterTypes)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor itself is unwrapped. A
                        // RuntimeException or an Error is rethrown as it is, and any other cause
                        // is wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            28 -> target = NodeProviderWrapper(this)
            else -> target = ConcurrentLinkedQueue<Any?>()
        }
    }

    constructor(field: Field) {
        variant = 16
        target = field
        // The field is made accessible once, at construction, so later reflective reads and writes
        // through this instance don't have to do it themselves.
        field.isAccessible = true
    }

    companion object {
        @JvmField
        @Volatile
        var instance: PermissionPrefs? = null

        /**
         * This is double-checked locking. The volatile field is read without a lock and checked
         * again inside the class lock, so two threads racing on the first call still create only
         * one instance. That instance has variant 0 and a null target.
         */
        @JvmStatic
        fun getInstance(): PermissionPrefs {
            if (instance == null) {
                synchronized(PermissionPrefs::class.java) {
                    if (instance == null) {
                        instance = PermissionPrefs(0, false)
                    }
                }
            }
            return instance!!
        }
    }

    /** Where the permission data and the "has applied" flags are kept. */
    fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE)

    /**
     * Both index lookups return null for every index.
     */
    fun getItemByIndex(index: Int): NodeInfo? {
        return null
    }

    fun getItemAtIndex(index: Int): NodeInfo? {
        return null
    }

    /**
     * Builds a JsonEncoderContext that writes into a StringWriter, using the encoder maps,
     * fallback encoder and null-handling flag of the JsonDataEncoder held in target. It then adds
     * the value, closes the context and flushes. An IOException is swallowed, so the caller gets
     * whatever text was written before the failure, which may be empty.
     */
    fun serializeToString(value: Any?): String {
        val writer = StringWriter()

        try {
            val encoder = target as JsonDataEncoder
            val context = JsonEncoderContext(
                writer,
                encoder.objectEncoders,
                encoder.valueEncoders,
                encoder.fallbackEncoder,
                encoder.ignoreNullValues
            )
            context.add(value)
            context.close()
            context.jsonWriter.flush()
        } catch (ignored: IOException) {
        }
        return writer.toString()
    }

    /**
     * Synchronized so that concurrent first calls open the preferences only once. Every later call
     * returns the same cached object, and Context.getSharedPreferences runs only while target is
     * still null. The method expects target to be null or a SharedPreferences, as it is on the
     * singleton.
     */
    @Synchronized
    fun getPermissionPrefs(context: Context): SharedPreferences {
        try {
            if ((target as SharedPreferences?) == null) {
                target = context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE)
            }
        } catch (ignored: Exception) {
            if ((target as SharedPreferences?) == null) {
                target = context.getSharedPreferences("permission_prefs", Context.MODE_PRIVATE)
            }
        }
        return target as SharedPreferences
    }

    /**
     * Reports every activity result as not handled.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Bundle?): Boolean {
        return false
    }

    override fun onRecentClick(recentType: RecentType, view: View) {
    }

    override fun compute(): Any? {
        // Finds the context through ModuleHolder.owner, which must be an AppContextHolder. A new
        // ServiceClient is built on each call, and nothing is cached here.
        val context = ((target as ModuleHolder).owner as AppContextHolder).context
        return ServiceClient(context)
    }

    /**
     * level.ordinal picks one field of scion.zzj(). For ordinals 1 and 4, the service flag is
     * checked first and then remote. For example, ordinal 4 with service false and remote true
     * picks j. Ordinal 2 and any ordinal above 4 fall to m.
     */
    override fun zza(level: zzs, message: String?, args: List<*>, service: Boolean, remote: Boolean) {
        val ordinal = level.ordinal
        val scion = target as zzgt
        val log: zzfy = when (ordinal) {
            0 -> scion.zzj().n
            1 -> if (service) {
                scion.zzj().h
            } else if (!remote) {
                scion.zzj().i
            } else {
                scion.zzj().g
            }
            4 -> if (service) {
                scion.zzj().k
            } else if (!remote) {
                scion.zzj().l
            } else {
                scion.zzj().j
            }
            3 -> scion.zzj().o
            else -> scion.zzj().m
        }
        // The number of args picks the call. One, two or three args are passed along, and with two
        // args the first arg comes before the message. Zero args, or more than three, pass only
        // the message, so any extra args are dropped.
        when (args.size) {
            1 -> log.c(message, args[0])
            2 -> log.a(args[0], message, args[1])
            3 -> log.d(message, args[0], args[1], args[2])
            else -> log.b(message)
        }
    }

    override fun onFailure(message: String?) {
        // The message is appended to the decoded prefix by string concatenation, so a null message
        // shows up as the text "null" on the DebugActivity.
        val text = TextDecoder.decode("", "") + message
        (target as DebugActivity).showMessage(text)
    }

    /**
     * The url and headers are ignored. Status, error and response go to the zznc held in target,
     * with true as the first argument.
     */
    override fun onRequestComplete(
        url: String?,
        status: Int,
        error: IOException?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as zznc).w(true, status, error, response)
    }

    override fun perform(view: View): Boolean {
        // The next page index comes from the pager passed in, but the change is made on the pager
        // held by the PagerAccessibility target. For example, a current item of 2 moves to 3 with
        // smooth scrolling. When user input is off, nothing moves, yet the method still returns
        // true.
        val next = (view as ViewPager2).currentItem + 1
        val pager = (target as PagerAccessibility).pager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(next, true)
        }
        return true
    }

    override fun construct(): Any? {
        // Gson's UnsafeAllocator creates the instance without running any constructor, so its
        // fields start at their JVM defaults. Any failure is rethrown as a RuntimeException that
        // names the class.
        val type = target as Class<*>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + type +
                    ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    override fun create(): Any? {
        // Every ModuleArgs entry is cast to its expected type first, so a wrong type fails before
        // the Uploader exists. The Uploader's argument order (backend, store, scheduler, guard,
        // event clock, uptime clock, config) differs from the order the args are read in, and any
        // edit has to keep that constructor order.
        val args = target as ModuleArgs
        val backend = args.backend as Component
        val eventClock = args.eventClock as Clock
        val uptimeClock = args.uptimeClock as Clock
        val store = args.store as Component
        val scheduler = args.scheduler as Component
        val guard = args.guard as Component
        val config = args.config as Config
        return Uploader(backend, store, scheduler, guard, eventClock, uptimeClock, config)
    }

    // The AudienceNetworkActivityApi calls below forward to the activity's own super implementations.
    override fun dump(prefix: String?, descriptor: FileDescriptor?, writer: PrintWriter?, args: Array<String>?) {
        AudienceNetworkActivity.`access$1201`(target as AudienceNetworkActivity, prefix, descriptor, writer, args)
    }

    override fun onActivityResult(result: Any?) {
        // Variant 17 handles a permission result whose map goes from permission name to a granted
        // Boolean. Every other variant treats the result as a billing ActivityResult for a
        // ProxyBillingActivityV2.
        when (variant) {
            17 -> {
                val map = result as Map<*, *>
                val permissions = map.keys.map { it as String }.toTypedArray()
                val values = ArrayList(map.values)
                val grantResults = IntArray(values.size)
                for (i in 0 until values.size) {
                    grantResults[i] = if (values[i] as Boolean) 0 else -1
                }
                val manager = target as PermissionLaunches
                // pollFirst removes the oldest launch record, so results are matched to requests
                // in first-in, first-out order. An empty queue only logs a warning. A record whose
                // fragment can't be found is logged too, and nothing else happens.
                val info = manager.launched.pollFirst()
                if (info == null) {
                    Log.w("FragmentManager", "No permissions were requested for $this")
                } else {
                    val fragmentStore = manager
                    val who = info
                    if (fragmentStore.findFragmentByWho(who) == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val activity = target as ProxyBillingActivityV2
                val data = activityResult.data
                var bundle: Bundle? = if (data == null) null else data.extras
                val resultCode = activityResult.resultCode
                // Any result code other than -1 makes sure a Bundle exists, even when the intent
                // had no extras, and adds the error reason and error details to it. For example,
                // result code 0 with null data gives a new Bundle holding both entries.
                if (resultCode != -1) {
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    zzc.zzo("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: $resultCode")
                    bundle.putInt("INTERNAL_LOG_ERROR_REASON", zzjd.ERROR_IN_ACTIVITY_RESULT.zza())
                    bundle.putString(
                        "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                        "Launch external link flow finished with error resultCode: $resultCode"
                    )
                }
                // The response code is read by zzc.zzi from the result intent. It is sent with the
                // bundle through activity.h when that is not null, and otherwise only logged.
                val responseCode = zzc.zzi(data, "ProxyBillingActivityV2").responseCode
                val receiver = activity.h
                if (receiver != null) {
                    receiver.send(responseCode, bundle)
                } else {
                    zzc.zzo("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
                }
                if (responseCode != 0) {
                    zzc.zzo(
                        "ProxyBillingActivityV2",
                        "Launch external link flow finished with billing responseCode: $responseCode"
                    )
                }
                // The proxy activity is finished on every path, whether or not a receiver was
                // present and whatever the codes were.
                activity.finish()
            }
        }
    }

    /**
     * The reason argument is ignored.
     */
    override fun finish(reason: Int) {
        AudienceNetworkActivity.`access$601`(target as AudienceNetworkActivity)
    }

    /**
     * Fits the margins of delegate.actionModeView to the system window insets and manages a status
     * guard view in subDecor. When a guard exists and the action mode is not an overlay, the top
     * inset passed on to the view is cut to 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val originalTop = insets.getSystemWindowInsetTop()
        val delegate = target as ActivityDelegate
        var newTop = insets.getSystemWindowInsetTop()
        val actionModeView = delegate.actionModeView
        val showGuard: Boolean
        // Only an action mode view with margin layout params is adjusted. Otherwise showGuard
        // stays false, and any existing guard is hidden further down.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView!!.layoutParams as ViewGroup.MarginLayoutParams
            val shown = delegate.actionModeView!!.isShown
            val marginsChanged: Boolean
            if (shown) {
                // The two temporary rects are created on the first shown pass and reused on later
                // calls, so they aren't allocated for every inset change.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val rect1 = delegate.tempRect1!!
                val rect2 = delegate.tempRect2!!
                rect1.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                val subDecor = delegate.subDecor
                // If the reflective computeFitSystemWindows lookup is missing, or the call fails,
                // rect1 keeps the raw inset values that the margins are read from.
                val method = ViewUtils.computeFitSystemWindowsMethod
                if (method != null) {
                    try {
                        method.invoke(subDecor, rect1, rect2)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val top = rect1.top
                val left = rect1.left
                val right = rect1.right
                val rootInsets = RootInsetsHelper.getRootWindowInsets(delegate.subDecor)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetLeft()
                val rootRight = if (rootInsets == null) 0 else rootInsets.getSystemWindowInsetRight()
                // Margins count as changed only when top, left or right actually differ. The
                // layout params are reassigned later only in that case.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context = delegate.context
                // A guard is created only when the top margin is positive and none exists yet. It
                // starts hidden, its height equals the top margin, and its side margins come from
                // the root insets. An existing guard is resized only when its height or side
                // margins differ, for example a height of 48 becomes 63 when the new top margin is
                // 63.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = View(context)
                    delegate.statusGuard!!.visibility = 8
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.subDecor.addView(delegate.statusGuard, -1, params)
                } else {
                    val guard = delegate.statusGuard
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.statusGuard!!.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.statusGuard
                val hasGuard = guard != null
                // The background is chosen only while the guard is not visible. One of two colour
                // resources is picked by bit 0x2000 of the window's system UI visibility.
                if (hasGuard && guard!!.visibility != 0) {
                    val statusGuard = delegate.statusGuard!!
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0)
                            ContextCompat.getColor(context, 2131099654)
                        else
                            ContextCompat.getColor(context, 2131099653)
                    )
                }
                // With a guard in place and no overlay mode, the top inset is cut to 0 so the
                // views below don't receive it.
                if (!delegate.overlayActionMode && hasGuard) {
                    newTop = 0
                }
                // showGuard becomes true whenever a guard exists while the action mode view is
                // shown, even if the top margin has just dropped to 0.
                showGuard = hasGuard
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showGuard = false
                marginsChanged = true
            } else {
                showGuard = false
                marginsChanged = false
            }
            if (marginsChanged) {
                delegate.actionModeView!!.layoutParams = layoutParams
            }
        } else {
            showGuard = false
        }
        val statusGuard = delegate.statusGuard
        if (statusGuard != null) {
            // The guard's visibility is set on every call, so it follows showGuard even when the
            // action mode view has no margin params.
            statusGuard.visibility = if (!showGuard) 8 else 0
        }
        // For example, a top inset of 63 with a guard and no overlay gives newTop 0, so new insets
        // (left, 0, right, bottom) are passed on. When the top is unchanged, the same insets
        // object is passed through.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != newTop)
                insets.replaceSystemWindowInsets(
                    insets.getSystemWindowInsetLeft(),
                    newTop,
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
            else
                insets
        )
    }

    override fun get(): Any? {
        // Builds a new SchemaManager on each call, using the context from the ContextHolder
        // target, a fixed database name and SCHEMA_VERSION.
        val context = (target as ContextHolder).context as Context
        val version = SchemaManager.SCHEMA_VERSION
        return SchemaManager(context, "com.google.android.datatransport.events", version)
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        // The selection goes to the chart view's own listener, if it has one; otherwise it is
        // dropped.
        val listener = (target as YearBarChartView).onValueSelectedListener
        if (listener != null) {
            listener.onValueSelected(entry, highlight)
        }
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Uri, Any> {
        // The factory argument is unused. Variant 6 gives an AssetUriLoader over the target
        // AssetManager, with this instance as its fetcher factory through buildFetcher. Every
        // other variant gives a UriLoader that calls back into build(uri), so target must then be
        // a ContentResolver.
        return when (variant) {
            6 -> AssetUriLoader(target as AssetManager, this)
            else -> UriLoader(this)
        }
    }

    /** Nothing is held between builds, so there is nothing to release. */
    override fun teardown() {
    }

    override fun onFeedback(rating: Int) {
        // The rate prompt is told about the action before the feedback screen opens from the
        // target activity. Then an event is logged with the rating appended to the decoded name.
        RatePrompt.onAction()
        val source = TextDecoder.decode("", "")
        val activity = target as Activity
        FeedbackActivity.start(source, activity)
        EventLogger.log(activity, TextDecoder.decode("", "") + rating)
    }

    override fun build(uri: Uri): DataFetcher<Any> {
        // Streams the URI through the target ContentResolver. The cast only widens the fetcher's
        // type for the loader's generic signature.
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri) as DataFetcher<Any>
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<Any> {
        // Uses the AssetManager passed in, not target.
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path) as DataFetcher<Any>
    }

    override fun onPurchases(purchases: ArrayList<*>) {
        // An empty list shows a message on the DebugActivity and starts no work. Every element
        // must be a Purchase, or the cast fails partway through the loop.
        if (purchases.size <= 0) {
            (target as DebugActivity).showMessage(TextDecoder.decode("", ""))
            return
        }
        val iterator = purchases.iterator()
        while (iterator.hasNext()) {
            val purchase = iterator.next() as Purchase
            val billing = BillingStore.getInstance()
            val activity: Context = target as DebugActivity
            // Each purchase gets its own ResultCallback with code 13. Logging "consume" and
            // submitting the ConsumeTask happen together under the BillingStore singleton's lock,
            // so other code that holds that lock can't run between them.
            val callback = ResultCallback(13, activity, purchase)
            synchronized(billing) {
                val applicationContext = activity.applicationContext
                BillingStore.logAction(applicationContext, "consume")
                billing.execute(applicationContext, ConsumeTask(billing, purchase, applicationContext, callback, 0))
            }
        }
    }

    override fun onMessage(tag: String, title: String, text: String) {
        // The tag is ignored. The title and text are logged against the target activity.
        app.core.AnalyticsEvents.log(target as Activity, title, text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AudienceNetworkActivity.`access$1101`(target as AudienceNetworkActivity, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(target as AudienceNetworkActivity)
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        AudienceNetworkActivity.`access$901`(target as AudienceNetworkActivity, configuration)
    }

    override fun onCreate(bundle: Bundle?) {
        AudienceNetworkActivity.`access$001`(target as AudienceNetworkActivity, bundle)
    }

    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(target as AudienceNetworkActivity)
    }

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(target as AudienceNetworkActivity)
    }

    override fun onResume() {
        AudienceNetworkActivity.`access$301`(target as AudienceNetworkActivity)
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        AudienceNetworkActivity.`access$501`(target as AudienceNetworkActivity, bundle)
    }

    override fun onStart() {
        AudienceNetworkActivity.`access$101`(target as AudienceNetworkActivity)
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(target as AudienceNetworkActivity)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returns the activity's own touch handling result unchanged.
        return AudienceNetworkActivity.`access$1001`(target as AudienceNetworkActivity, event)
    }

    override fun onRate(rating: Int) {
        // Same steps as onFeedback, but no feedback screen is opened. Only the rating event is
        // logged, after the rate prompt is told.
        RatePrompt.onAction()
        val event = TextDecoder.decode("", "") + rating
        EventLogger.log(target as Activity, event)
    }

    override fun onError(message: String?) {
        // Same path as onFailure: the message, or "null" when the message is null, is appended to
        // the decoded prefix and shown on the DebugActivity.
        val text = TextDecoder.decode("", "") + message
        (target as DebugActivity).showMessage(text)
    }

    override fun onDrinkClick(position: Int, drink: Drinks, amount: Long, view: View) {
        // The pending close timer is cancelled before the selection is stored. The order of the
        // later lines matters, because setLastDrinkId reads activity.drink, which is assigned just
        // above it. saveDrink runs last, after the activity fields and the DrinkPrefs and
        // DrinkSession values are set.
        DrinkSession.markInteraction()
        val activity = target as FullNotificationActivity
        val timer = activity.closeTimer
        if (timer != null) {
            timer.cancel()
        }
        activity.drinkIndex = position
        activity.drinkAmount = amount
        activity.drink = drink
        DrinkPrefs.lastIndex = position
        DrinkSession.selectedIndex = position
        DrinkPrefs.setLastDrinkId(activity.drink!!.id)
        DrinkPrefs.setLastAmount(activity.drinkAmount)
        activity.saveDrink()
    }

    override fun then(task: Task<Any?>): Any? {
        // target must be a function that takes a String. A failed task has its exception checked
        // with Preconditions, is logged, and calls the function with "NO_RECAPTCHA". A successful
        // task passes its String result.
        val successful = task.isSuccessful
        val wrapper = target as (String) -> Any?
        if (!successful) {
            val exception = task.exception
            Preconditions.checkNotNull(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message +
                    "\n\n Failing open with a fake token."
            )
            return wrapper("NO_RECAPTCHA")
        }
        return wrapper(task.result as String)
    }

    override fun onTimePicked(time: Pair<Int, Int>, enabled: Boolean) {
        // The weekend lunch time is kept both on the dialog and in ReminderStore. The stored text
        // is what TimeFormat.appendNumber writes for the hour followed by the minute as a plain
        // decimal. Reminders are rescheduled only after both store fields are written.
        val dialog: ReminderTimeDialog = target as WeekendLunchTimeDialog
        dialog.lunchBeforeTime = time
        dialog.lunchBeforeEnabled = enabled
        val store = ReminderStore
        val builder = StringBuilder()
        TimeFormat.appendNumber(time.first, builder, ':')
        store.lunchBefore4Weekend = builder.append(time.second).toString()
        store.lunchBeforeSw4Weekend = dialog.lunchBeforeEnabled
        ReminderTimeDialog.scheduleReminders()
    }

    override fun onReminderChanged(reminder: Reminder, callback: ResultCallback) {
        target as ReminderHost
    }

}
