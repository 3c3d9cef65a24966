/*
 * Static helpers in a companion object cover several areas: finding an activity's root view, RSA
 * signature checks, AES encryption keyed from the app's own signing certificate, RecyclerView
 * scrollbar metrics, clamping, permission and app-op checks, string decoding through Decoder,
 * time-picker labels, and a blocking fetch of a key from the Facebook domain. The only state the
 * helpers share is the appSignature cache, which encryptString and decryptString fill through
 * getAppSignature on first use, so both always derive the same key within a process. The abstract
 * class itself declares hooks for subclasses and gives zero or no-op defaults for the inherited
 * HomeFragmentCompanion members.
 */
package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.PublicKeyFetchTask
import app.helpers.AppHelpers
import app.util4.PackageKeys
import com.facebook.FacebookSdk
import app.prefs.AppContextHolder
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.functions.Function2
import kotlin.random.Random
import kotlin.random.nextInt
import kotlin.ranges.IntRange as WeightRange
import ltd.lippu.decode.Decoder
import blocks.ContextBlock
import home.HomeFragmentCompanion
import app.launch.FullScreenAdManager
import logging.Logger2
import androidx.core.content.ContextCompat
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import app.future.ThreadNode

/**
 * Subclasses supply the abstract hooks declared below; this class contributes only the fixed
 * defaults for itemOffset, onViewAttached and extraSpace plus the companion helpers.
 */
abstract class AppUtils : HomeFragmentCompanion
{
    // Everything here is called without an instance; the @JvmStatic members also appear as plain
    // static methods to Java callers.
    companion object
    {
        var decoderEnabled = false

        // Returns the single child of the android.R.id.content frame, which holds the layout set
        // on the activity; an absent frame, an empty frame or more than one child each throws
        // IllegalStateException rather than guessing.
        public fun getRootView(activity: Activity): View
        {
            val contentViewGroup: ViewGroup? = activity.findViewById(android.R.id.content)
            var rootView: View? = null

            if(contentViewGroup == null)
            {
                // findViewById returns null when the activity has no view with this id, for
                // example before any content is set.
                throw IllegalStateException("Activity has no content view")
            }

            // Check if the content view has any child view
            if (contentViewGroup.childCount > 0)
            {

                // Check if the content view has more than one child view
                if (contentViewGroup.childCount > 1)
                {
                    throw IllegalStateException("More than one child view found in Activity content view")
                }
                else // There is only one view in the content view so take that as the root view
                {
                    rootView = contentViewGroup.getChildAt(0)
                }
            }
            else // Throw an exception if the content view has no child view
            {
                throw IllegalStateException("Content view has no children. Provide root view explicitly")
            }
            // Every branch that leaves rootView null throws first, so a non-null view always
            // reaches this return.
            return rootView
        }

        // The data is signed as its UTF-8 bytes and the signature is read as URL-safe Base64; any
        // exception, from a bad key, a bad algorithm or malformed Base64, turns into false, so
        // false means either invalid or not checkable.
        fun verifySignature(publickey: PublicKey, data: String, sign: String): Boolean
        {
            try
            {
                val signature: Signature = Signature.getInstance("")
                signature.initVerify(publickey)
                val dataBytes: ByteArray = data.toByteArray(StandardCharsets.UTF_8)
                signature.update(dataBytes)

                // URL_SAFE expects '-' and '_' where standard Base64 uses '+' and '/'.
                var decodedSignature: ByteArray = Base64.decode(sign, Base64.URL_SAFE)
                return signature.verify(decodedSignature)
            }
            catch(e: Exception)
            {
                return false
            }
        }

        // Identity is tested first, so two nulls compare equal; a single null gives false and
        // equals is only ever called on a non-null receiver.
        fun isEqualObject(obj1: Any?, obj2: Any?): Boolean
        {
            return (obj1 === obj2) || (obj1 != null && obj1 == obj2)
        }

        // Removes line breaks and the END PUBLIC KEY marker, Base64-decodes what is left as an
        // X.509 SubjectPublicKeyInfo and builds an RSA key; bytes that are not such a key throw
        // InvalidKeySpecException, while bad Base64 throws IllegalArgumentException from
        // Base64.decode.
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        public fun parsePublicKey(key: String): PublicKey
        {
            val pemKeyPublic = key.replace("\n", "") .replace("", "") .replace("-----END PUBLIC KEY-----", "")
            val keyBytes = Base64.decode(pemKeyPublic, Base64.DEFAULT)

            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")

            val publickey: PublicKey = keyFactory.generatePublic(keySpec)
            return publickey
        }

        // Both ends of the range are inclusive, so 1..6 yields a value from 1 to 6; an empty range
        // makes nextInt throw IllegalArgumentException, which is rethrown as
        // NoSuchElementException with the same message.
        @Throws(NoSuchElementException::class)
        @JvmStatic
        public fun randomInt(random: Random, range: WeightRange): Int
        {
            return try
            {
                random.nextInt(range)
            }
            catch(e: IllegalArgumentException)
            {
                throw NoSuchElementException(e.message)
            }
        }

        // Turns the half-open interval start until end into a closed IntRange: rangeUntil(2, 5) is
        // 2..4, and rangeUntil(3, 3) is 3..2, which is empty.
        fun rangeUntil(start: Int, end: Int): WeightRange
        {
            // Nothing lies below Int.MIN_VALUE, so the range is empty
            if(end <= Int.MIN_VALUE)
            {
                // Without this guard end - 1 would wrap from Int.MIN_VALUE to Int.MAX_VALUE and
                // produce a huge range instead of an empty one.
                return WeightRange.EMPTY
            }
            return WeightRange(start, end - 1)
        }

        suspend fun runWithContext(
            context: DataStore<Preferences>,
            block: Function2<*, *, *>
        ): Any?
        {
            // updateData runs the transform as one atomic read-modify-write on the DataStore and
            // returns the data stored after it; the block reaches it only through the ContextBlock
            // wrapper.
            return context.updateData(ContextBlock(block, null))
        }

        // Reads an integer resource, scales it by 10000 into milliseconds and returns true only
        // when that instant lies after the current time.
        fun isExpired(context: Context): Boolean
        {
            var isExpired: Boolean = false
            var timeStamp: Long = 0
            try
            {
                // toLong comes before the multiplication so the product is computed in Long;
                // 170000000 * 10000 = 1.7e12 would overflow an Int.
                timeStamp = context.resources.getInteger(2131427333).toLong() * 10000
            }
            catch(e: Exception)
            {
                e.printStackTrace()
            }
            // When the resource read fails, timeStamp stays 0, which is never after the current
            // time, so the result is false.
            if(timeStamp > System.currentTimeMillis())
            {
                isExpired = true
            }
            return isExpired
        }

        // Encrypts with AES/CBC using key material derived from this app's signing certificate and
        // returns Base64 text; the material splits into 16 characters of key and the rest as IV,
        // which CBC needs to be 16 bytes long.
        fun encryptString(context: Context, toEncrypt: String): String
        {
            var keyMaterial = PackageKeys.deriveKeyMaterial(getAppSignature(context))

            // These substring calls sit outside the try, so key material shorter than 16
            // characters throws to the caller instead of giving an empty result.
            val key = keyMaterial.substring(0, 16)
            val iv = keyMaterial.substring(16)
            var encryptedData: String = ""

            try
            {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(
                        key.toByteArray(StandardCharsets.UTF_8),
                        "AES"
                    ),
                    IvParameterSpec(iv.toByteArray(StandardCharsets.UTF_8))
                )
                // PKCS5 padding rounds the output up to the next multiple of 16 bytes, always
                // adding at least one byte: 5 bytes become 16, 16 bytes become 32, and 32 bytes
                // encode to 44 Base64 characters.
                val encrypted = cipher.doFinal(toEncrypt.toByteArray(StandardCharsets.UTF_8))
                encryptedData = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            }
            catch(e: Exception)
            {
                // Any cipher failure is logged and the method returns the empty initial value, so
                // callers cannot tell a failure apart from encrypting empty text.
                Logger2.instance.logError(e)
            }
            return encryptedData
        }

        // Uses the same derived key and IV as encryptString, so only text encrypted under the same
        // signing certificate comes back; a wrong key or damaged input usually fails the padding
        // check in doFinal and yields an empty result after logging.
        fun decryptString(context: Context, toDecrypt: String): String
        {
            var keyMaterial = PackageKeys.deriveKeyMaterial(getAppSignature(context))

            val key = keyMaterial.substring(0, 16)
            val iv = keyMaterial.substring(16)
            var decryptedData: String = ""

            try
            {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(
                        key.toByteArray(StandardCharsets.UTF_8),
                        "AES"
                    ),
                    IvParameterSpec(iv.toByteArray(StandardCharsets.UTF_8))
                )
                // The DEFAULT decoder also accepts the single-line NO_WRAP output written by
                // encryptString.
                val decodedBytes = Base64.decode(toDecrypt, Base64.DEFAULT)
                val decrypted = cipher.doFinal(decodedBytes)
                // Without an explicit charset this uses the platform default, which is UTF-8 on
                // Android and matches the encoding used when encrypting.
                decryptedData = String(decrypted)
            }
            catch(e: Exception)
            {
                Logger2.instance.logError(e)
            }
            return decryptedData
        }

        // Cached signing certificate of this app
        var appSignature: String? = null

        // Uses the system display metrics rather than the app's resources; sp scales by density
        // times font scale, so 14 sp at density 2 and font scale 1 gives 28 px.
        fun spToPx(sp: Int): Float
        {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp.toFloat(),
                Resources.getSystem().getDisplayMetrics()
            )
        }

        // Returns true as soon as any network reports a connected NetworkInfo; a missing service,
        // an empty network list or any exception along the way yields false.
        @JvmStatic fun isNetworkConnected(context: Context): Boolean
        {
            try
            {
                // The service name comes from decodeString; a service that is not a
                // ConnectivityManager makes the cast below throw ClassCastException, which the
                // catch turns into false.
                val cm = context.getSystemService(decodeString("", ""))
                val connectivityManager = cm as ConnectivityManager?
                if(connectivityManager != null)
                {
                    val networks: Array<Network>? = connectivityManager.allNetworks
                    if(networks != null)
                    {
                        for(i in networks.indices)
                        {
                            val info = connectivityManager.getNetworkInfo(
                                networks[i]
                            )
                            if(info != null && info.isConnected)
                            {
                                return true
                            }
                        }
                    }
                }
            }
            catch(e: Exception)
            {
                e.printStackTrace()
            }
            return false
        }

        // Loads the drawable through the global application context, so
        // AppContextHolder.appContext must already be set or the !! throws; the icon is a square
        // of dps converted to pixels, placed on the left when isTargetLanguage is true and
        // otherwise on the right.
        fun setIconDrawable(textview: TextView, dps: Float)
        {
            val dr = ContextCompat.getDrawable(AppContextHolder.appContext!!, 2131231343)
            if(dr != null)
            {
                // setCompoundDrawables draws with the drawable's current bounds, so they must be
                // set first or the icon would have no size.
                dr.setBounds(
                    0, 0, AppHelpers.dpToPx(AppContextHolder.appContext!!, dps), AppHelpers.dpToPx(
                    AppContextHolder.appContext!!, dps
                )
                )
                if(AppHelpers.isTargetLanguage(AppContextHolder.appContext!!))
                {
                    textview.setCompoundDrawables(dr, null, null, null)
                }
                else
                {
                    textview.setCompoundDrawables(null, null, dr, null)
                }
            }
        }

        // Estimates the scrollbar offset from the visible children; with nothing laid out or
        // either child null it is 0. Without smooth scrolling the offset is the number of items
        // before the first visible one. With it, visible children at positions 10..14 spanning 500
        // px give 100 px per item, so 10 items before give 1000, plus 30 if the first child's
        // decorated start is 30 px above startAfterPadding, for 1030.
        fun computeScrollOffset(
            state: RecyclerView.State,
            helper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int
        {
            val layoutChildCount: Int = layoutManager.childCount
            if(layoutChildCount == 0 || state.itemCount == 0 || startChild == null || endChild == null)
            {
                return 0
            }
            val minPosition: Int = Math.min(
                layoutManager.getPosition(startChild), layoutManager.getPosition(
                    endChild
                )
            )
            val maxPosition: Int = Math.max(
                layoutManager.getPosition(startChild), layoutManager.getPosition(
                    endChild
                )
            )
            // A reversed layout counts the items after the highest visible position: 50 items with
            // maxPosition 14 give 35, and max(0, …) keeps the count from going negative.
            val itemsBefore: Int = if(reverseLayout)
                Math.max(0, state.itemCount - maxPosition - 1) else
                Math.max(
                0, minPosition
            )
            if(!smoothScrollbarEnabled)
            {
                return itemsBefore
            }
            val laidOutArea: Int = Math.abs(
                helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(
                    startChild
                )
            )
            val itemRange: Int =
                Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(
                    endChild
                )) + 1
            val avgSizePerItem: Float = laidOutArea.toFloat() / itemRange
            return Math.round(itemsBefore * avgSizePerItem + (helper.startAfterPadding - helper.getDecoratedStart(
                startChild
            )))
        }

        // Gives the total scroll range in the same units as computeScrollOffset: the plain item
        // count without smooth scrolling, otherwise pixels per visible item times all items, so
        // 500 px over 5 visible items with 50 items gives 5000.
        fun computeScrollRange(
            state: RecyclerView.State,
            helper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int
        {
            val layoutChildCount: Int = layoutManager.childCount
            if(layoutChildCount == 0 || state.itemCount == 0 || startChild == null || endChild == null)
            {
                return 0
            }
            if(!smoothScrollbarEnabled)
            {
                return state.itemCount
            }
            val laidOutArea: Int =
                helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(
                    startChild
                )
            val itemRange: Int =
                Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(
                    endChild
                )) + 1
            return (laidOutArea.toFloat() / itemRange * state.itemCount).toInt()
        }

        // Gives the visible extent: without smooth scrolling the inclusive count of visible
        // positions, 10 to 14 giving 5; with it the pixel span of the visible children capped at
        // totalSpace. Offset, range and extent only agree in units when all three get the same
        // smoothScrollbarEnabled value.
        fun computeScrollItemCount(
            state: RecyclerView.State,
            helper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int
        {
            val layoutChildCount: Int = layoutManager.childCount
            if(layoutChildCount == 0 || state.itemCount == 0 || startChild == null || endChild == null)
            {
                return 0
            }
            if(!smoothScrollbarEnabled)
            {
                return Math.abs(
                    layoutManager.getPosition(startChild) - layoutManager.getPosition(
                        endChild
                    )
                ) + 1
            }
            else
            {
                val extremitySize: Int =
                    helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
                return Math.min(helper.totalSpace, extremitySize)
            }
        }

        // Clamps into 0..maximumValue, so (1.5, 1) gives 1 and (-2, 1) gives 0; a negative maximum
        // throws, and a NaN input fails both comparisons and comes back unchanged.
        fun coerceInFloat(number: Float, maximumValue: Float): Float
        {
            val minimumValue: Float = 0f
            if(minimumValue > maximumValue)
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if(number < minimumValue)
                return minimumValue
            if(number > maximumValue)
                return maximumValue
            return number
        }

        // The Int form behaves the same: (7, 5) gives 5, (-3, 5) gives 0, and a negative maximum
        // throws.
        fun coerceInInt(number: Int, maximumValue: Int): Int
        {
            val minimumValue: Int = 0
            if(minimumValue > maximumValue)
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if(number < minimumValue)
                return minimumValue
            if(number > maximumValue)
                return maximumValue
            return number
        }

        // With explicit bounds; equal bounds return that single value for any input.
        fun coerceInLong(number: Long, minimumValue: Long, maximumValue: Long): Long
        {
            if(minimumValue > maximumValue)
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if(number < minimumValue)
                return minimumValue
            if(number > maximumValue)
                return maximumValue
            return number
        }

        // Checks the permission for this process first and returns PERMISSION_DENIED when it is
        // refused; a permission with no app op counts as granted. Otherwise the app op decides:
        // MODE_ALLOWED gives PERMISSION_GRANTED and any other mode gives -2, so callers can tell a
        // refused op from a refused permission.
        fun checkPermissionOp(context: Context, perm: String): Int
        {
            val pid: Int = Process.myPid()
            val uid: Int = Process.myUid()
            var myActivityThread: String? = null
            myActivityThread = context.packageName
            val mode: Int = context.checkPermission(perm, pid, uid)
            if(mode != PackageManager.PERMISSION_DENIED)
            {
                val op: String? = AppOpsManager.permissionToOp(perm)
                if(op == null)
                {
                    return PackageManager.PERMISSION_GRANTED
                }
                if(myActivityThread == null)
                {
                    // Fallback that takes the first package registered for the uid; a uid with no
                    // packages is reported as denied.
                    val packages: Array<String>? = context.packageManager.getPackagesForUid(uid)
                    if(packages != null && packages.size > 0)
                    {
                        myActivityThread = packages[0]
                    }
                    else
                    {
                        return PackageManager.PERMISSION_DENIED
                    }
                }
                val myUid: Int = Process.myUid()
                val thisPkgName: String? = context.packageName
                // uid was read from Process.myUid() above, so only the package-name comparison can
                // make this false.
                val isSameApp: Boolean = (myUid == uid) && (thisPkgName == myActivityThread)
                val mode: Int
                if(isSameApp)
                {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        val appOpsManager: AppOpsManager? =
                            context.getSystemService(AppOpsManager::class.java)
                        val callingUid: Int = Binder.getCallingUid()
                        // checkOpNoThrow only reads the mode without recording an access; a
                        // missing AppOpsManager counts as MODE_IGNORED and so ends in -2.
                        var opMode: Int = if(appOpsManager == null) AppOpsManager.MODE_IGNORED else
                            appOpsManager.checkOpNoThrow(
                                op,
                                callingUid,
                                myActivityThread
                            )
                        if(opMode == AppOpsManager.MODE_ALLOWED)
                        {
                            val callingPkgName: String =
                                context.opPackageName
                            // A second check against this context's op package name; both checks
                            // must return MODE_ALLOWED for the result to be MODE_ALLOWED.
                            opMode =
                                if(appOpsManager == null) AppOpsManager.MODE_IGNORED
                                else appOpsManager.checkOpNoThrow(
                                    op,
                                    uid,
                                    callingPkgName
                                )
                        }
                        mode = opMode
                    }
                    else
                    {
                        val appOpsManager: AppOpsManager? =
                            context.getSystemService(AppOpsManager::class.java)
                        // Below Android Q the op is noted as a proxied access, which records it,
                        // and a missing AppOpsManager throws from the !! instead of being treated
                        // as ignored.
                        mode =
                            appOpsManager!!.noteProxyOpNoThrow(op, myActivityThread)
                    }
                }
                else
                {
                    val appOpsManager: AppOpsManager? =
                        context.getSystemService(AppOpsManager::class.java)
                    mode = appOpsManager!!.noteProxyOpNoThrow(op, myActivityThread)
                }
                // -2: denied by the app op
                return if(mode == AppOpsManager.MODE_ALLOWED) PackageManager.PERMISSION_GRANTED else
                    -2
            }
            return PackageManager.PERMISSION_DENIED
        }

        // Caches the certificate as hex characters from toCharsString on first success; a failed
        // lookup leaves the cache null, so the next call tries again.
        fun getAppSignature(context: Context): String?
        {
            if(appSignature == null)
            {
                try
                {
                    val packInfo = context.packageManager.getPackageInfo(
                        context.packageName, PackageManager.GET_SIGNATURES
                    )
                    val signature = packInfo.signatures
                    // With several signers each pass overwrites the cache, leaving the last
                    // certificate; a null array throws from the !!, which the
                    // NameNotFoundException catch does not handle.
                    for(sig in signature!!)
                    {
                        appSignature = sig.toCharsString()
                    }
                }
                catch(e: PackageManager.NameNotFoundException)
                {
                    Logger2.instance.logError(e)
                }
            }
            return appSignature
        }

        // With Decoder disabled the text comes back unchanged, since Kotlin's toByteArray encodes
        // as UTF-8 and the result is read back as UTF-8; with it enabled the native decoder turns
        // s and query into bytes that are read as UTF-8.
        @JvmStatic fun decodeString(s: String, query: String): String
        {
            var decodedBytes: ByteArray
            if(!Decoder.enabled)
            {
                decodedBytes = s.toByteArray()
            }
            else
            {
                decodedBytes = Decoder.decodeBytesNative(s, query)
            }
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        // Further entry points of the hidden-string helper: each hands the text to decodeString.
        @JvmStatic
        fun decode(s: String, query: String): String = decodeString(s, query)

        @JvmStatic
        fun decrypt(s: String, query: String): String = decodeString(s, query)

        @JvmStatic
        fun deobfuscateString(s: String, query: String): String = decodeString(s, query)

        @JvmStatic
        fun resolve(s: String, query: String): String = decodeString(s, query)

        @JvmStatic
        fun join(s: String, query: String): String = decodeString(s, query)

        @JvmStatic
        fun datePattern(s: String, query: String): String = decodeString(s, query)

        // Same result and the same IllegalStateException cases as getRootView.
        @JvmStatic
        fun findRootView(activity: Activity): View = getRootView(activity)

        /** Sets the text size of [textView] in sp. */
        @JvmStatic
        fun applyTextSize(textView: TextView, sp: Float)
        {
            // Because the unit is sp, the size follows the user's font-scale setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        }

        /** Sets the text size of [textView] in sp. */
        @JvmStatic
        fun applyDimension(textView: TextView, sp: Float) = applyTextSize(textView, sp)

        /** Hour labels for the 24 hours of a day, "00".."23", or in 12-hour form "12", "01".."11" twice. */
        @JvmStatic
        fun generateHours(twelveHour: Boolean): Array<String> = Array(24) { hour ->
            val shown = if (twelveHour) (if (hour % 12 == 0) 12 else hour % 12) else hour
            // Locale.US keeps the digits ASCII on every device; in 12-hour mode index 0 shows
            // "12", 13 shows "01" and 23 shows "11".
            String.format(java.util.Locale.US, "%02d", shown)
        }

        /** Minute labels in steps of five, "00".."55". */
        @JvmStatic
        fun generateMinutes(): Array<String> = Array(12) { i ->
            String.format(java.util.Locale.US, "%02d", i * 5)
        }

        /** The AM/PM labels of the current locale. */
        @JvmStatic
        fun generatePeriods(): Array<String> = java.text.DateFormatSymbols.getInstance().amPmStrings

        // Sends a PublicKeyFetchTask to the Facebook SDK executor with a shared reference, lock
        // and condition, then blocks the calling thread up to five seconds and returns whatever
        // the task has stored in the reference by then, or null if nothing has been stored.
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchPublicKey(kid: String): String?
        {
            // The path is fixed and only the host comes from the SDK; the URL constructor throws
            // MalformedURLException.
            val url = URL("https", FacebookSdk.getFacebookDomain() + "", "/.well-known/oauth/openid/keys/")

            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val keyRef = Ref.ObjectRef<Any?>()
            FacebookSdk.getExecutor().execute(PublicKeyFetchTask(url, keyRef, kid, lock, condition, 1))

            lock.lock()
            try
            {
                // await releases the lock while waiting and takes it back before returning; its
                // timeout result is ignored, so only keyRef shows whether a key arrived.
                condition.await(5000, TimeUnit.MILLISECONDS)
            } finally
            {
                lock.unlock()
            }
            // A value of any type other than String in the reference would make this cast throw
            // ClassCastException.
            return keyRef.element as String?
        }
    }

    // Abstract hooks for subclasses; nothing in this class calls any of them.
    abstract fun onStateChanged(state: Int)

    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)

    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun setNext(waiter: ThreadNode?, next: ThreadNode?)

    abstract fun setThread(waiter: ThreadNode?, thread: Thread?)

    abstract fun tryCapture(pointerId: Int, view: View): Boolean

    abstract fun compareAndSetListeners(future: Any?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetValue(future: Any?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: Any?, expect: ThreadNode?, update: ThreadNode?): Boolean

    abstract fun clampHorizontal(position: Int, view: View): Int

    abstract fun clampVertical(position: Int, view: View): Int

    // Fixed defaults for the inherited members: no item offset, no action when a view is attached,
    // and no extra space.
    override val itemOffset: Int
    get() = 0

    override fun onViewAttached(position: Int, view: View)
    {
    }

    override fun extraSpace(view: View): Int
    {
        return 0
    }
}
