/*
 * Keeps one integer kind and three untyped slots (primary, secondary, tertiary), and reuses them
 * for many unrelated jobs. These include Glide image-type sniffing, bitmap decoding and drawable
 * transcoding, object pooling, and building WorkManager requests. They also include posting
 * Firebase messaging notifications, ConstraintLayout measuring, a Room query, Facebook and Google
 * sign-in callbacks, billing callbacks and Lifecycle event dispatch. Each constructor sets kind
 * and fills the slots with the objects one job needs, and each method casts the slots back to the
 * types it expects. A method therefore works only on an instance built for it; otherwise a cast
 * throws ClassCastException, or NullPointerException for a null slot cast to a non-null type. The
 * companion keeps a lazily built shared instance and static helpers that read a holder's slots.
 */
package app.water


import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.core.graphics.drawable.IconCompat

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbee
import com.google.android.gms.internal.ads.zzbef
import com.google.android.gms.internal.ads.zzhhh
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService

import io.flutter.embedding.engine.FlutterJNI

import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject


import androidx.browser.customtabs.CustomTabsIntent
import androidx.credentials.Credential
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.auth.CompletionHandler
import app.auth.LoginState
import app.billing.PurchaseDetailCoroutine
import app.billing2.BillingHandler
import app.billing2.BillingLogger
import app.bridge.MultiHandler
import app.callbacks2.MessageRunnable
import app.error.IapError
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import reporting.ErrorReporter

import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository_Impl
import brirora.waterreminder.watertrackerapp.drinkwater.data.FixedTime
import androidx.core.util.Pools
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.CommonNotificationBuilder
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.messaging.NotificationParams
import androidx.constraintlayout.solver.widgets.ConstraintWidget
import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure

/**
 * Implements three callback interfaces at once: zza() overrides zzbee, transcode() serves Glide's
 * ResourceTranscoder, and onSuccess/onFailure serve the Facebook Graph "me" request callback.
 * Which of them can be used depends on how the slots were filled.
 */
class PayloadHolder : zzbee, com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Drawable, ByteArray>, com.facebook.internal.Utility.GraphMeRequestWithCacheCallback {
    /**
     * Set exactly once by every constructor. Among the methods, only decodeBitmap, getImageType
     * and toString branch on it; all the others assume the right slot layout without checking
     * kind.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on the constructor. For example, kind 9 keeps the stream
     * rewinder in primary, but kind 10 keeps the array pool there. Always check the constructor
     * before reading a slot.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /** The listener told why a sign-in failed. */
    val listener: OnFailureListener?
        get() = this.secondary as OnFailureListener?

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Calls zza() on each of the three slots in order, so any side effects of all three calls
     * happen. Only the third result is used: it must be a Context, and it is handed to
     * AppUpdateManagerFactory.create to produce the returned manager.
     */
    fun zza_5(): Any {
        val context = (this.primary as com.google.android.play.core.appupdate.internal.zzaf).zza()
        val navigationContext = (this.secondary as com.google.android.play.core.appupdate.internal.zzaf).zza()
        val visibilityPredicate = (this.tertiary as com.google.android.play.core.appupdate.internal.zzaf).zza() as Context
        return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(visibilityPredicate)
    }

    /**
     * General-purpose constructor that stores the three values exactly as given, with no checks.
     * It is the only way to build layouts that no dedicated constructor produces, such as kind 8
     * (a ByteBuffer in primary and the parser list in secondary, as read by decodeBitmap and
     * getImageType).
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Kind 12 layout used by zza(): primary holds the helper that supplies the custom-tab session,
     * secondary the Context (which must also be an Activity), and tertiary the Uri to open. The
     * zzs argument is only null-checked and is not kept.
     */
    constructor(b1: zzs, zzb1: zzbef, c: Context, d1: Uri) {
        kind = 12
        primary = zzb1
        secondary = c
        tertiary = d1
        Objects.requireNonNull(b1)
    }

    /**
     * Kind 25: for every mask in the list, builds its path animation into primary and its opacity
     * animation into secondary. The two lists stay index-aligned with the original list, which is
     * kept in tertiary. An empty list gives two empty lists, and an element that is not a Mask
     * throws ClassCastException before any later element is read.
     */
    constructor(d1: List<*>) {
        kind = 25
        tertiary = d1
        primary = ArrayList<Any?>(d1.size)
        secondary = ArrayList<Any?>(d1.size)
        for (i in d1.indices) {
            val maskPath = (d1[i] as com.airbnb.lottie.model.content.Mask).maskPath
            (primary as ArrayList<Any?>).add(maskPath.createAnimation())
            val opacity = (d1[i] as com.airbnb.lottie.model.content.Mask).opacity
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Builds a Custom Tabs intent from the session that primary's zza() returns, pins it to the
     * package chosen by zzhhh.zza, and opens the tertiary Uri. Only then does it hand the Activity
     * back to primary through zzf, so that call always follows the launch.
     */
    override fun zza() {
        val customTabsHelper = this.primary as zzbef
        val session = customTabsHelper.zza()
        val customTabsIntent = CustomTabsIntent.Builder(session).build()
        val activity = this.secondary as Context
        val packageName = zzhhh.zza(activity)
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(activity, this.tertiary as Uri)
        customTabsHelper.zzf(activity as Activity)
    }

    /**
     * Kind 23: a fresh LifecycleRegistry for the owner in primary, and a Handler for the calling
     * thread's Looper in secondary. Handler() throws if the constructing thread has no Looper.
     * registerObserver posts to this Handler and keeps its last pending runnable in tertiary.
     */
    constructor(owner: LifecycleOwner) {
        kind = 23
        primary = androidx.lifecycle.LifecycleRegistry(owner)
        secondary = Handler()
    }

    /**
     * Kind 0: getFixedTimes reads only the repository in primary. The two helpers in secondary and
     * tertiary are built around the same database, with the numbers shown passed through
     * unchanged.
     */
    constructor(database: DataRepository_Impl) {
        kind = 0
        primary = database
        secondary = FixedTimeInsertAdapter(database, 9)
        tertiary = app.handler.SharedStatement(database, 21)
    }

    /**
     * Kind 26: buildSettingsUrl reads the app info from primary and uses the fixed host in
     * tertiary as the URL authority. The dispatcher kept in secondary is not read by any method
     * shown here.
     */
    constructor(appInfo: com.google.firebase.sessions.ApplicationInfo, blockingDispatcher: kotlin.coroutines.CoroutineContext) {
        kind = 26
        primary = appInfo
        secondary = blockingDispatcher
        tertiary = "firebase-settings.crashlytics.com"
    }

    /**
     * Kind 6: the result flag goes in primary, the activity in secondary and the deferred result
     * in tertiary. The loader argument is not stored.
     */
    constructor(result: Ref.BooleanRef, activity: Activity, loader: Any?, scope: kotlinx.coroutines.CompletableDeferred<Boolean>) {
        kind = 6
        primary = result
        secondary = activity
        tertiary = scope
    }

    /**
     * Kind 20 layout read by showNotification: primary is the executor that runs the image
     * download, secondary the service used as Context, and tertiary the message parameters.
     */
    constructor(service: FirebaseMessagingService, params: NotificationParams, executor: ExecutorService) {
        kind = 20
        primary = executor
        secondary = service
        tertiary = params
    }

    /**
     * Kind 14 work-request builder. A random UUID in primary becomes the WorkSpec id in secondary,
     * and tertiary is a tag set seeded with the worker class name. With one name the set's initial
     * capacity is 1 + 1 = 2. build() returns a request from these three values and then gives the
     * builder a new id.
     */
    constructor(workerClass: Class<*>) {
        kind = 14
        val uuid = UUID.randomUUID()
        primary = uuid
        val id = (primary as UUID).toString()
        val name = workerClass.name
        secondary = androidx.work.impl.model.WorkSpec(id, name)
        val names = arrayOf(workerClass.name)
        val capacity = names.size + 1
        val tags = LinkedHashSet<String>(capacity)
        names.toCollection(tags)
        tertiary = tags
    }

    /**
     * Kind 18 layout for the measuring helpers: primary is the reusable list filled by
     * getAllWidgetWithDimensionFixed, secondary the single Measure object that measure()
     * overwrites on each call, and tertiary the container laid out by getPositionBeforeMeasure.
     */
    constructor(container: ConstraintWidgetContainer) {
        kind = 18
        primary = ArrayList<ConstraintWidget>()
        secondary = BasicMeasure.Measure()
        tertiary = container
    }

    /**
     * Kind 29: resolves the MaterialCalendar theme attribute, which throws if the theme lacks it,
     * and reads its styled attributes. Styles are created for several indices, but only index 8
     * (primary), 9 (secondary) and 1 (tertiary) are kept. The colour list at index 6 must exist,
     * or the !! throws. The attributes are recycled last, so nothing may read them after that
     * line.
     */
    constructor(context: Context) {
        kind = 29
        val attributes = context.obtainStyledAttributes(
            com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, 2130969319, com.google.android.material.datepicker.MaterialCalendar::class.java.canonicalName),
            com.google.android.material.R.styleable.MaterialCalendar
        )
        CalendarItemStyle.create(context, attributes.getResourceId(3, 0))
        tertiary = CalendarItemStyle.create(context, attributes.getResourceId(1, 0))
        CalendarItemStyle.create(context, attributes.getResourceId(2, 0))
        CalendarItemStyle.create(context, attributes.getResourceId(4, 0))
        val colors = com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, 6)!!
        primary = CalendarItemStyle.create(context, attributes.getResourceId(8, 0))
        CalendarItemStyle.create(context, attributes.getResourceId(7, 0))
        secondary = CalendarItemStyle.create(context, attributes.getResourceId(9, 0))
        Paint().color = colors.defaultColor
        attributes.recycle()
    }

    /**
     * Kind 22 pool wrapper used by acquire() and release(): the backing pool is in tertiary, the
     * factory that makes new objects when the pool is empty is in primary, and the resetter run on
     * every release is in secondary.
     */
    constructor(pool: Pools.Pool<*>, factory: FactoryPools.Factory<*>, resetter: FactoryPools.Resetter<*>) {
        kind = 22
        tertiary = pool
        primary = factory
        secondary = resetter
    }

    /**
     * Kind 21: primary holds the class name that toString prints. secondary and tertiary both
     * start at the same head node. toString begins at the head's delegate, so the head's own
     * payload is never printed.
     */
    constructor(className: String) {
        kind = 21
        val head = app.handler.MixedTaskHandler(10)
        secondary = head
        tertiary = head
        primary = className
    }

    /**
     * Kind 9: checks both arguments for null and wraps the stream in an InputStreamRewinder in
     * primary, so each read can restart from the start. Here the array pool is in secondary and
     * the parsers are in tertiary, which is a different order from kind 10.
     */
    constructor(stream: java.io.InputStream, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        kind = 9
        com.bumptech.glide.util.Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        secondary = arrayPool
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = InputStreamRewinder(stream, arrayPool)
    }

    /**
     * Kind 10 layout: array pool in primary, parsers in secondary and the descriptor rewinder in
     * tertiary. decodeBitmap and getImageType reach this layout through their else branches, so
     * any kind other than 8 or 9 is read this way.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: ArrayPool) {
        kind = 10
        com.bumptech.glide.util.Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        primary = arrayPool
        com.bumptech.glide.util.Preconditions.checkNotNull(parsers, "Argument must not be null")
        secondary = parsers
        tertiary = ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * Kind 24 stores only a lazy MainScope in tertiary, so no scope exists until the lazy value is
     * first read. Every other kind gets two immutable empty lists in primary and secondary, and
     * adding to them throws UnsupportedOperationException.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> tertiary = lazy { MainScope() }
            else -> {
                primary = Collections.emptyList<Any>()
                secondary = Collections.emptyList<Any>()
            }
        }
    }

    /**
     * Kind 5: the engine in tertiary, the signature key in secondary and the listener in primary.
     */
    constructor(engine: com.bumptech.glide.load.engine.Engine, signature: com.bumptech.glide.load.Key, listener: Any?) {
        kind = 5
        tertiary = engine
        secondary = signature
        primary = listener
    }

    private fun reset() {
    }

    private fun init() {
    }

    /**
     * Puts a string read from the Graph response into the Bundle in primary under the USER_ID key,
     * then completes the secondary handler with the tertiary request and that Bundle. If response
     * is null, a null user id is stored and completion still happens. A JSONException from the
     * lookup is turned into an ERROR result for the pending request instead of being thrown.
     */
    override fun onSuccess(response: JSONObject?) {
        val uidObj = this.primary as Bundle
        val loginClient = this.secondary as FacebookTokenHandler
        try {
            uidObj.putString("com.facebook.platform.extra.USER_ID", response?.getString(""))
            loginClient.onComplete(this.tertiary as FacebookLoginClient.Request, uidObj)
        } catch (e: JSONException) {
            val headerParam = loginClient.loginClient
            val req = loginClient.loginClient.pendingRequest
            val eMsg = e.message
            val chars = ArrayList<String>()
            chars.add("Caught exception")
            if (eMsg != null) {
                chars.add(eMsg)
            }
            // Joins the parts with ": ". A message "bad value" gives "Caught exception: bad
            // value", and a null message gives just "Caught exception".
            val dataPath = TextUtils.join(": ", chars)
            headerParam.complete(FacebookLoginClient.Result(req, FacebookLoginClient.Result.Code.ERROR, null, null, dataPath, null))
        }
    }

    /**
     * Handles a BitmapDrawable by wrapping its bitmap in a BitmapResource backed by the pool in
     * primary and delegating to the bitmap transcoder in secondary. Handles a GifDrawable by
     * passing the original resource to the GIF transcoder in tertiary. Any other drawable type
     * yields null. A BitmapDrawable with a null bitmap makes obtain return null, and the !! then
     * throws.
     */
    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val decoded = resource.get() as Drawable
        return if (decoded is BitmapDrawable) {
            val decodedBitmap = decoded.bitmap
            val decodedBitmapResource = BitmapResource.obtain(decodedBitmap, this.primary as BitmapPool)!!
            (this.secondary as ResourceTranscoder<Bitmap, ByteArray>).transcode(decodedBitmapResource, options)
        } else if (decoded is GifDrawable) {
            (this.tertiary as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as Resource<GifDrawable>, options)
        } else {
            null
        }
    }

    /**
     * Builds the same ERROR result as the catch branch of onSuccess, so both failure paths finish
     * the pending request of the handler in secondary in the same way. The exception may be null,
     * which gives the bare "Caught exception" message.
     */
    override fun onFailure(exception: com.facebook.FacebookException?) {
        val loginClient: FacebookTokenHandler = this.secondary as FacebookTokenHandler
        val headerParam = loginClient.loginClient
        val req = loginClient.loginClient.pendingRequest
        val message = exception?.message
        val chars = ArrayList<String>()
        chars.add("Caught exception")
        if (message != null) {
            chars.add(message)
        }
        val dataPath = TextUtils.join(": ", chars)
        headerParam.complete(FacebookLoginClient.Result(req, FacebookLoginClient.Result.Code.ERROR, null, null, dataPath, null))
    }

    /**
     * Takes an object from the pool in tertiary, or creates one with the factory in primary when
     * the pool is empty, logging the creation only at VERBOSE. Poolable objects are marked not
     * recycled before they are returned. This undoes the flag that release() sets, so one object
     * can go through acquire and release many times.
     */
    fun acquire(): Any? {
        var pooled = (this.tertiary as Pools.Pool<Any>).acquire()
        if (pooled == null) {
            pooled = (this.primary as FactoryPools.Factory<Any>).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + pooled.javaClass)
            }
        }
        if (pooled is FactoryPools.Poolable) {
            PoolRecycling.setRecycled(pooled, false)
        }
        return pooled
    }

    /**
     * Turns the current id, spec and tags into a request, and rejects an expedited spec that has
     * any constraint besides network and storage or a positive initial delay. After building, it
     * gives the builder a new UUID and a copy of the spec carrying that id. A second build() from
     * the same builder therefore yields a request with a different id and does not change the spec
     * of the first.
     */
    fun build(): androidx.work.WorkRequest {
        val a = SpecWorkRequest(primary as UUID, secondary as androidx.work.impl.model.WorkSpec, tertiary as Set<String>)
        val constraint = (secondary as androidx.work.impl.model.WorkSpec).constraints
        // Network and storage constraints are left out of this check, which matches what the
        // exception message says expedited jobs allow.
        val hasConstraints = constraint.hasContentUriTriggers() || constraint.requiresBatteryNotLow() || constraint.requiresCharging() || constraint.requiresDeviceIdle()
        val u = secondary as androidx.work.impl.model.WorkSpec
        if (u.expedited) {
            if (hasConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (u.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        val uuid = UUID.randomUUID()
        primary = uuid
        val id = uuid.toString()

        // Copy of the current spec under the new id
        val other = secondary as androidx.work.impl.model.WorkSpec
        secondary = androidx.work.impl.model.WorkSpec(other)
        (secondary as androidx.work.impl.model.WorkSpec).id = id
        return a
    }

    /**
     * Rewinds before every decode so repeated calls, or a call after getImageType, start at the
     * first byte. Kind 8 resets the ByteBuffer position to 0, kind 9 rewinds the
     * InputStreamRewinder and resets the stream, and every other kind rewinds the file descriptor.
     * BitmapFactory returns null when the data cannot be decoded.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (this.kind) {
            8 -> {
                val buffer = (this.primary as ByteBuffer).rewind() as ByteBuffer
                BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
            }
            9 -> {
                val stream = (this.primary as InputStreamRewinder).rewindAndGet()
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> {
                BitmapFactory.decodeFileDescriptor(
                    (this.tertiary as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
                    null,
                    options
                )
            }
        }
    }

    /**
     * Writes the object to out in protobuf form, using the encoder maps in primary and secondary
     * and the fallback encoder in tertiary. The top-level encoder is looked up by the object's
     * exact runtime class, so a subclass of a registered type is not found and throws
     * EncodingException. A null object writes nothing.
     */
    @Throws(IOException::class)
    fun encode(`object`: Any?, out: ByteArrayOutputStream) {
        val objectEncoders = primary as HashMap<Class<*>, com.google.firebase.encoders.ObjectEncoder<Any>>
        val jsonGenerator = com.google.firebase.encoders.proto.ProtobufDataEncoderContext(
            out,
            objectEncoders,
            secondary as HashMap<Class<*>, Any>,
            tertiary as com.google.firebase.encoders.ObjectEncoder<Any>
        )

        if (`object` != null) {
            val encoder: com.google.firebase.encoders.ObjectEncoder<Any>? = objectEncoders[`object`.javaClass]
            if (encoder == null) {
                throw com.google.firebase.encoders.EncodingException("No encoder for " + `object`.javaClass)
            }
            encoder.encode(`object`, jsonGenerator)
        }
    }

    /**
     * Needs an Activity in primary and reports failures to the listener in secondary. A null
     * activity, no network, or a FirebaseAuth instance that cannot be obtained each end here with
     * a different exception. If the listener is null, these failures are dropped silently. On
     * success the sign-in result goes to a CompletionHandler registered against the activity.
     */
    fun signInWithToken(authToken: String) {
        val credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(authToken, null)
        val currentActivity = this.primary as Activity?
        if (currentActivity == null) {
            val srcContext = this.secondary as OnFailureListener?
            srcContext?.onFailure(FirebaseException("context is null"))
        } else if (!app.util2.AppUtils.isNetworkConnected(currentActivity)) {
            val context = this.secondary as OnFailureListener?
            context?.onFailure(FirebaseNetworkException("network error"))
        } else {
            // runCatching turns any exception from getInstance into null, so that case reaches the
            // "Get auth instance error" path instead of propagating.
            val tokenText: FirebaseAuth? = runCatching { FirebaseAuth.getInstance() }.getOrNull()
            if (tokenText == null) {
                val manager = this.secondary as OnFailureListener?
                manager?.onFailure(FirebaseException("Get auth instance error"))
            } else {
                val escaped = tokenText.signInWithCredential(credential)
                escaped.addOnCompleteListener(currentActivity, CompletionHandler(tokenText, this, currentActivity, 0) as OnCompleteListener<AuthResult>)
            }
        }
    }

    /**
     * Runs a query with no bind arguments on the repository in primary and maps every row to a
     * FixedTime. Column indexes are looked up once, before the loop, and a missing column throws
     * IllegalArgumentException. The id may be null, but a null in any of the six text columns
     * makes its !! throw. The finally block closes the cursor and releases the statement even when
     * mapping fails.
     */
    fun getFixedTimes(): ArrayList<FixedTime> {
        strings.StringDecoder.decode("", "")
        val statement = RoomSQLiteQuery.acquire(strings.StringDecoder.decode("", ""), 0)
        val database: RoomDatabase = this.primary as DataRepository_Impl
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        try {
            val idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val firstTextColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val flagColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val secondTextColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val thirdTextColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val fourthTextColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val fifthTextColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val sixthTextColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val firstLongColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val secondLongColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val thirdLongColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val fourthLongColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            val fifthLongColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, strings.StringDecoder.decode("", ""))
            // Sized to the row count so the list does not grow while it is being filled.
            val list = ArrayList<FixedTime>(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idColumn)) null else cursor.getInt(idColumn)
                val firstText = if (cursor.isNull(firstTextColumn)) null else cursor.getString(firstTextColumn)
                // The flag is stored as an integer, and any non-zero value reads as true.
                val flag = cursor.getInt(flagColumn) != 0
                val secondText = if (cursor.isNull(secondTextColumn)) null else cursor.getString(secondTextColumn)
                val thirdText = if (cursor.isNull(thirdTextColumn)) null else cursor.getString(thirdTextColumn)
                val fourthText = if (cursor.isNull(fourthTextColumn)) null else cursor.getString(fourthTextColumn)
                val fifthText = if (cursor.isNull(fifthTextColumn)) null else cursor.getString(fifthTextColumn)
                val sixthText = if (cursor.isNull(sixthTextColumn)) null else cursor.getString(sixthTextColumn)
                val firstLong = cursor.getLong(firstLongColumn)
                val secondLong = cursor.getLong(secondLongColumn)
                val thirdLong = cursor.getLong(thirdLongColumn)
                val fourthLong = cursor.getLong(fourthLongColumn)
                val fifthLong = cursor.getLong(fifthLongColumn)
                list.add(
                    FixedTime(
                        id, firstText!!, flag, secondText!!, thirdText!!, fourthText!!, fifthText!!, sixthText!!,
                        firstLong, secondLong, thirdLong, fourthLong, fifthLong
                    )
                )
            }
            return list
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Finds the image type with the registered parsers. Kind 8 rewinds the buffer and uses the
     * parsers in secondary. Kind 9 rewinds and resets the stream and uses the parsers in tertiary
     * with the pool in secondary. Every other kind tries each parser on a fresh buffered stream
     * over the file descriptor, returning the first type that is not UNKNOWN, or UNKNOWN for an
     * empty parser list.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (this.kind) {
            8 -> {
                val bufferedStream = (this.primary as ByteBuffer).rewind() as ByteBuffer
                return ImageHeaderParserUtils.getType(this.secondary as ArrayList<ImageHeaderParser>, bufferedStream)
            }
            9 -> {
                val stream = (this.primary as InputStreamRewinder).rewindAndGet()
                stream.reset()
                return ImageHeaderParserUtils.getType(
                    this.tertiary as ArrayList<ImageHeaderParser>,
                    stream,
                    this.secondary as ArrayPool
                )
            }
            else -> {
                val rewinder = this.tertiary as ParcelFileDescriptorRewinder
                val arrayPool = this.primary as ArrayPool
                val parsers = this.secondary as ArrayList<ImageHeaderParser>
                val size = parsers.size
                var i = 0
                while (i < size) {
                    val parser = parsers[i]
                    var `is`: RecyclableBufferedInputStream? = null
                    val type: ImageType
                    try {
                        `is` = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
                        type = parser.getType(`is`)
                    } catch (e: Throwable) {
                        // Releases the borrowed buffer and rewinds the descriptor before
                        // rethrowing, so a failing parser leaves both the pool and the file
                        // position as they were.
                        `is`?.release()
                        rewinder.rewindAndGet()
                        throw e
                    }
                    `is`!!.release()
                    rewinder.rewindAndGet()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    i++
                }
                return ImageType.UNKNOWN
            }
        }
    }

    /**
     * Returns false only when the notification is suppressed. It returns true when the message
     * asks for no UI or when the notification is posted. The image download starts before the rest
     * of the build so both overlap, and the result is awaited for at most 5 seconds just before
     * posting.
     */
    fun showNotification(): Boolean {
        // A message flagged "gcm.n.noui" counts as handled without posting anything.
        if ((this.tertiary as NotificationParams).getBoolean("gcm.n.noui")) {
            return true
        }
        val service: Context = this.secondary as FirebaseMessagingService
        // Not shown while the app is in the foreground and the device is unlocked
        if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            // Looks for this process in the running list and stops at its own entry. Only an
            // importance of exactly 100 suppresses the notification, and a null process list lets
            // it through.
            val pid = android.os.Process.myPid()
            val activityList = (service.getSystemService("activity") as ActivityManager).runningAppProcesses
            if (activityList != null) {
                for (app in activityList) {
                    if (app.pid == pid) {
                        if (app.importance == 100) {
                            return false
                        }
                        break
                    }
                }
            }
        }

        // An empty image field means no download. A malformed URL is logged and the notification
        // continues without an image.
        val obj = (this.tertiary as NotificationParams).getString("gcm.n.image")
        val `package`: ImageDownload? = if (!TextUtils.isEmpty(obj)) {
            try {
                ImageDownload(URL(obj))
            } catch (exception: MalformedURLException) {
                android.util.Log.w("FirebaseMessaging", "Not downloading image, bad URL: $obj")
                null
            }
        } else {
            null
        }
        if (`package` != null) {
            val execService = this.primary as ExecutorService
            val source = TaskCompletionSource<Bitmap>()
            // blockingDownload runs on the executor in primary. Its bitmap or exception goes into
            // the task, and Tasks.await later rethrows an exception as ExecutionException.
            `package`.future = execService.submit { try { source.setResult(`package`.blockingDownload()) } catch (e: Exception) { source.setException(e) } }
            `package`.task = source.task
        }

        val context = this.secondary as FirebaseMessagingService
        val notificationParams = this.tertiary as NotificationParams
        val packageManager = context.packageManager
        val packageName = context.packageName
        // The app's manifest metadata, or Bundle.EMPTY when it is missing or the package lookup
        // fails. Later reads then fall back to null or to the given defaults.
        val meta: Bundle = run {
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    val md = applicationInfo.metaData
                    if (md != null) {
                        return@run md
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                android.util.Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
            }
            Bundle.EMPTY
        }

        // Picks the channel in this order: the channel named in the message if the app created it,
        // then the manifest default if created, then a fallback channel. For example, if the
        // message names "promo" but only the manifest's "general" exists, the result is "general".
        // A target SDK below 26, or a failed lookup, yields null, and the builder is then made
        // without a channel.
        val someString2: String? = run channel@{
            val str = notificationParams.getString("gcm.n.android_channel_id")
            try {
                if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < 26) {
                    return@channel null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return@channel null
            }
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            if (!TextUtils.isEmpty(str)) {
                if (notificationManager.getNotificationChannel(str) != null) {
                    return@channel str
                }
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Notification Channel requested ($str) has not been created by the app. Manifest configuration, or default, value will be used."
                )
            }
            val manifestChannel = meta.getString("com.google.firebase.messaging.default_notification_channel_id")
            if (!TextUtils.isEmpty(manifestChannel)) {
                if (notificationManager.getNotificationChannel(manifestChannel) != null) {
                    return@channel manifestChannel
                }
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used."
                )
            } else {
                android.util.Log.w(
                    "FirebaseMessaging",
                    "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used."
                )
            }

            // The fallback channel is created only when it does not exist yet. Its label comes
            // from the named string resource, or is "Misc" when that resource is absent.
            if (notificationManager.getNotificationChannel("fcm_fallback_notification_channel") == null) {
                val someID = context.resources.getIdentifier(
                    "fcm_fallback_notification_channel_label",
                    "string",
                    context.packageName
                )

                val channelName = if (someID == 0) {
                    android.util.Log.e(
                        "FirebaseMessaging",
                        "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name."
                    )
                    "Misc"
                } else {
                    context.getString(someID)
                }
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "fcm_fallback_notification_channel",
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            "fcm_fallback_notification_channel"
        }

        val packageName2 = context.packageName
        val resources2 = context.resources
        val packageManager2 = context.packageManager
        val notificationInfo = if (someString2 != null) NotificationCompat.Builder(context, someString2) else NotificationCompat.Builder(context)
        // The title and body are resolved against the app's resources. The body is also set as
        // BigTextStyle so long text can expand, but a downloaded image later replaces that style
        // with BigPictureStyle.
        val someObj = notificationParams.getLocalizedString(resources2, packageName2, "gcm.n.title")
        if (!TextUtils.isEmpty(someObj)) {
            notificationInfo.setContentTitle(someObj)
        }
        val someObj2 = notificationParams.getLocalizedString(resources2, packageName2, "gcm.n.body")
        if (!TextUtils.isEmpty(someObj2)) {
            notificationInfo.setContentText(someObj2)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(someObj2)
            notificationInfo.setStyle(bigTextStyle)
        }

        val str2 = notificationParams.getString("gcm.n.icon")

        // Resolves the small icon: the named drawable, then a mipmap of the same name, then the
        // manifest default icon, then the app icon, then the system default icon. Each step is
        // checked with isValidIcon. For example, "ic_alert" found only as a mipmap resolves to the
        // mipmap id.
        val inputStream = if (!TextUtils.isEmpty(str2)) {
            val identifier = resources2.getIdentifier(str2, "drawable", packageName2)

            if (identifier != 0 && CommonNotificationBuilder.isValidIcon(resources2, identifier)) {
                identifier
            } else {
                val identifier2 = resources2.getIdentifier(str2, "mipmap", packageName2)

                if (identifier2 != 0 && CommonNotificationBuilder.isValidIcon(resources2, identifier2)) {
                    identifier2
                } else {
                    android.util.Log.w("FirebaseMessaging", "Icon resource $str2 not found. Notification will use default icon.")

                    meta.getInt("com.google.firebase.messaging.default_notification_icon", 0)
                }
            }
        } else {
            meta.getInt("com.google.firebase.messaging.default_notification_icon", 0)
        }
        val topLayout = if (inputStream == 0 || !CommonNotificationBuilder.isValidIcon(resources2, inputStream)) {
            try {
                packageManager2.getApplicationInfo(packageName2, 0).icon
            } catch (e: PackageManager.NameNotFoundException) {
                android.util.Log.w("FirebaseMessaging", "Couldn't get own application info: $e")

                // If the app's own info cannot be read, the earlier id is kept. When that id is 0
                // or invalid, the next check replaces it with the system icon.
                inputStream
            }
        } else {
            inputStream
        }

        val topLayout2 = if (topLayout == 0 || !CommonNotificationBuilder.isValidIcon(resources2, topLayout)) {
            android.R.drawable.sym_def_app_icon
        } else {
            topLayout
        }

        notificationInfo.setSmallIcon(topLayout2)

        var someStr = notificationParams.getString("gcm.n.sound2")

        if (TextUtils.isEmpty(someStr)) {
            someStr = notificationParams.getString("gcm.n.sound")
        }

        val inputStream3 = if (TextUtils.isEmpty(someStr)) {
            null
        } else if ("default".equals(someStr) || resources2.getIdentifier(someStr, "raw", packageName2) == 0) {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        } else {
            Uri.parse("android.resource://$packageName2/raw/$someStr")
        }
        if (inputStream3 != null) {
            notificationInfo.setSound(inputStream3)
        }

        var someobj3 = notificationParams.getString("gcm.n.click_action")

        // Picks the tap target: a click action becomes an intent with that action limited to this
        // package. Otherwise "link_android", then "link", becomes a VIEW intent for that URI
        // limited to this package. Otherwise the app's launch intent is used, which may be null,
        // and then no content intent is set.
        val inputStream4 = if (!TextUtils.isEmpty(someobj3)) {
            val intent = Intent(someobj3)
            intent.setPackage(packageName2)
            intent.flags = 268435456
            intent
        } else {
            someobj3 = notificationParams.getString("gcm.n.link_android")
            if (TextUtils.isEmpty(someobj3)) {
                someobj3 = notificationParams.getString("gcm.n.link")
            }
            val chainedHttpTableViewHolder = if (!TextUtils.isEmpty(someobj3)) Uri.parse(someobj3) else null

            if (chainedHttpTableViewHolder != null) {
                val intent2 = Intent("android.intent.action.VIEW")
                intent2.setPackage(packageName2)
                intent2.data = chainedHttpTableViewHolder
                intent2
            } else {
                val launchIntentForPackage = packageManager2.getLaunchIntentForPackage(packageName2)
                if (launchIntentForPackage == null) {
                    android.util.Log.w("FirebaseMessaging", "No activity found to launch app")
                }
                launchIntentForPackage
            }
        }

        val pm2 = CommonNotificationBuilder.requestCodeProvider
        val intent = inputStream4

        // The filter reads the keys of the original bundle and removes them only from the copy, so
        // the parameters used later in this method keep every key.
        val pendingIntent = if (intent == null) {
            null
        } else {
            intent.addFlags(67108864)

            val bundle = notificationParams.bundle

            val bundle2 = Bundle(bundle)

            // Notification-only keys are not passed on to the opened activity
            bundle.keySet().filterTo(mutableSetOf()) { key ->
                key.startsWith(prefix = "google.c.") || key.startsWith(prefix = "gcm.n.") || key.startsWith(prefix = "gcm.notification.")
            }
                .forEach { key ->
                    bundle2.remove(key)
                }

            intent.putExtras(bundle2)
            if (notificationParams.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", notificationParams.paramsForAnalyticsIntent())
            }
            // Every PendingIntent gets a new request code from the shared counter. Intents that
            // differ only in extras would otherwise match an earlier notification's PendingIntent
            // and reuse its extras.
            val i = pm2.incrementAndGet()
            PendingIntent.getActivity(context, i, intent, 1140850688)
        }

        notificationInfo.setContentIntent(pendingIntent)

        // A dismiss intent is made only when the analytics flag is set. It wraps the analytics
        // extras in a RECEIVE broadcast limited to this package.
        val pendingIntent2 = if (!notificationParams.getBoolean("google.c.a.e")) {
            null
        } else {
            val createIntentId = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(notificationParams.paramsForAnalyticsIntent())

            val intent2 = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName).putExtra("wrapped_intent", createIntentId)

            val id = pm2.incrementAndGet()
            PendingIntent.getBroadcast(context, id, intent2, 1140850688)
        }

        if (pendingIntent2 != null) {
            notificationInfo.setDeleteIntent(pendingIntent2)
        }

        val str3 = notificationParams.getString("gcm.n.color")

        // Uses the message colour when it parses. For example, "#FF0000" gives opaque red. An
        // unparseable message colour falls back to the manifest default colour resource. A missing
        // resource, or no default at all, leaves the colour unset.
        val someLoadIntColor2 = run<Int?> {
            if (!TextUtils.isEmpty(str3)) {
                try {
                    return@run Color.parseColor(str3)
                } catch (e: java.lang.IllegalArgumentException) {
                    android.util.Log.w("FirebaseMessaging", "Color is invalid: $str3. Notification will use default color.")
                }
            }
            val anotherColor = meta.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (anotherColor != 0) {
                try {
                    return@run androidx.core.content.ContextCompat.getColor(context, anotherColor)
                } catch (e2: Resources.NotFoundException) {
                    android.util.Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
                    return@run null
                }
            }
            return@run null
        }

        if (someLoadIntColor2 != null) {
            notificationInfo.setColor(someLoadIntColor2)
        }

        val f2 = notificationParams.getBoolean("gcm.n.sticky")
        val builder = notificationInfo

        // A sticky notification stays after being tapped, so auto-cancel is the opposite of the
        // sticky flag.
        val f4 = !f2
        builder.setAutoCancel(f4)
        notificationInfo.setLocalOnly(notificationParams.getBoolean("gcm.n.local_only"))
        val someStr5 = notificationParams.getString("gcm.n.ticker")

        if (someStr5 != null) {
            notificationInfo.setTicker(someStr5)
        }

        // Out-of-range values are logged and skipped, not clamped. Priority must be in -2..2,
        // visibility in -1..1, and the count must be at least 0, so a priority of 3 leaves the
        // builder's default in place.
        var g3 = notificationParams.getInteger("gcm.n.notification_priority")
        if (g3 != null) {
            if (g3 < -2 || g3 > 2) {
                android.util.Log.w("FirebaseMessaging", "notificationPriority is invalid $g3. Skipping setting notificationPriority.")

                g3 = null
            }
        }

        if (g3 != null) {
            notificationInfo.setPriority(g3)
        }

        var g4 = notificationParams.getInteger("gcm.n.visibility")

        if (g4 != null) {
            if (g4 < -1 || g4 > 1) {
                android.util.Log.w("NotificationParams", "visibility is invalid: $g4. Skipping setting visibility.")
                g4 = null
            }
        }

        if (g4 != null) {
            notificationInfo.setVisibility(g4)
        }

        var i3 = notificationParams.getInteger("gcm.n.notification_count")

        if (i3 != null) {
            if (i3 < 0) {
                android.util.Log.w("FirebaseMessaging", "notificationCount is invalid: $i3. Skipping setting notificationCount.")
                i3 = null
            }
        }
        if (i3 != null) {
            notificationInfo.setNumber(i3)
        }
        val just_something = notificationParams.getString("gcm.n.event_time")

        // An event time that is not a whole number is logged and ignored. A valid value turns on
        // the timestamp and sets it.
        val some_very_sus: Long? =
            if (!TextUtils.isEmpty(just_something)) {
                try {
                    java.lang.Long.parseLong(just_something)
                } catch (e: NumberFormatException) {
                    android.util.Log.w("NotificationParams", "Couldn't parse value of " + NotificationParams.userFriendlyKey("gcm.n.event_time") + "(" + just_something + ") into a long")
                    null
                }
            } else {
                null
            }

        if (some_very_sus != null) {
            notificationInfo.setShowWhen(true)
            notificationInfo.setWhen(some_very_sus)
        }

        val jSONArray: JSONArray? = notificationParams.getJSONArray("gcm.n.vibrate_timings")

        // At least two entries are required: [0, 300] is accepted and [300] is rejected. Entries
        // that are not numbers become 0 through optLong.
        val iarray: LongArray? = if (jSONArray != null) {
            try {
                if (jSONArray.length() > 1) {
                    val length = jSONArray.length()
                    val timings = LongArray(length)
                    for (i4 in 0 until length) {
                        timings[i4] = jSONArray.optLong(i4)
                    }
                    timings
                } else {
                    throw JSONException("vibrateTimings have invalid length")
                }
            } catch (e: JSONException) {
                android.util.Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jSONArray. Skipping setting vibrateTimings.")
                null
            } catch (e: NumberFormatException) {
                android.util.Log.w("NotificationParams", "User defined vibrateTimings is invalid: $jSONArray. Skipping setting vibrateTimings.")
                null
            }
        } else {
            null
        }

        if (iarray != null) {
            notificationInfo.setVibrate(iarray)
        }

        val notisettings = notificationParams.getJSONArray("gcm.n.light_settings")

        // Needs exactly three entries: a colour string, then on and off times read with optInt. A
        // colour that cannot be parsed, or one equal to -16777216, makes parseColor or the
        // explicit check throw IllegalArgumentException, and the lights are then skipped.
        val iarray2: IntArray? = if (notisettings != null) {
            val intArray = IntArray(3)

            try {
                if (notisettings.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                val parseColor = Color.parseColor(notisettings.optString(0))
                if (parseColor == -16777216) {
                    throw java.lang.IllegalArgumentException("Transparent color is invalid")
                }
                intArray[0] = parseColor
                intArray[1] = notisettings.optInt(1)
                intArray[2] = notisettings.optInt(2)

                intArray
            } catch (e: JSONException) {
                android.util.Log.w("NotificationParams", "LightSettings is invalid: $notisettings. Skipping setting LightSettings")
                null
            } catch (e2: java.lang.IllegalArgumentException) {
                android.util.Log.w("NotificationParams", "LightSettings is invalid: $notisettings. " + e2.message.toString() + ". Skipping setting LightSettings")
                null
            }
        } else {
            null
        }

        if (iarray2 != null) {
            val someValue6 = iarray2[0]
            val someValue7 = iarray2[1]
            val someValue8 = iarray2[2]
            notificationInfo.setLights(someValue6, someValue7, someValue8)
        }

        // Builds a bit mask for defaults: sound is 1, vibration 2 and lights 4. Default sound with
        // default lights gives 1 | 4 = 5.
        var sus4 = 0
        if (notificationParams.getBoolean("gcm.n.default_sound")) {
            sus4 = 1
        }
        if (notificationParams.getBoolean("gcm.n.default_vibrate_timings")) {
            sus4 = sus4 or 2
        }
        if (notificationParams.getBoolean("gcm.n.default_light_settings")) {
            sus4 = sus4 or 4
        }
        val sus5 = notificationInfo

        sus5.setDefaults(sus4)
        val sus7 = notificationParams.getString("gcm.n.tag")

        // The notification is posted with this tag and id 0, so a message tag replaces any earlier
        // notification with the same tag. Without a tag, the uptime-based tag usually makes each
        // notification separate.
        val sus7_val = if (TextUtils.isEmpty(sus7)) {
            "FCM-Notification:" + SystemClock.uptimeMillis()
        } else {
            sus7
        }

        // Waits at most 5 seconds for the image. A failed, interrupted or late download is logged
        // and the notification is posted without the image. Interruption also closes the download
        // and restores the thread's interrupt flag.
        if (`package` != null) {
            try {
                val task = `package`.task
                Preconditions.checkNotNull(task)
                val bitmap = Tasks.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                notificationInfo.setLargeIcon(bitmap)
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                val largeIcon: IconCompat?
                if (bitmap == null) {
                    largeIcon = null
                } else {
                    largeIcon = IconCompat.createWithBitmap(bitmap)
                }
                bigPictureStyle.bigPicture(bitmap)
                bigPictureStyle.bigLargeIcon(null)
                notificationInfo.setStyle(bigPictureStyle)
            } catch (e: ExecutionException) {
                android.util.Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                android.util.Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                `package`.close()
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                android.util.Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                `package`.close()
            }
        }
        if (android.util.Log.isLoggable("FirebaseMessaging", 3)) {
            android.util.Log.d("FirebaseMessaging", "Showing notification")
        }
        ((this.secondary as FirebaseMessagingService).getSystemService("notification") as NotificationManager)
            .notify(sus7_val, 0, notificationInfo.build())

        // Reached on every path that posts a notification.
        return true
    }

    /**
     * Copies the widget's dimension behaviours and current size into the shared Measure in
     * secondary and runs the measurer. It then writes the measured size and baseline back to the
     * widget and returns whether a solver pass is still needed. An axis that is MATCH_CONSTRAINT
     * with a positive dimension ratio and a resolved default of 4 is measured as FIXED. Because
     * one Measure is reused, a nested call would overwrite the caller's fields.
     */
    fun measure(measureStrategy: Int, widget: ConstraintWidget, e_e: BasicMeasure.Measurer): Boolean {
        val behaviors = widget.mListDimensionBehaviors
        val b = this.secondary as BasicMeasure.Measure
        b.horizontalBehavior = behaviors[0]
        b.verticalBehavior = behaviors[1]

        b.horizontalDimension = widget.width
        b.verticalDimension = widget.height
        b.measuredNeedsSolverPass = false
        b.measureStrategy = measureStrategy

        val horizontalDimensionFixed = b.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalDimensionFixed = b.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalMatchConstraints = horizontalDimensionFixed && widget.mDimensionRatio > 0.0f
        val verticalMatchConstraints = verticalDimensionFixed && widget.mDimensionRatio > 0.0f
        val dimensionBehaviours = widget.mResolvedMatchConstraintDefault
        if (horizontalMatchConstraints && dimensionBehaviours[0] == 4) {
            b.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalMatchConstraints && dimensionBehaviours[1] == 4) {
            b.verticalBehavior = DimensionBehaviour.FIXED
        }
        e_e.measure(widget, b)

        widget.setWidth(b.measuredWidth)
        widget.setHeight(b.measuredHeight)
        widget.setHasBaseline(b.measuredHasBaseline)
        widget.setBaselineDistance(b.measuredBaseline)
        // Reset after every call so the next measurement starts from SELF_DIMENSIONS unless its
        // caller sets another strategy.
        b.measureStrategy = BasicMeasure.Measure.SELF_DIMENSIONS
        return b.measuredNeedsSolverPass
    }

    /**
     * Needs an Activity in tertiary. A result code of 1 only posts a message to the UI thread and
     * stops. Any other code logs the check and runs a BillingHandler through the shared
     * BillingLogger, with the work wrapped in a MultiHandler for the same activity.
     */
    fun handleSupportResult(supportLibAvailabilityStatus: IapError) {
        strings.StringDecoder.decode("", "")

        if (supportLibAvailabilityStatus.code == 1) {
            val context = this.tertiary as Activity
            context.runOnUiThread(MessageRunnable(context, 2131887061, 4))
            return
        }

        val appUpdate = BillingLogger.getInstance()
        val context: Context = this.tertiary as Activity
        val stringId = strings.StringDecoder.decode("", "")
        val androidNotification = MultiHandler(target = this.tertiary as Activity, kind = 1)

        // The log call and execute run while holding the BillingLogger instance's lock, so other
        // code that locks the same instance cannot run between them.
        synchronized(appUpdate) {
            val appContext = context.applicationContext
            BillingLogger.logAction(appContext, "checkSupportFeature:".plus(stringId))
            appUpdate.execute(appContext, BillingHandler(appUpdate, stringId, androidNotification, appContext))
        }
    }

    /**
     * When the permission in primary is in the allowed list, runs the callback in secondary. Then,
     * for non-null events, it launches a background coroutine and records each purchase. Any
     * exception there, including an element that is not a Purchase, is swallowed and stops the
     * remaining records. Otherwise it reports an IllegalStateException that names the permission
     * and the events, which appear as "null" when events is null.
     */
    fun reportEvents(events: List<*>?) {
        val REQUIRE_CLIENT_PERMISSION = arrayOf(strings.StringDecoder.decode("", ""))
        val permission = this.primary as String
        val missing: String? = null
        if (REQUIRE_CLIENT_PERMISSION.contains(permission)) {
            (this.secondary as Function0<*>).invoke()
            if (events != null) {
                try {
                    CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, PurchaseDetailCoroutine(events, null), 2)
                    val context = (this.tertiary as Activity?)?.applicationContext
                    for (purchase in events) {
                        BillingLogger.recordPurchase(context, purchase as Purchase)
                    }
                } catch (ignored: Throwable) {
                }
            }
        } else {
            val crashlytics = ErrorReporter.getInstance()
            Log.w("PayloadHolder", strings.StringDecoder.decode("", ""))

            val mensaje = StringBuilder()
                .append(strings.StringDecoder.decode("", ""))
                .append(permission)
                .append(strings.StringDecoder.decode("", ""))
                .append(if (events != null) events.joinToString() else missing)
                .toString()

            crashlytics.report(IllegalStateException(mensaje))
        }
    }

    /**
     * Runs any still-pending runnable immediately first so lifecycle events stay in order. It then
     * keeps the new runnable in tertiary and posts it to the front of the Handler's queue so it
     * runs before other queued work.
     */
    fun registerObserver(observer: androidx.lifecycle.Lifecycle.Event) {
        val pending = this.tertiary as LifecycleEventRunnable?
        pending?.run()
        val eventObserver = LifecycleEventRunnable(this.primary as LifecycleRegistry, observer)
        this.tertiary = eventObserver
        (this.secondary as Handler).postAtFrontOfQueue(eventObserver)
    }

    /**
     * Marks a Poolable as recycled and resets it with the resetter in secondary before returning
     * it to the pool. The result is the pool's own answer to release. A null instance throws at
     * the !!.
     */
    fun release(instance: Any?): Boolean {
        if (instance is FactoryPools.Poolable) {
            PoolRecycling.setRecycled(instance, true)
        }
        (this.secondary as FactoryPools.Resetter<Any>).reset(instance!!)
        return (this.tertiary as Pools.Pool<Any>).release(instance!!)
    }

    /**
     * Registers a handler on the client in primary for the channel named in secondary. The handler
     * wraps this holder and the observer, and a null incoming message throws at the !!.
     */
    fun subscribe(rvaObserver: Any?) {
        val channel = this.secondary as String
        (this.primary as app.io.ApiClient).setMessageHandler(channel, app.handler.MixedTaskHandler(this, rvaObserver, false, 5).let { handler -> app.io.ApiClient.MessageHandler { message, reply -> handler.onMessage(message!!, reply) } })
    }

    override fun toString(): String {
        when (this.kind) {
            // Prints "Name{a, b}" by walking the delegate chain from the head. Array payloads use
            // deepToString with the outer brackets removed: payloads 1 and int[]{2, 3} give
            // "Name{1, [2, 3]}", and a null payload prints "null".
            21 -> {
                val sb = StringBuilder(32)
                sb.append(this.primary as String)
                sb.append('{')
                var separator = ""
                var content = (this.secondary as app.handler.MixedTaskHandler).delegate as app.handler.MixedTaskHandler?
                while (content != null) {
                    val arg = content.payload
                    sb.append(separator)
                    if (arg != null && arg.javaClass.isArray) {
                        val arrayString = Arrays.deepToString(arrayOf(arg))
                        sb.append(arrayString, 1, arrayString.length - 1)
                    } else {
                        sb.append(arg)
                    }
                    content = content.delegate as app.handler.MixedTaskHandler?
                    separator = ", "
                }
                sb.append('}')
                return sb.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Sets the minimum sizes to 0 before setting width and height, because setWidth and setHeight
     * raise a value below the minimum up to it. This lets a width of 50 stick even with a minimum
     * of 100. The old minimums are then restored, with negative values raised to 0. The container
     * in tertiary, not necessarily the argument, is given the optimization level and laid out.
     */
    fun getPositionBeforeMeasure(inputWearable: ConstraintWidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val inputWearableScrollX = inputWearable.minWidth
        val inputWearableScrollY = inputWearable.minHeight
        inputWearable.minWidth = 0
        inputWearable.minHeight = 0

        inputWearable.setWidth(width)

        inputWearable.setHeight(height)

        inputWearable.minWidth = if (inputWearableScrollX < 0) 0 else inputWearableScrollX
        inputWearable.minHeight = if (inputWearableScrollY < 0) 0 else inputWearableScrollY
        val container = this.tertiary as ConstraintWidgetContainer
        SolverPasses.setPass(container, optimizationLevel)
        container.layout()
    }

    /**
     * Clears the list in primary and refills it with every child whose horizontal or vertical
     * behaviour is MATCH_CONSTRAINT. The container's dependency graph is then invalidated so the
     * next layout rebuilds it.
     */
    fun getAllWidgetWithDimensionFixed(widget: ConstraintWidgetContainer) {
        val container = this.primary as ArrayList<ConstraintWidget>
        container.clear()
        val source = widget.children.size
        for (i in 0 until source) {
            val childWidget = widget.children[i] as ConstraintWidget
            val horizontalBehavior = childWidget.mListDimensionBehaviors[0]
            val verticalBehavior = childWidget.mListDimensionBehaviors[1]
            if (horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT || verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                container.add(childWidget)
            }
        }
        widget.invalidateGraph()
    }

    companion object {
        @JvmField
        var instance: PayloadHolder? = null

        @JvmField
        var cache: Any? = null

        /**
         * Password and passkey credentials are ignored. A custom Google ID token credential is
         * parsed and its token passed to holder.signInWithToken, and a parse failure is only
         * logged. Other custom types are ignored. Any other value is logged as unexpected,
         * including a null response, which gives "Unexpected type of credential, null".
         */
        @JvmStatic
        fun onCredentialResponse(holder: PayloadHolder, response: Any?) {
            val credential: Credential? = (response as GetCredentialResponse?)?.credential
            if (credential !is PasswordCredential && credential !is PublicKeyCredential) {
                if (credential is CustomCredential) {
                    if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        try {
                            holder.signInWithToken(GoogleIdTokenCredential.createFrom(credential.data).idToken)
                        } catch (e: GoogleIdTokenParsingException) {
                            LoginState.log("Received an invalid google id token response $e")
                        }
                    }
                } else {
                    LoginState.log("Unexpected type of credential, $credential")
                }
            }
        }

        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(holder: PayloadHolder): URL {
            // Builds an https URL whose host is the tertiary string. The app id and "settings"
            // come last in the path. The query carries the build version and display version,
            // which Uri.Builder encodes, for example "?build_version=42&display_version=1.0".
            val builder = Uri.Builder().scheme("https").authority(holder.tertiary as String).appendPath("")
                .appendPath("").appendPath("platforms").appendPath("android").appendPath("")
            val appInfo = holder.primary as com.google.firebase.sessions.ApplicationInfo
            val settingsBuilder = builder.appendPath(appInfo.appId).appendPath("settings")
            val androidInfo = appInfo.androidAppInfo
            val queryBuilder = settingsBuilder.appendQueryParameter("build_version", androidInfo.appBuildVersion)
                .appendQueryParameter("display_version", androidInfo.versionName)
            return URL(queryBuilder.build().toString())
        }

        /**
         * The first call builds a loader marked not initialized, together with a FlutterJNI and a
         * cached thread pool whose named thread factory starts at id 0. These go into a kind 1
         * holder as loader in primary, factory in secondary and executor in tertiary. Every later
         * call returns that same holder.
         */
        @JvmStatic
        fun getInstance(): PayloadHolder {
            if (instance == null) {
                val loader = FlutterJNI.Factory()
                val threadFactory = io.flutter.FlutterInjector.NamedThreadFactory()
                threadFactory.threadId = 0
                val executor = Executors.newCachedThreadPool(threadFactory)
                val jni = FlutterJNI()
                val engineFactory = io.flutter.embedding.engine.loader.FlutterLoader()
                engineFactory.initialized = false
                engineFactory.flutterJNI = jni
                engineFactory.executorService = executor
                val holder = PayloadHolder(1, false)
                holder.primary = engineFactory
                holder.secondary = loader
                holder.tertiary = executor
                instance = holder
            }
            return instance!!
        }

        /** The credential manager that the first sign-in attempt made ([LoginTrigger.client]). */
        @JvmStatic
        val credentialManager: androidx.credentials.CredentialManager?
            get() = app.water.LoginTrigger.client as? androidx.credentials.CredentialManager
    }
}
