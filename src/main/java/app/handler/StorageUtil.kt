package app.handler

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import app.config.ConfigValues
import app.storage.StorageHelper
import app.support2.ConfigKey
import app.text.TextBuilders
import strings.StringDecoder as TextDecoder
import app.util2.AppUtils as AppUtils2
import app.util4.PackageKeys
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Calendar
import java.util.EnumMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.abs
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.appcheck.AppCheckToken
import app.appcheck.FirebaseAppCheckImpl
import app.provider.AppCheckProvider
import com.google.firebase.storage.network.NetworkRequest
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Subclasses supply the bit encoding and the reflection and peer-verification hooks. Only l has a
 * body that uses them, and it calls just encodeToBits and getDefaultMargin.
 */
abstract class StorageUtil : com.google.zxing.Writer {

    companion object {
        @JvmStatic
        fun loadConfigMap(context: Context, httpsPrefix: String?, content: String?): LinkedHashMap<ConfigKey, String> {
            val resultMap = LinkedHashMap<ConfigKey, String>()
            if (content == null) {
                return resultMap
            }
            val packageName = context.packageName
            try {
                // The key name comes from PackageKeys. An empty result falls back to "ad_config",
                // and a result longer than 8 characters is cut to its first 8.
                var prefix = PackageKeys.forPackage(packageName)
                if (prefix.isEmpty()) {
                    prefix = "ad_config"
                } else if (prefix.length > 8) {
                    prefix = prefix.substring(0, 8)
                    if (!prefix[0].isLetter()) {
                        prefix = "" + prefix
                    }
                }
                val configString = AppUtils2.getConfigString(prefix, "")

                // The stored config is XOR-encoded with the package name
                val decodedString = buildString {
                    // The package name is used as a repeating key. With a 7-character package
                    // name, index 9 is paired with packageName[2]. Because XOR undoes itself,
                    // running the same loop over decoded text would re-encode it.
                    for (index in configString.indices) {
                        val keyChar = packageName[index % packageName.length]
                        val encodedChar = configString[index]
                        append((keyChar.code xor encodedChar.code).toChar())
                    }
                }

                if (decodedString.isEmpty()) {
                    return resultMap
                }
                // JSONObject throws JSONException on text that does not parse; the outer catch
                // turns that into a returned empty map.
                val jsonObject = JSONObject(decodedString)
                if (!jsonObject.has(content)) {
                    return resultMap
                }
                val jsonArray = jsonObject.getJSONArray(content)
                // Every array element is read as a string. Every accepted branch below writes the
                // same key, ConfigKey(26), so a later accepted entry overwrites an earlier one and
                // the map never holds more than one entry.
                for (i in 0 until jsonArray.length()) {
                    val entry = jsonArray.getString(i)
                    if (entry.startsWith(httpsPrefix.orEmpty().substringAfter("", ""), false)) {
                        // A branch is taken only if StorageHelper.isClientLicensed approves the
                        // entry for this content name. The stored value is whatever
                        // ConfigValues.decodeValue returns for the entry's tail.
                        if (entry.contains("", false) && StorageHelper.isClientLicensed(context, content, entry)) {
                            val value = ConfigValues.decodeValue(entry.substringAfter("", ""))
                            resultMap[ConfigKey(26)] = value
                        } else if (entry.contains("", false) && StorageHelper.isClientLicensed(context, content, entry)) {
                            val value = ConfigValues.decodeValue(entry.substringAfter("", ""))
                            resultMap[ConfigKey(26)] = value
                        } else if (entry.contains("", false) && StorageHelper.isClientLicensed(context, content, entry)) {
                            val value = ConfigValues.decodeValue(entry.substringAfter("", ""))
                            resultMap[ConfigKey(26)] = value
                        } else if (entry.contains("", false) && StorageHelper.isClientLicensed(context, content, entry)) {
                            val value = ConfigValues.decodeValue(entry.substringAfter("", ""))
                            resultMap[ConfigKey(26)] = value
                        } else if (entry.contains("", false) && StorageHelper.isClientLicensed(context, content, entry)) {
                            val value = ConfigValues.decodeValue(entry.substringAfter("", ""))
                            resultMap[ConfigKey(26)] = value
                        } else if (entry.contains("", false) && StorageHelper.isClientLicensed(context, content, entry)) {
                            val value = ConfigValues.decodeValue(entry.substringAfter("", ""))
                            resultMap[ConfigKey(26)] = value
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return resultMap
        }

        @JvmStatic
        fun getCountryCode(context: Context?): String {
            val configKey = TextDecoder.decode("", "")
            val fallback = ""
            val configCountryCode: String? = AppUtils2.getConfigString(configKey, "")
            // Both a null and an empty config value count as absent here.
            var countryCode: String = if (TextUtils.isEmpty(configCountryCode)) "" else configCountryCode!!
            if (!TextUtils.isEmpty(countryCode)) {
                Log.e(TextDecoder.decode("", ""), countryCode + TextDecoder.decode("", ""))
            } else {
                countryCode = try {
                    // A null context throws inside this try. The catch then prints it and moves on
                    // to the locale source, so a null context never escapes the method.
                    val telManager = context!!.getSystemService(TextDecoder.decode("", "")) as TelephonyManager?
                    if (telManager != null) {
                        val simCountryIso: String? = telManager.simCountryIso
                        if (TextUtils.isEmpty(simCountryIso)) "" else simCountryIso!!
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                if (!TextUtils.isEmpty(countryCode)) {
                    Log.e(
                        TextDecoder.decode("", ""),
                        TextBuilders.builderOf(countryCode).append(TextDecoder.decode("", "")).toString()
                    )
                } else {
                    countryCode = try {
                        // Resources.getSystem() reflects the device-wide configuration rather than
                        // any locale override applied to the app's own resources.
                        val systemLocales: LocaleList = Resources.getSystem().configuration.locales
                        val compatLocales = androidx.core.os.LocaleListCompat.wrap(systemLocales)
                        if (compatLocales.size() > 0) {
                            // Only the first, most preferred, locale is consulted; an empty
                            // country on it falls through to the next source.
                            val countryCodeByLocale: String? = compatLocales.get(0)!!.country
                            if (TextUtils.isEmpty(countryCodeByLocale)) "" else countryCodeByLocale!!
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    if (!TextUtils.isEmpty(countryCode)) {
                        Log.e(
                            TextDecoder.decode("", ""),
                            TextBuilders.builderOf(countryCode).append(TextDecoder.decode("", "")).toString()
                        )
                    } else {
                        // This is the last source; its result is logged even when it is empty.
                        val locale: Locale? = Locale.getDefault()
                        val localeCountry: String? = locale?.country
                        countryCode = if (locale == null || TextUtils.isEmpty(localeCountry)) "" else localeCountry!!
                        Log.e(
                            TextDecoder.decode("", ""),
                            TextBuilders.builderOf(countryCode).append(TextDecoder.decode("", "")).toString()
                        )
                    }
                }
            }

            return if (!TextUtils.isEmpty(countryCode)) {
                countryCode.uppercase(Locale.getDefault())
            } else {
                fallback
            }
        }

        @JvmStatic
        fun toLongArray(obj: Serializable): LongArray? {
            return if (obj is IntArray) {
                val intArray = obj
                val result = LongArray(intArray.size)
                for (i in result.indices) {
                    result[i] = intArray[i].toLong()
                }
                result
            } else if (obj is LongArray) {
                obj
            } else {
                null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(builder: StringBuilder, value: Any?, transform: ((Any?) -> Any?)?) {
            when {
                transform != null -> builder.append(transform.invoke(value) as CharSequence?)
                value == null || value is CharSequence -> builder.append(value as CharSequence?)
                value is Char -> builder.append(value)
                else -> builder.append(value.toString())
            }
        }

        @JvmStatic
        fun getDefaultTimestamp(): Int = Calendar.getInstance(TimeZone.getTimeZone(TextDecoder.decode("", ""))).let {
            it.get(Calendar.YEAR) * 10000 + (it.get(Calendar.MONTH) + 1) * 100 + it.get(Calendar.DAY_OF_MONTH)
        }

        @JvmStatic
        fun dateToMillis(date: Int): Long = Calendar.getInstance().apply {
            set(Calendar.YEAR, date / 10000)
            set(Calendar.MONTH, date % 10000 / 100 - 1)
            set(Calendar.DAY_OF_MONTH, date % 100)
        }.timeInMillis

        @JvmStatic
        fun isRightToLeft(context: Context): Boolean {
            // Reads the configuration's primary locale. Only the language codes "ar", "iw", "fa"
            // and "ur" report right-to-left; every other language returns false.
            return context.resources.configuration.locale.language.let {
                when (it.lowercase(Locale.getDefault())) {
                    "ar", "iw", "fa", "ur" -> true
                    else -> false
                }
            }
        }

        /**
         * Fills consecutive runs of a boolean array, flipping the value after each run.
         * @param target boolean array to fill
         * @param start offset to start filling
         * @param runs lengths of the runs
         * @param fg value of the first run
         * @return number of entries filled
         */
        @JvmStatic
        fun fillRuns(target: BooleanArray, start: Int, runs: IntArray, fg: Boolean): Int {
            // The caller must size target to hold start plus the sum of runs, or an index
            // exception is thrown. For runs [2, 1, 3] with fg true from 0, the result is T T F T T
            // T and the return is 6. A zero-length run writes nothing but still flips the value.
            var start0 = start
            var fg0 = fg
            var filled = 0
            for (n in runs) {
                for (i in 0 until n) {
                    target[start0++] = fg0
                }
                filled += n
                fg0 = !fg0
            }
            return filled
        }

        @JvmStatic
        fun toStorageUri(rawUrl: String?): Uri? {
            if (TextUtils.isEmpty(rawUrl)) {
                return null
            }
            val url: String = rawUrl!!
            val baseUri: Uri = NetworkRequest.PROD_BASE_URL
            val isGsUrl = url.lowercase(Locale.getDefault()).startsWith("gs://")
            var objectEncoded = ""
            if (isGsUrl) {
                val objectName = StorageHelper.objectName(url.substring(5))
                if (!TextUtils.isEmpty(objectName)) {
                    val encoded = Uri.encode(objectName)
                    Preconditions.checkNotEmpty(encoded)
                    // The object name is percent-encoded, then its encoded slashes are restored so
                    // that path separators survive.
                    objectEncoded = encoded.replace("%2F", "/")
                }
                return Uri.parse("gs://$objectEncoded")
            }
            val originalUri = Uri.parse(url)
            val scheme = originalUri.scheme
            if (scheme == null ||
                !Objects.equal(scheme.lowercase(Locale.getDefault()), "http") &&
                !Objects.equal(scheme.lowercase(Locale.getDefault()), "https")
            ) {
                Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
                throw IllegalArgumentException("Uri scheme")
            }
            // The authority must be present or this throws. The index tells which URL form is
            // used: 0 means the host starts with the base authority. A larger index means a
            // bucket-name prefix precedes it, and -1 means the base authority is absent.
            val storageIndex = originalUri.authority!!.lowercase(Locale.getDefault()).indexOf(baseUri.authority!!)
            val encodedPath = originalUri.encodedPath
            Preconditions.checkNotEmpty(encodedPath)
            // Encoded slashes are turned back into "/" before the path is searched for the "/b/"
            // and "/o/" markers.
            var objectPath = encodedPath!!.replace("%2F", "/")
            val bucket: String
            // Path form: for "/v0/b/photos/o/cats/a.png", bucketStart points just past "/b/", the
            // bucket is "photos", and the object path is "cats/a.png".
            if (storageIndex == 0 && objectPath.startsWith("/")) {
                val indexOfBucket = objectPath.indexOf("/b/", 0)
                val bucketStart = indexOfBucket + 3
                val indexOfBucketEnd = objectPath.indexOf("/", bucketStart)
                val indexOfObject = objectPath.indexOf("/o/", 0)
                if (indexOfBucket == -1 || indexOfBucketEnd == -1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                bucket = objectPath.substring(bucketStart, indexOfBucketEnd)
                // Without an "/o/" marker, the object path is empty and the URI names the bucket
                // root.
                objectPath = if (indexOfObject != -1) {
                    objectPath.substring(indexOfObject + 3)
                } else {
                    ""
                }
            } else {
                // Index -1 means the base authority was not found. Index 1 would leave a
                // zero-length bucket name, so both are rejected here.
                if (storageIndex <= 1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl()."
                    )
                    throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                // Subdomain form: for an authority of "photos." followed by the base authority,
                // storageIndex is 7, and substring(0, 6) drops the dot to give "photos".
                bucket = originalUri.authority!!.substring(0, storageIndex - 1)
            }
            // Throws IllegalArgumentException with "No bucket specified" if the extracted bucket
            // is empty.
            Preconditions.checkNotEmpty(bucket, "No bucket specified")
            return Uri.Builder().scheme("gs").authority(bucket).encodedPath(objectPath).build()
        }

        @JvmStatic
        fun getAuthToken(authProvider: FirebaseAuth?): String? {
            var error: Exception? = null
            try {
                val token: String? = if (authProvider != null) {
                    // Passing false lets Firebase return a cached token instead of forcing a
                    // refresh.
                    Tasks.await(authProvider.getAccessToken(false), 30000L, TimeUnit.MILLISECONDS).token
                } else {
                    null
                }
                if (!TextUtils.isEmpty(token)) {
                    return token
                }
                Log.w("StorageUtil", "no auth token for request")
                return null
            } catch (e: ExecutionException) {
                error = e
            } catch (e: InterruptedException) {
                error = e
            } catch (e: TimeoutException) {
                error = e
            }
            Log.e("StorageUtil", "error getting token " + error)
            return null
        }

        @JvmStatic
        fun getAppCheckToken(appCheckProvider: AppCheckProvider?): String? {
            if (appCheckProvider == null) {
                return null
            }
            var error: Exception? = null
            try {
                val appCheckTokenResult =
                    Tasks.await((appCheckProvider as FirebaseAppCheckImpl).token, 30000L, TimeUnit.MILLISECONDS) as AppCheckToken
                if (appCheckTokenResult.error != null) {
                    Log.w(
                        "StorageUtil",
                        "Error getting App Check token; using placeholder token instead. Error: " + appCheckTokenResult.error
                    )
                }
                return appCheckTokenResult.token
            } catch (e: ExecutionException) {
                error = e
            } catch (e: InterruptedException) {
                error = e
            } catch (e: TimeoutException) {
                error = e
            }
            Log.e("StorageUtil", "Unexpected error getting App Check token: " + error)
            return null
        }

        @JvmStatic
        fun keyFor(name: String): Preferences.Key<Float> {
            return floatPreferencesKey(name)
        }

        @JvmStatic
        fun nameOf(name: String): Preferences.Key<Long> {
            return longPreferencesKey(name)
        }

        @JvmStatic
        fun asName(name: String): Preferences.Key<Int> {
            return intPreferencesKey(name)
        }

        @JvmStatic
        fun toNameKey(name: String): Preferences.Key<Boolean> {
            return booleanPreferencesKey(name)
        }

        @JvmStatic
        fun nameFor(name: String): Preferences.Key<String> {
            return stringPreferencesKey(name)
        }

        @JvmStatic
        fun fillNulls(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        /** Converts a value into something JSONObject/JSONArray accept; unsupported values become null. */
        @JvmStatic
        fun toJsonValue(value: Any?): Any? {
            // A null value becomes JSONObject.NULL so that it keeps its place in an array or
            // object, unlike the plain null returned for unsupported values.
            if (value == null) {
                return JSONObject.NULL
            }
            if (value is JSONArray || value is JSONObject) {
                return value
            }
            // JSONObject.NULL is passed through unchanged, like existing JSON containers.
            if (value == JSONObject.NULL) {
                return value
            }
            try {
                // Collections, arrays, including primitive arrays read through reflection, and
                // maps are converted recursively. A nested value that cannot be converted becomes
                // a null entry rather than aborting its parent.
                if (value is Collection<*>) {
                    val array = JSONArray()
                    for (item in value) {
                        array.put(toJsonValue(item))
                    }
                    return array
                }
                if (value.javaClass.isArray) {
                    val array = JSONArray()
                    val length = java.lang.reflect.Array.getLength(value)
                    for (i in 0 until length) {
                        array.put(toJsonValue(java.lang.reflect.Array.get(value, i)))
                    }
                    return array
                }
                if (value is Map<*, *>) {
                    val obj = JSONObject()
                    for ((key, entryValue) in value) {
                        // Map keys must be Strings. Any other key type throws, the catch swallows
                        // it, and the whole map converts to null.
                        obj.put(key as String, toJsonValue(entryValue))
                    }
                    return obj
                }
                if (value is Boolean || value is Byte || value is Char || value is Double ||
                    value is Float || value is Int || value is Long || value is Short ||
                    value is String
                ) {
                    return value
                }
                // Remaining java.* types, such as BigDecimal, become their toString text. Types
                // from other packages fall through to null, as does a class with no Package,
                // through the swallowed exception.
                if (value.javaClass.getPackage().name.startsWith("java.")) {
                    return value.toString()
                }
            } catch (e: Exception) {
                // conversion failed; the value is dropped
            }
            return null
        }

        /** Invokes a suspend block with a continuation wrapped for the completion's context. */
        @JvmStatic
        fun invokeWithWrappedContinuation(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Continuation<Any?>): Any? {
            val context = completion.context
            val wrapped: Continuation<Any?> = if (context === EmptyCoroutineContext) ForwardingContinuation(completion) else ForwardingContinuation(completion, context)
            return block.invoke(receiver, wrapped)
        }

        @JvmStatic
        fun createUninterceptedContinuation(receiver: Any?, completion: Continuation<Any?>, block: Function2<Any?, Any?, Any?>): Continuation<Unit> {
            return if (block is Continuation<*>) {
                @Suppress("UNCHECKED_CAST") (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    BlockContinuation(completion, EmptyCoroutineContext, block, receiver)
                } else {
                    BlockContinuation(completion, context, block, receiver)
                }
            }
        }

        @JvmStatic
        fun interceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            val impl: Continuation<Any?>? = continuation
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                sb.append(String.format("%02x", bytes[i]))
            }
            return sb.toString()
        }

        @JvmStatic
        fun rangeEqualsList(array: Array<Any?>, fromIndex: Int, toIndex: Int, list: List<*>): Boolean {
            val size = list.size
            if (toIndex != size) {
                return false
            }
            for (i in 0 until toIndex) {
                if (array[fromIndex + i] != list[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun collectionToString(content: Array<Any?>, start: Int, end_: Int, collection: Collection<*>): String {
            val sb = StringBuilder(end_ * 3 + 2)
            sb.append("[")
            for (i in 0 until end_) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = content[start + i]
                if (element === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic
        fun isInBeam(direction: Int, source: Rect, other: Rect): Boolean {
            return when (direction) {
                17, 66 -> other.bottom >= source.top && other.top <= source.bottom
                33, 130 -> other.right >= source.left && other.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun isBetterCandidate(direction: Int, current: Rect, newDest: Rect, oldDest: Rect): Boolean {
            val currentInBeam = isInBeam(direction, current, newDest)
            if (isInBeam(direction, current, oldDest) || !currentInBeam) {
                return false
            }
            // oldDest does not lie in the given direction, so the candidate in the beam wins
            val oldDestBehind = when (direction) {
                17 -> current.left < oldDest.right
                33 -> current.top < oldDest.bottom
                66 -> current.right > oldDest.left
                130 -> current.bottom > oldDest.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (oldDestBehind) {
                return true
            }
            if (direction == 17 || direction == 66) {
                return true
            }
            // Moving up with current.top 100, newDest.bottom 90 and oldDest.top 50 gives a gap of
            // 10 against a far distance of 50, so newDest wins. max(1, …) keeps a zero or negative
            // far distance from rejecting a touching candidate.
            val newDestDistance = getGapInDirection(direction, current, newDest)
            val oldFarEdgeDistance = when (direction) {
                17 -> current.left - oldDest.left
                33 -> current.top - oldDest.top
                66 -> oldDest.right - current.right
                130 -> oldDest.bottom - current.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return newDestDistance < max(1, oldFarEdgeDistance)
        }

        @JvmStatic
        fun isStrictlyInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                17 -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
                33 -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
                66 -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
                130 -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun getGapInDirection(direction: Int, source: Rect, dest: Rect): Int {
            return max(
                0,
                when (direction) {
                    17 -> source.left - dest.right
                    33 -> source.top - dest.bottom
                    66 -> dest.left - source.right
                    130 -> dest.top - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            )
        }

        @JvmStatic
        fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                17, 66 -> abs(source.top + source.height() / 2 - (dest.top + dest.height() / 2))
                33, 130 -> abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }
    }

    /**
     * These are subclass hooks; l relies only on encodeToBits.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyPeers(content: String, identityVerifiers: List<*>): List<*>
    abstract fun isSupportedClass(key: Class<*>): Boolean
    abstract fun getFieldNames(clazz: Class<*>): Array<String>
    abstract fun findConstructor(clazz: Class<*>): Constructor<*>
    abstract fun findMethod(clazz: Class<*>, key: Field): Method
    abstract fun encodeToBits(contents: String): BooleanArray

    /**
     * format is ignored. A MARGIN hint must print as an integer or toInt throws
     * NumberFormatException. The output is at least 200 wide and always 200 high.
     */
    open fun l(contents: String, format: Int, hints: EnumMap<*, *>): BitMatrix {
        if (contents.isEmpty()) throw IllegalArgumentException("Found empty contents")

        val defaultMargin = getDefaultMargin()
        val marginHint = EncodeHintType.MARGIN
        val margin = if (hints.containsKey(marginHint)) {
            hints[marginHint]!!.toString().toInt()
        } else {
            defaultMargin
        }
        val pixels = encodeToBits(contents)
        // With 95 bits and margin 10, inWidth is 105, outWidth is 200 and multiple is 200/105 = 1,
        // so leftPadding is (200 - 95)/2 = 52. Since outWidth is never below inWidth, multiple is
        // at least 1 whenever inWidth is positive.
        val inWidth = pixels.size + margin
        val outWidth = max(200, inWidth)
        val outHeight = max(1, 200)
        val multiple = outWidth / inWidth
        var leftPadding = (outWidth - pixels.size * multiple) / 2
        val matrix = BitMatrix(outWidth, outHeight)

        // Each true bit fills a column multiple pixels wide over the full height. Padding advances
        // after every bit, so false bits leave blank columns of the same width.
        for (inputX in pixels.indices) {
            if (pixels[inputX]) {
                matrix.setRegion(leftPadding, 0, multiple, outHeight)
            }
            leftPadding += multiple
        }
        return matrix
    }

    /** Margin used when no margin hint is given. */
    open fun getDefaultMargin(): Int = 10

}
