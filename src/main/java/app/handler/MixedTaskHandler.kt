package app.handler

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.setting.view.ContainerView
import androidx.fragment.app.H_2
import androidx.fragment.app.T_2
import androidx.fragment.app.w_2
import androidx.work.impl.WorkDatabase_Impl
import app.account.settings.SettingsFragment
import app.auth.AuthSetupException
import app.billing.ActionCallback
import app.binding2.DebugAddDrinkBinding
import app.bridge.LockPool
import app.cache.KeyLock
import app.checks.Checks
import app.core.WaterTimeFormatter
import app.database.QueryStatement
import app.dialog.ResultCallback
import app.galois.FieldPolynomial
import app.galois.GaloisField
import app.helpers.AppHelpers
import app.io.CallHandler
import messaging.MessageCodec
import app.io.MessageHandler
import app.launch.PostNotificationPermission
import logging.AppLogger
import engine.ReplyCallback
import app.platform.PlatformApp
import app.purchase.PurchaseQueryListener
import app.recaptcha.RecaptchaClientCache
import app.registry.TypeEntry
import app.solver.GoalRow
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
import com.facebook.internal.I_2
import com.facebook.login.A_2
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
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

open class MixedTaskHandler(
    @JvmField
    val tag: Int,
    @JvmField
    var payload: Any?,
    @JvmField
    var delegate: Any?,
) : UpdateSuccessListener, MessageHandler, I_2, ResultCallback, Continuation<Any?, Any?>, PurchaseQueryListener, SuccessContinuation<Any?, Any?>, StackTraceFilter {
    constructor(first: Any?, second: Any?, updateFlag: Boolean, type: Int) : this(type, second, first)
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
    constructor(filters: Array<StackTraceFilter>) : this(19, filters, FallbackTraceFilter())
    constructor(db: WorkDatabase_Impl) : this(0, db, FullScreenCallback(db, 1))
    constructor(gf: GaloisField) : this(16, gf, ArrayList<FieldPolynomial>()) {
        (this.delegate as ArrayList<FieldPolynomial>).add(FieldPolynomial(gf, intArrayOf(1)))
    }
    constructor(c1: GoalRow) : this(6, null, c1)
    constructor(settings: SettingsFragment) : this(7, settings, null) {
        AppUtils.decodeString("", "")
        this.delegate = lazy(DispatchLambda(this, 13))
    }
    constructor(c1: T_2) : this(11, CopyOnWriteArrayList<H_2>(), c1)

    val containerView: ContainerView
        get() { return (delegate as Lazy<*>).value as ContainerView }

    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val exception = task.exception
            Preconditions.h(exception)
            val message = exception!!.message
            Preconditions.h(message)
            return Tasks.forException<Any?>(AuthSetupException(message!!))
        }
        val result = task.result as zzafn
        val retrievedSiteKey = result.zza()
        if (zzah.zzc(retrievedSiteKey)) {
            return Tasks.forException<Any?>(AuthSetupException(StringJoin.join("No Recaptcha Enterprise siteKey configured for tenant/project ", this.payload as String)))
        }
        // the site key is the last of four '/'-separated parts
        val siteKeyParts = zzac.zza('/').zza(retrievedSiteKey)
        val siteKey = if (siteKeyParts.size != 4) null else siteKeyParts[3]
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException<Any?>(Exception(StringJoin.join("Invalid siteKey format ", retrievedSiteKey)))
        }
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (this.payload as String))
        }
        val handler = this.delegate as RecaptchaClientCache
        handler.siteKeyConfig = result
        val clientFactory = handler.clientFactory
        val firebaseApp = handler.platformApp as PlatformApp
        firebaseApp.ensureActive()
        val application = firebaseApp.context as Application
        checkNotNull(clientFactory)
        val tasksClient = Recaptcha.getTasksClient(application, siteKey!!)
        (handler.clientsByTenant as HashMap<String, Task<RecaptchaTasksClient>>)[this.payload as String] = tasksClient
        return tasksClient
    }

    override fun then(value: Any?): Task<Any?> {
        val updateFlag = value as Boolean?
        val controller = this.delegate as SyncController
        return controller.queue.enqueue(TaskCallable(4, this, updateFlag))
    }

    fun getLongPreference(key: String?): Long? {
        val db = this.payload as WorkDatabase_Impl
        val statement = QueryStatement.create(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        db.ensureQueryAllowed()
        val cursor = db.query(statement)
        try {
            var result: Long? = null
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

    @Synchronized
    fun getOrCreateList(key: String?): MutableList<Any?> {
        val keyOrder = this.payload as ArrayList<String?>
        if (!keyOrder.contains(key)) keyOrder.add(key)
        val entriesMap = this.delegate as HashMap<String?, MutableList<Any?>?>
        var list = entriesMap[key]
        if (list == null) { list = ArrayList<Any?>(); entriesMap[key] = list }
        return list
    }

    @Synchronized
    fun findAssignableTypes(declaredType: Class<*>, interfaceType: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val keyOrder = this.payload as ArrayList<String?>
        for (key in keyOrder) {
            val interceptors = (this.delegate as HashMap<String?, List<TypeEntry>?>)[key] ?: continue
            for (interceptor in interceptors) {
                if (interceptor.sourceType.isAssignableFrom(declaredType)) {
                    val assignableInterface = interceptor.targetType
                    if (interfaceType.isAssignableFrom(assignableInterface) && !result.contains(assignableInterface)) {
                        result.add(assignableInterface)
                    }
                }
            }
        }
        return result
    }

    fun saveInTransaction(object_: PreferenceRecord) {
        val db = this.payload as WorkDatabase_Impl
        db.ensureQueryAllowed()
        db.beginTransaction()
        try {
            (this.delegate as FullScreenCallback).insert(object_)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun releaseKeyLock(safeKey: String?) {
        val lockToRelease: KeyLock
        synchronized(this) {
            val lockMap = this.payload as HashMap<String?, KeyLock?>
            val result = lockMap[safeKey]
            Checks.checkNotNull(result, "Argument must not be null")
            lockToRelease = result as KeyLock
            val interested = lockToRelease.interestedThreads
            if (interested >= 1) {
                lockToRelease.interestedThreads = interested - 1
                if (lockToRelease.interestedThreads == 0) {
                    val removed = lockMap.remove(safeKey) as KeyLock
                    if (removed != lockToRelease) {
                        throw IllegalStateException("Removed the wrong lock, expected to remove: $lockToRelease, but actually removed: $removed, safeKey: $safeKey")
                    }
                    val cache = this.delegate as LockPool
                    val pool = cache.pool as ArrayDeque<Any?>
                    synchronized(pool) {
                        if (pool.size < 10) pool.offer(removed)
                    }
                }
            } else {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${lockToRelease.interestedThreads}")
            }
        }
        lockToRelease.lock.unlock()
    }

    override fun onQueryError(message: String?) {
        Log.e("IapManager", "queryPurchaseByType " + (this.payload as String) + " error: " + message)
        val continuation = this.delegate as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(Exception(message ?: "Query failed")))
        }
    }

    override fun b(bundle: Bundle?, exception: com.facebook.l_2?) {
        (this.payload as A_2).q(this.delegate as com.facebook.login.q_2, bundle, exception)
    }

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

    override fun onResult(hour: String, minute: String) {
        val time = Pair(Integer.parseInt(hour), Integer.parseInt(minute))
        (this.payload as DebugAddDrinkActivity).time = time
        val formatted = WaterTimeFormatter.formatTimePair(time)
        AppLogger.logger.logInfo(AppUtils.decodeString("", "") + formatted)
        (this.delegate as DebugAddDrinkBinding).selectedTime.setText(formatted)
    }

    fun dispatchOnCreate(skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnCreate(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // reaching a registered holder always fails
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnAttach(fragment: w_2, skipTracking: Boolean) {
        val owner = this.delegate as T_2
        val host = owner.t.b
        val ensureSavedStateFragment = owner.v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnAttach(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnActivityCreated(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnActivityCreated(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    @Throws(IOException::class)
    override fun onMessage(byteBuffer: ByteBuffer, reply: ReplyCallback?) {
        val channel = this.delegate as PayloadHolder
        val codec = channel.tertiary as MessageCodec
        val methodCall = codec.decodeCall(byteBuffer)
        try {
            (this.payload as CallHandler).onCall(methodCall, UserPrefs(this, reply, false, 5))
        } catch (e: RuntimeException) {
            Log.e("MethodChannel#" + (channel.secondary as String), "Failed to handle method call", e)
            reply!!.send(codec.encodeError(e.message, Log.getStackTraceString(e)))
        }
    }

    fun dispatchOnStart(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnStart(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnResume(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnResume(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    override fun onStarted() {}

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

    override fun onUpdateInfo(appUpdateInfo: AppUpdateInfo?) {
        val logger = AppLogger.logger
        logger.logWarn(StringBuilderUtils.compose("", "", logger, "", "") + AppUtils.decodeString("", ""))
        if (appUpdateInfo == null) return
        val isAvailable = AppHelpers.isUpdateAvailable(appUpdateInfo)
        val activity = this.payload as MainActivity
        if (isAvailable) {
            logger.setTag(AppUtils.decodeString("", ""))
            logger.logWarn(AppUtils.decodeString("", "") + appUpdateInfo.availableVersionCode())
            if (appUpdateInfo.availableVersionCode() > 0) {
                AppPreferences.INSTANCE.setAvailableVersionCode(appUpdateInfo.availableVersionCode())
            }
            val priority = app.core.AppVersion.code(activity)
            if (priority > 0) {
                with(AppPreferences.INSTANCE) {
                    if (getPriority() != priority) {
                        setAutomaticBackups(0)
                        setPriority(priority)
                    }
                }
            }
            val callback = this.delegate as ActionCallback
            callback.invoke(appUpdateInfo)
        }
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

    override fun toString(): String {
        if (this.tag == 6) {
            var result = "[ "
            val matrix = this.payload as RowVariable?
            if (matrix != null) {
                for (i in 0..8) {
                    result = TextBuilder.builder(result).append(matrix.strengths[i]).append(" ").toString()
                }
            }
            return TextBuilder.joined(result, "] ").append(this.payload as RowVariable?).toString()
        }
        return super.toString()
    }

    fun dispatchOnPause(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnPause(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnStop(skipTracking: Boolean) {
        val owner = this.delegate as T_2
        val host = owner.t.b
        val ensureSavedStateFragment = owner.v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnStop(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    override fun onInitFailed(message: String?) {
        Log.e("IapManager", "queryPurchaseByType " + (this.payload as String) + " initFailed: " + message)
        val continuation = this.delegate as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(Exception(message ?: "Init failed")))
        }
    }

    fun dispatchOnDestroy(skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnDestroy(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnSaveState(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnSaveState(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnPreCreate(skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnPreCreate(true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnPostCreate(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnPostCreate(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnDetach(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnDetach(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnViewCreated(fragment: w_2, view: View?, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnViewCreated(fragment, view, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun dispatchOnDestroyView(fragment: w_2, skipTracking: Boolean) {
        val ensureSavedStateFragment = (this.delegate as T_2).v
        if (ensureSavedStateFragment != null) {
            ensureSavedStateFragment.o().l.dispatchOnDestroyView(fragment, true)
        }
        val iterator = (this.payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            iterator.next() as H_2
            throw NullPointerException()
        }
    }

    fun decodeReedSolomon(eccCount: Int, received: IntArray) {
        if (eccCount == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataCount = received.size - eccCount
        if (dataCount <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val cache = this.delegate as ArrayList<FieldPolynomial>
        val field = this.payload as GaloisField
        if (eccCount >= cache.size) {
            var poly = cache[cache.size - 1]
            // extend the cached generator polynomials up to the requested degree
            for (degree in cache.size..eccCount) {
                var factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var start = 1
                    while (start < 2 && factor[start] == 0) { start++ }
                    if (start == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmed = IntArray(2 - start)
                        System.arraycopy(factor, start, trimmed, 0, trimmed.size)
                        factor = trimmed
                    }
                }
                val polyField = poly.field
                if (polyField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val polyCoefficients = poly.coefficients
                if (polyCoefficients[0] == 0 || factor[0] == 0) {
                    poly = polyField.zero
                } else {
                    val product = IntArray(polyCoefficients.size + factor.size - 1)
                    for (i in polyCoefficients.indices) {
                        val coefficient = polyCoefficients[i]
                        for (j in factor.indices) {
                            product[i + j] = product[i + j] xor polyField.multiply(coefficient, factor[j])
                        }
                    }
                    poly = FieldPolynomial(polyField, product)
                }
                cache.add(poly)
            }
        }
        val mono = cache[eccCount]
        var dataBytes = IntArray(dataCount)
        System.arraycopy(received, 0, dataBytes, 0, dataCount)
        if (dataCount == 0) {
            throw IllegalArgumentException()
        }
        if (dataCount > 1 && dataBytes[0] == 0) {
            var start = 1
            while (start < dataCount && dataBytes[start] == 0) { start++ }
            if (start == dataCount) {
                dataBytes = intArrayOf(0)
            } else {
                val trimmed = IntArray(dataCount - start)
                System.arraycopy(dataBytes, start, trimmed, 0, trimmed.size)
                dataBytes = trimmed
            }
        }
        if (eccCount < 0) {
            throw IllegalArgumentException()
        }
        val shifted = IntArray(dataBytes.size + eccCount)
        for (i in dataBytes.indices) {
            shifted[i] = field.multiply(dataBytes[i], 1)
        }
        var rem = FieldPolynomial(field, shifted)
        if (field != mono.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val monoCoefficients = mono.coefficients
        if (monoCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val leadCoeff = monoCoefficients[monoCoefficients.size - 1 - mono.getDegree()]
        if (leadCoeff == 0) {
            throw ArithmeticException()
        }
        val invLeadCoeff = field.expTable[field.size - field.logTable[leadCoeff] - 1]
        var quotient = field.zero
        val nullPoly = quotient
        // polynomial long division; the remainder gives the check bytes
        while (rem.getDegree() >= mono.getDegree()) {
            val remCoefficients = rem.coefficients
            if (remCoefficients[0] == 0) break
            var largestDegreeDiff = rem.getDegree() - mono.getDegree()
            val scale = field.multiply(remCoefficients[remCoefficients.size - 1 - rem.getDegree()], invLeadCoeff)
            if (largestDegreeDiff < 0) {
                throw IllegalArgumentException()
            }
            val monoField = mono.field
            val shiftedMono: FieldPolynomial
            if (scale == 0) {
                shiftedMono = monoField.zero
            } else {
                val scaled = IntArray(monoCoefficients.size + largestDegreeDiff)
                for (i in monoCoefficients.indices) {
                    scaled[i] = monoField.multiply(monoCoefficients[i], scale)
                }
                shiftedMono = FieldPolynomial(monoField, scaled)
            }
            if (largestDegreeDiff < 0) {
                throw IllegalArgumentException()
            }
            val shiftedQuot: FieldPolynomial
            if (scale == 0) {
                shiftedQuot = nullPoly
            } else {
                largestDegreeDiff++
                val monomial = IntArray(largestDegreeDiff)
                monomial[0] = scale
                shiftedQuot = FieldPolynomial(field, monomial)
            }
            quotient = quotient.addOrSubtract(shiftedQuot)
            rem = rem.addOrSubtract(shiftedMono)
        }
        val remainderArray = arrayOf(quotient, rem)[1].coefficients
        val numZeroCoeffs = eccCount - remainderArray.size
        for (i in 0 until numZeroCoeffs) {
            received[dataCount + i] = 0
        }
        System.arraycopy(remainderArray, 0, received, dataCount + numZeroCoeffs, remainderArray.size)
    }

    companion object {
        @JvmStatic
        fun formatUnitLabel(): String {
            val labels = WaterHelper.getOptionLabels(true)
            val tabIndex = AppPreferences.INSTANCE.getSelectedTab()
            val unit = if (WeightPrefs.INSTANCE.getWeightUnit() == 1) "kg" else "lbs"
            return labels[tabIndex] + "," + unit
        }
    }

    /** The billing client of a purchase query (tag 15) could not be used. */
    fun onError(message: String) = onInitFailed(message)

    /** The quick-add volume chosen on the settings screen (tag 7). */
    fun quickAddVolumeText(): String = prefs.SettingOptions.volumeOptions(
        true, (payload as SettingsFragment).requireActivity()
    )[app.config.AppConfig.quickAddIndex()]
}
