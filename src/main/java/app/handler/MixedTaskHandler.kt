/*
 * Bundles unrelated callbacks in one class: each constructor sets tag and fills payload and
 * delegate with the objects that tag's methods cast back out. Most methods cast these fields, so
 * calling a method that does not match the stored objects fails with ClassCastException, or with
 * NullPointerException where a field is null. Tag 11 instances register in a shared weak map keyed
 * by fragment manager, so each dispatch call first forwards to the handler registered for the
 * manager that holds the parent fragment, then checks its own callback list. Tag 9 keeps an
 * insertion-ordered key list beside a map of lists, and the default tag keeps reference-counted
 * key locks beside a bounded pool; the methods for both roles hold the instance monitor.
 */
package app.handler

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.setting.view.ContainerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Preference as PreferenceRecord
import androidx.work.impl.model.PreferenceDao
import app.account.settings.SettingsFragment
import app.auth.AuthSetupException
import app.billing.ActionCallback
import app.binding2.DebugAddDrinkBinding
import app.bridge.LockPool
import app.cache.KeyLock
import com.bumptech.glide.util.Preconditions as Checks
import app.core.WaterTimeFormatter
import androidx.room.RoomSQLiteQuery
import app.dialog.ResultCallback
import com.google.zxing.common.reedsolomon.GenericGF as GaloisField
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import app.helpers.AppHelpers
import app.io.CallHandler
import messaging.MessageCodec
import channel.IncomingMessageHandler
import app.launch.PostNotificationPermission
import logging.AppLogger
import engine.ReplyCallback
import com.google.firebase.FirebaseApp
import app.purchase.PurchaseQueryListener
import app.recaptcha.RecaptchaClientCache
import app.registry.TypeEntry
import androidx.constraintlayout.solver.GoalRow
import app.solver.RowVariable
import app.callback.TextBuilder
import app.startup.TaskCallable
import app.strings.StringJoin
import app.sync.SyncController
import app.text.StringBuilderUtils
import app.trace.FallbackTraceFilter
import app.ui.DispatchLambda
import weight.WeightPrefs
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.util.AppUtils
import app.water.AppPreferences
import app.water.PayloadHolder
import app.water.WaterHelper
import appupdate.UpdateSuccessListener
import com.android.billingclient.api.Purchase
import com.android.waterplan.DrinkModelCenter
import com.facebook.FacebookException
import com.facebook.internal.WebDialog
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.gms.internal.firebase_auth_api.zzah
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellableContinuation
import stacktrace.StackTraceFilter
import time.TimeValue
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

/**
 * tag selects the role; payload and delegate hold that role's two objects and are var so a
 * constructor body can replace them after delegating to this one.
 */
open class MixedTaskHandler(
    @JvmField
    val tag: Int,
    @JvmField
    var payload: Any?,
    @JvmField
    var delegate: Any?,
) : UpdateSuccessListener, IncomingMessageHandler, WebDialog.OnCompleteListener, ResultCallback, Continuation<Any?, Any?>, PurchaseQueryListener, SuccessContinuation<Any?, Any?>, StackTraceFilter {
    /**
     * Argument order changes here: second becomes payload, first becomes delegate, and type
     * becomes tag; updateFlag is not stored.
     */
    constructor(first: Any?, second: Any?, updateFlag: Boolean, type: Int) : this(type, second, first)
    /**
     * The tag stays i. Tag 9 gets an ordered key list and a map of lists for getOrCreateList and
     * findAssignableTypes, tag 10 leaves both fields null, and any other value, for example 3,
     * gets the key-lock map and the LockPool(2) used by releaseKeyLock.
     */
    constructor(i: Int) : this(i, null, null) {
        when (i) {
            9 -> {
                this.payload = ArrayList<String?>()
                this.delegate = HashMap<String?, MutableList<Any?>?>()
            }
            10 -> {}
            else -> {
                this.payload = HashMap<String?, KeyLock?>()
                this.delegate = LockPool(2)
            }
        }
    }
    /**
     * Tag 19: the filter stages go in payload, and a FallbackTraceFilter goes in delegate for
     * stacks that are still too long after the stages.
     */
    constructor(filters: Array<StackTraceFilter>) : this(19, filters, FallbackTraceFilter())
    /**
     * Tag 0: the DAO is fetched once here, so getLongPreference and saveInTransaction use the same
     * database and DAO.
     */
    constructor(db: WorkDatabase_Impl) : this(0, db, db.preferenceDao())
    /**
     * Tag 16: the encoder is built over the given field and is later used by decodeReedSolomon.
     */
    constructor(gf: GaloisField) : this(16, gf, ReedSolomonEncoder(gf))
    /**
     * Tag 6 leaves payload null, so toString prints no strengths unless payload is later set to a
     * RowVariable.
     */
    constructor(c1: GoalRow) : this(6, null, c1)
    constructor(settings: SettingsFragment) : this(7, settings, null) {
        AppUtils.decodeString("", "")
        // This replaces the null delegate with a Lazy whose value containerView reads;
        // DispatchLambda is evaluated only on the first read.
        this.delegate = lazy(DispatchLambda(this, 13))
    }
    constructor(c1: FragmentManager) : this(11, CopyOnWriteArrayList<FragmentLifecycleCallbacks>(), c1) {
        // Registration happens under the same lock that dispatcherOf reads with. A later handler
        // for the same manager replaces this one, and the entry drops once the manager is
        // garbage-collected.
        synchronized(dispatchers) { dispatchers[c1] = WeakReference(this) }
    }

    /**
     * Valid only for tag 7: the first read evaluates the lazy, and later reads return the same
     * view.
     */
    val containerView: ContainerView
        get() { return (delegate as Lazy<*>).value as ContainerView }

    /**
     * payload is the tenant id string and delegate the RecaptchaClientCache. A failed task becomes
     * a failed task carrying AuthSetupException with the original message; a missing exception or
     * message is rejected by checkNotNull before that.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val exception = task.exception
            Preconditions.checkNotNull(exception)
            val message = exception!!.message
            Preconditions.checkNotNull(message)
            return Tasks.forException<Any?>(AuthSetupException(message!!))
        }
        val result = task.result as zzafn
        val retrievedSiteKey = result.zza()
        // When zzah.zzc holds for the retrieved key, the error names the tenant taken from
        // payload.
        if (zzah.zzc(retrievedSiteKey)) {
            return Tasks.forException<Any?>(AuthSetupException(StringJoin.join("No Recaptcha Enterprise siteKey configured for tenant/project ", this.payload as String)))
        }
        // the site key is the last of four '/'-separated parts
        val siteKeyParts = zzac.zza('/').zza(retrievedSiteKey)
        // Example: a key of four parts a/b/c/d yields d, while a/b/c has three parts, yields null
        // and leads to the format error below.
        val siteKey = if (siteKeyParts.size != 4) null else siteKeyParts[3]
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException<Any?>(Exception(StringJoin.join("Invalid siteKey format ", retrievedSiteKey)))
        }
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (this.payload as String))
        }
        val handler = this.delegate as RecaptchaClientCache
        // The config is stored before the client is requested, so it stays set even if
        // getTasksClient throws.
        handler.siteKeyConfig = result
        val clientFactory = handler.clientFactory
        val firebaseApp = handler.platformApp as FirebaseApp
        val application = firebaseApp.applicationContext as Application
        checkNotNull(clientFactory)
        // The task is cached under the tenant before it is returned, so lookups in clientsByTenant
        // see the pending task; an earlier entry for the same tenant is overwritten.
        val tasksClient = Recaptcha.getTasksClient(application, siteKey!!)
        (handler.clientsByTenant as HashMap<String, Task<RecaptchaTasksClient>>)[this.payload as String] = tasksClient
        return tasksClient
    }

    /**
     * value is the previous step's Boolean and may be null. The work runs as TaskCallable kind 4
     * on the controller's queue, and the task that queue returns becomes this continuation's
     * result.
     */
    override fun then(value: Any?): Task<Any?> {
        val updateFlag = value as Boolean?
        val controller = this.delegate as SyncController
        return controller.queue.enqueue(TaskCallable(4, this, updateFlag))
    }

    fun getLongPreference(key: String?): Long? {
        val db = this.payload as WorkDatabase_Impl
        // There is one bound argument. The statement is released in finally, after the cursor is
        // closed.
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        // This must come before the query: Room rejects a blocking query made inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction()
        val cursor = db.query(statement)
        try {
            var result: Long? = null
            // Only the first row is read; no row and a SQL NULL both yield null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    result = cursor.getLong(0)
                }
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Tag 9. The key enters the order list only on first use, and repeat calls return the same
     * stored list, so callers add entries directly into it. A null key is accepted by both
     * collections.
     */
    @Synchronized
    fun getOrCreateList(key: String?): MutableList<Any?> {
        val keyOrder = this.payload as ArrayList<String?>
        if (!keyOrder.contains(key)) keyOrder.add(key)
        val entriesMap = this.delegate as HashMap<String?, MutableList<Any?>?>
        var list = entriesMap[key]
        if (list == null) { list = ArrayList<Any?>(); entriesMap[key] = list }
        return list
    }

    /**
     * Walks keys in first-insertion order. An entry matches when its sourceType is declaredType or
     * a supertype of it, and its targetType is interfaceType or a subtype of it. Example: with
     * declaredType ArrayList, an entry from List to X, where X implements interfaceType, adds X
     * once. Every stored value must be a TypeEntry, or the loop throws ClassCastException.
     */
    @Synchronized
    fun findAssignableTypes(declaredType: Class<*>, interfaceType: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val keyOrder = this.payload as ArrayList<String?>
        for (key in keyOrder) {
            val interceptors = (this.delegate as HashMap<String?, List<TypeEntry>?>)[key] ?: continue
            for (interceptor in interceptors) {
                if (interceptor.sourceType.isAssignableFrom(declaredType)) {
                    val assignableInterface = interceptor.targetType
                    // The contains check drops duplicates while keeping the first-seen order.
                    if (interfaceType.isAssignableFrom(assignableInterface) && !result.contains(assignableInterface)) {
                        result.add(assignableInterface)
                    }
                }
            }
        }
        return result
    }

    /**
     * Tag 0. If insertPreference throws, setTransactionSuccessful is skipped and endTransaction
     * rolls the insert back.
     */
    fun saveInTransaction(object_: PreferenceRecord) {
        val db = this.payload as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (this.delegate as PreferenceDao).insertPreference(object_)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Default-tag role. It counts down the lock's interested threads under this monitor. At zero
     * the lock leaves the map and goes back to the pool, which keeps at most 10 locks. Example: a
     * count of 2 drops to 1 and the entry stays; the next release drops it to 0, then removes and
     * pools the lock.
     */
    fun releaseKeyLock(safeKey: String?) {
        val lockToRelease: KeyLock
        synchronized(this) {
            val lockMap = this.payload as HashMap<String?, KeyLock?>
            val result = lockMap[safeKey]
            // An unknown key throws here, before any count changes.
            Checks.checkNotNull(result, "Argument must not be null")
            lockToRelease = result as KeyLock
            val interested = lockToRelease.interestedThreads
            if (interested >= 1) {
                lockToRelease.interestedThreads = interested - 1
                if (lockToRelease.interestedThreads == 0) {
                    val removed = lockMap.remove(safeKey) as KeyLock
                    // The map must still hold the very lock whose count was just read.
                    if (removed != lockToRelease) {
                        throw IllegalStateException("Removed the wrong lock, expected to remove: $lockToRelease, but actually removed: $removed, safeKey: $safeKey")
                    }
                    val cache = this.delegate as LockPool
                    val pool = cache.pool as ArrayDeque<Any?>
                    // The pool's monitor is taken while this handler's monitor is held; any other
                    // code that holds both must take them in this same order.
                    synchronized(pool) {
                        if (pool.size < 10) pool.offer(removed)
                    }
                }
            } else {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${lockToRelease.interestedThreads}")
            }
        }
        // The lock is released after leaving the handler monitor, so waiters on the key lock do
        // not contend for the handler while they wake.
        lockToRelease.lock.unlock()
    }

    /**
     * payload is the product type being queried and delegate the waiting coroutine. The isActive
     * check skips resuming a continuation that is already resumed or cancelled, which would throw.
     */
    override fun onQueryError(message: String?) {
        Log.e("IapManager", "queryPurchaseByType " + (this.payload as String) + " error: " + message)
        val continuation = this.delegate as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(Exception(message ?: "Query failed")))
        }
    }

    /**
     * payload is the login handler, and delegate is passed as the first argument of its method.
     * Kotlin's first throws NoSuchElementException when no declared method has that name, and
     * errors from the invoked method arrive wrapped in InvocationTargetException.
     */
    override fun onComplete(bundle: Bundle?, exception: FacebookException?) {
        // the web-view login handler's completion step is package-private in the Facebook SDK: reach it by name
        val loginHandler = this.payload!!
        loginHandler.javaClass.declaredMethods.first { it.name == "onWebDialogComplete" }.apply { isAccessible = true }.invoke(loginHandler, this.delegate, bundle, exception)
    }

    /**
     * Tag 19. Stacks of 1024 frames or fewer pass through unchanged. Longer ones go through the
     * first payload stage only, which is applied to the original array, then through the fallback
     * if the result is still over 1024. Example: 3000 frames cut to 800 returns the 800, while a
     * cut to 2000 goes on to the fallback. A longer stack needs a non-empty payload array.
     */
    override fun filter(src: Array<StackTraceElement>): Array<StackTraceElement> {
        if (src.size <= 1024) return src
        val payloadFilters = this.payload as Array<StackTraceFilter>
        var filtered = src
        for (i in 0 until 1) {
            val stage = payloadFilters[i]
            if (filtered.size <= 1024) break
            filtered = stage.filter(src)
        }
        return if (filtered.size > 1024) (this.delegate as FallbackTraceFilter).filter(filtered) else filtered
    }

    // tag 13: the picker was closed without a time, the chosen time stays
    override fun onCancel() {}

    /**
     * parseInt throws NumberFormatException on non-numeric parts before anything is stored. The
     * activity's time is set first, then the same formatted pair is logged and shown in the field.
     */
    override fun onResult(hour: String, minute: String) {
        val time = Pair(Integer.parseInt(hour), Integer.parseInt(minute))
        (this.payload as DebugAddDrinkActivity).time = TimeValue(time.first, time.second)
        val formatted = WaterTimeFormatter.formatTimePair(time)
        AppLogger.logger.logInfo(AppUtils.decodeString("", "") + formatted)
        (this.delegate as DebugAddDrinkBinding).selectedTime.setText(formatted)
    }

    /**
     * The parent comes from the first fragment of the delegate manager, and the parent manager's
     * dispatcher receives the call with the flag set. A manager with no fragments, or a parent
     * manager with no live dispatcher, forwards nothing. With no registered callbacks, nothing
     * else happens.
     */
    fun dispatchOnCreate(skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as FragmentManager).fragments.firstOrNull()?.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnCreate(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // reaching a registered holder always fails
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    /**
     * Here the parent comes from the given fragment, and the same fragment, not its parent, is
     * passed on.
     */
    fun dispatchOnAttach(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnAttach(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    /**
     * The parent dispatcher is reached before this manager's own callback list is checked, so any
     * exception it raises comes first.
     */
    fun dispatchOnActivityCreated(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnActivityCreated(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    /**
     * delegate holds the channel: tertiary is its codec and secondary its name, used in the log
     * tag. A decode failure propagates before the try. A RuntimeException from the call handler is
     * logged and answered with an encoded error carrying its message and stack trace, so the
     * caller still gets a reply; other throwables propagate.
     */
    @Throws(IOException::class)
    override fun onMessage(byteBuffer: ByteBuffer, reply: ReplyCallback) {
        val channel = this.delegate as PayloadHolder
        val codec = channel.tertiary as MessageCodec
        val methodCall = codec.decodeCall(byteBuffer)
        try {
            (this.payload as CallHandler).onCall(methodCall, ChannelCallResult(codec, reply))
        } catch (e: RuntimeException) {
            Log.e("MethodChannel#" + (channel.secondary as String), "Failed to handle method call", e)
            reply.reply(codec.encodeError(e.message, Log.getStackTraceString(e)))
        }
    }

    fun dispatchOnStart(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnStart(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    fun dispatchOnResume(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnResume(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    override fun onStarted() {}

    /**
     * list!! throws when the list is null. Only non-null purchases with purchaseState 1, which is
     * PURCHASED in Play Billing, are kept, so pending ones are dropped. The filtered list resumes
     * the coroutine only if it is still active.
     */
    override fun onQueryResult(list: ArrayList<*>?) {
        Log.i("IapManager", "queryPurchaseByType " + (this.payload as String) + " result: " + list)
        val result = ArrayList<Any?>()
        for (e in list!!.iterator()) {
            val purchase = e as Purchase?
            if (purchase != null && purchase.purchaseState == 1) {
                result.add(purchase)
            }
        }
        val continuation = this.delegate as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * payload is the MainActivity and delegate the callback for an available update. A null info
     * returns after the first log line.
     */
    override fun onUpdateInfo(appUpdateInfo: AppUpdateInfo?) {
        val logger = AppLogger.logger
        logger.logWarn(StringBuilderUtils.compose("", "", logger, "", "") + AppUtils.decodeString("", ""))
        if (appUpdateInfo == null) return
        val isAvailable = AppHelpers.isUpdateAvailable(appUpdateInfo)
        val activity = this.payload as MainActivity
        if (isAvailable) {
            logger.setTag(AppUtils.decodeString("", ""))
            logger.logWarn(AppUtils.decodeString("", "") + appUpdateInfo.availableVersionCode())
            // Only positive version codes are stored, so a zero keeps the previous value.
            if (appUpdateInfo.availableVersionCode() > 0) {
                AppPreferences.availableVersionCode = appUpdateInfo.availableVersionCode()
            }
            val priority = app.core.AppVersion.code(activity)
            // Example: with a stored priority of 3, a new 5 resets backupRetention to 0 and stores
            // 5, while a new 3 leaves both. A code of zero or less changes nothing.
            if (priority > 0) {
                with(AppPreferences) {
                    if (this.priority != priority) {
                        backupRetention = 0
                        this.priority = priority
                    }
                }
            }
            // The callback runs only for an available update, after the preferences are written.
            val callback = this.delegate as ActionCallback
            callback.invoke(appUpdateInfo)
        }
        // The status checks run whether or not an update is available. Status 11 is
        // InstallStatus.DOWNLOADED in Play Core, and the upgrade notification is sent only when
        // notifications are enabled.
        if (appUpdateInfo.installStatus() == 11) {
            logger.logWarn(StringBuilderUtils.compose("", "", logger, "", ""))
            if (PostNotificationPermission.areNotificationsEnabled(activity)) {
                val dm = DrinkModelCenter.getInstance(activity)
                dm.reminderManager.sendAppUpgradeNotification(activity)
            }
        }
        if (appUpdateInfo.installStatus() == 2) {
            logger.logWarn(StringBuilderUtils.compose("", "", logger, "", ""))
        }
        if (appUpdateInfo.installStatus() == 3) {
            logger.logWarn(StringBuilderUtils.compose("", "", logger, "", ""))
        }
        if (appUpdateInfo.installStatus() == 1) {
            logger.logWarn(StringBuilderUtils.compose("", "", logger, "", ""))
        }
    }

    /**
     * Tag 6 only: it prints each strength followed by a space, then "] " and the payload itself.
     * All other tags use the inherited toString.
     */
    override fun toString(): String {
        if (this.tag == 6) {
            var result = "[ "
            val matrix = this.payload as RowVariable?
            if (matrix != null) {
                // Reads indexes 0 to 8, so strengths must hold at least nine entries.
                for (i in 0..8) {
                    result = TextBuilder.builder(result).append(matrix.strengths[i]).append(" ").toString()
                }
            }
            return TextBuilder.joined(result, "] ").append(this.payload as RowVariable?).toString()
        }
        return super.toString()
    }

    fun dispatchOnPause(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnPause(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    /**
     * As in dispatchOnCreate, the parent is found from the manager's first fragment rather than
     * from an argument.
     */
    fun dispatchOnStop(skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as FragmentManager).fragments.firstOrNull()?.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnStop(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    /**
     * The failure resumes the coroutine only while it is active, with a fixed text when message is
     * null.
     */
    override fun onInitFailed(message: String?) {
        Log.e("IapManager", "queryPurchaseByType " + (this.payload as String) + " initFailed: " + message)
        val continuation = this.delegate as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(Exception(message ?: "Init failed")))
        }
    }

    fun dispatchOnDestroy(skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as FragmentManager).fragments.firstOrNull()?.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnDestroy(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    fun dispatchOnSaveState(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnSaveState(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    fun dispatchOnPreCreate(skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as FragmentManager).fragments.firstOrNull()?.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnPreCreate(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    fun dispatchOnPostCreate(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnPostCreate(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    fun dispatchOnDetach(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnDetach(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    /**
     * view is forwarded unchanged and may be null.
     */
    fun dispatchOnViewCreated(fragment: Fragment, view: View?, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnViewCreated(fragment, view, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    fun dispatchOnDestroyView(fragment: Fragment, skipTracking: Boolean) {
        val ensureSavedStateFragment = fragment.parentFragment
        if (ensureSavedStateFragment != null) {
            dispatcherOf(ensureSavedStateFragment.parentFragmentManager)?.dispatchOnDestroyView(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as FragmentLifecycleCallbacks
            throw NullPointerException()
        }
    }

    /**
     * Tag 16. Both checks run before the encoder: eccCount must be non-zero and leave at least one
     * data entry. Example: 10 entries with 4 check symbols leave 6 data entries, and
     * ReedSolomonEncoder.encode then writes the 4 check symbols into the last 4 entries of
     * received, in place.
     */
    fun decodeReedSolomon(eccCount: Int, received: IntArray) {
        if (eccCount == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataCount = received.size - eccCount
        if (dataCount <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        (this.delegate as ReedSolomonEncoder).encode(received, eccCount)
    }

    companion object {
        /** The lifecycle dispatcher (tag 11) of each fragment manager, held weakly: it holds its manager. */
        private val dispatchers = WeakHashMap<FragmentManager, WeakReference<MixedTaskHandler>>()

        /**
         * Returns null when no handler is registered for the manager or when it has been
         * garbage-collected; reads take the same lock as registration.
         */
        private fun dispatcherOf(manager: FragmentManager): MixedTaskHandler? = synchronized(dispatchers) { dispatchers[manager]?.get() }

        /**
         * A weightUnitValue of 1 gives kg and any other value gives lbs. selectedTab indexes the
         * labels directly, so a tab outside the list throws. Example: tab 1 with labels [a, b] and
         * unit 1 gives "b,kg".
         */
        @JvmStatic
        fun formatUnitLabel(): String {
            val labels = WaterHelper.getOptionLabels(true)
            val tabIndex = AppPreferences.selectedTab
            val unit = if (WeightPrefs.weightUnitValue == 1) "kg" else "lbs"
            return labels[tabIndex] + "," + unit
        }
    }

    /** The billing client of a purchase query (tag 15) could not be used. */
    fun onError(message: String) = onInitFailed(message)

    /** The quick-add volume chosen on the settings screen (tag 7). */
    fun quickAddVolumeText(): String = prefs.SettingOptions.volumeOptions(
        true, (payload as SettingsFragment).requireActivity()
    )[app.config.AppConfig.quickAddIndex()]

    /** The screen that owns this handler (tag 7: the settings fragment). */
    val host: Any? get() = payload

    /** Tag 4 (ad icon load): the lock that guards the icon view. */
    val lock: Any get() = payload!!

    /** Tag 4 (ad icon load): the image view that receives the icon. */
    val target: Any? get() = delegate
}
