/*
 * Gathers app-wide helpers behind a property-delegate base class: subclasses read and write
 * PreferenceStore properties through the store's lazily built PreferencesWrapper, while the
 * companion object holds static helpers. Many helpers read or write one private SharedPreferences
 * file obtained through getPreferences, with keys produced by StringDecoder. isFeatureEnabled and
 * getIntValue parse JSON strings kept there or fetched from AppHelper's remote strings, and fall
 * back to defaults when anything fails. Other helpers check index ranges, query the package
 * manager, connectivity and system properties, and store app locales in an XML record file that
 * saveAppLocales writes and readAppLocales reads back.
 */
package app.util2

import android.app.Activity
import android.app.AlertDialog
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import app.prefs.PreferenceStore
import app.prefs.PreferencesWrapper
import strings.StringDecoder
import app.support2.AppHelper
import app.water.SharedPrefsHelper
import app.water.WaterHelper
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ltd.lippu.common.core.service.DownloadService
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Delegate base for PreferenceStore properties: the operator methods resolve the store's wrapper
 * and hand the typed work to the two abstract hooks that subclasses supply.
 */
abstract class AppUtils : ReadWriteProperty<PreferenceStore, Any?>
{
    /**
     * Receives the wrapper as nullable, so an implementation must produce a value even when the
     * store has no wrapper yet.
     */
    abstract fun <T> getValueInternal(
        property: KProperty<T>,
        wrapper: PreferencesWrapper?
    ): T?

    abstract fun <T : Any> setValueInternal(
        property: KProperty<T>,
        value: T,
        wrapper: PreferencesWrapper
    )

    /**
     * Reading lazyValue.value builds the wrapper on first access, so the first property read of
     * any store starts that creation.
     */
    override operator fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Any?
    {
        return getValueInternal(property, thisRef.lazyValue.value)
    }

    /**
     * Writes are dropped without notice when the store's wrapper is null, so setting a property
     * before a wrapper exists has no effect.
     */
    override operator fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Any?)
    {
        val wrapper = thisRef.lazyValue.value
        if (wrapper != null)
        {
            // A null value fails the cast to Any and throws, so these properties cannot be cleared
            // by assigning null.
            @Suppress("UNCHECKED_CAST")
            setValueInternal(property as KProperty<Any>, value as Any, wrapper)
        }
    }

    companion object
    {
        @JvmField
        var activeDialog: AlertDialog? = null

        // Filled on the first successful getAppSignature call and reused afterwards, so later
        // calls skip the package manager.
        @JvmField
        var cachedSignature: String? = null

        @JvmField
        var cachedString: String? = null

        @JvmField
        var jobScheduler: JobScheduler? = null

        /**
         * Stores the current time in the preferences.
         */
        @JvmStatic
        fun saveLastUpdateTime(service: DownloadService)
        {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this call already sees the new time.
            getPreferences(service).edit().putLong(StringDecoder.decode("", ""), System.currentTimeMillis()).apply()
        }

        /**
         * Stores the given text unless it is empty.
         */
        @JvmStatic
        fun saveServiceText(service: DownloadService, tasks: String)
        {
            // Skipping the empty string leaves any earlier stored text in place instead of
            // overwriting it.
            if (tasks != "")
            {
                getPreferences(service).edit().putString(StringDecoder.decode("", ""), tasks).apply()
            }
        }

        @JvmStatic
        fun saveServiceData(service: DownloadService, data: String)
        {
            // As with the text above, an empty string leaves the previous stored data untouched.
            if (data != "")
            {
                getPreferences(service).edit().putString(StringDecoder.decode("", ""), data).apply()
            }
        }

        @JvmStatic
        fun saveIntPreference(activity: Activity, value: Int)
        {
            getPreferences(activity).edit().putInt(StringDecoder.decode("", ""), value).apply()
        }

        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun attachLayoutListener(activity: Activity)
        {
            // Hands the activity to the suggested-events ViewObserver; pair each call with
            // detachLayoutListener for the same activity.
            com.facebook.appevents.suggestedevents.ViewObserver.startTrackingActivity(activity)
        }

        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun detachLayoutListener(activity: Activity)
        {
            com.facebook.appevents.suggestedevents.ViewObserver.stopTrackingActivity(activity)
        }

        // Defaults to enabled. It returns false only when the stored JSON holds the decoded key
        // and its int value is not 1. A missing string, unparsable JSON or an absent key all give
        // true, and a non-numeric value falls back to 1, which is also true.
        @JvmStatic
        fun isFeatureEnabled(context: Context): Boolean
        {
            val storedString = getPreferences(context).getString(StringDecoder.decode("", ""), "")
            if (!TextUtils.isEmpty(storedString))
            {
                try
                {
                    val jsonObject = JSONObject(storedString)
                    if (jsonObject.has(StringDecoder.decode("", "")))
                    {
                        return jsonObject.optInt(StringDecoder.decode("", ""), 1) == 1
                    }
                } catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
            return true
        }

        // Builds the message only; it assumes the caller has already found the index out of range.
        // It reports a negative index first, throws IllegalArgumentException for a negative size,
        // and otherwise reports index greater than size. For example, (7, 5, "index") gives "index
        // (7) must not be greater than size (5)".
        @JvmStatic
        fun formatIndexMessage(
            index: Int,
            size: Int,
            desc: String
        ): String
        {
            return if (index < 0)
            {
                String.format("%s (%s) must not be negative", desc, index)
            } else if (size < 0)
            {
                throw IllegalArgumentException(
                    StringBuilder(26)
                        .append("negative size: ")
                        .append(size)
                        .toString()
                )
            } else
            {  // index > size
                String.format(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }

        // True when at least one activity matches the intent with no query flags; a null context,
        // package manager or intent gives false.
        @JvmStatic
        fun canResolveIntent(
            context: Context?,
            intent: Intent?
        ): Boolean
        {
            var resolvable = false
            if (context != null && context.packageManager != null && intent != null)
            {
                val activities = context.packageManager.queryIntentActivities(intent, 0)
                if (activities != null && activities.size > 0)
                {
                    resolvable = true
                }
            }
            return resolvable
        }

        // Element check: valid indices run from 0 to size - 1. For example, size 3 with index 3
        // throws here but passes checkPosition. If the index is out of range and size is negative,
        // IllegalArgumentException is thrown instead of IndexOutOfBoundsException.
        @JvmStatic
        fun checkIndex(
            index: Int,
            size: Int
        )
        {
            if (index < 0 || index >= size)
            {
                val message: String = if (index < 0)
                {
                    String.format("%s (%s) must not be negative", "index", index)
                } else if (size < 0)
                {
                    throw IllegalArgumentException(
                        StringBuilder(26)
                            .append("negative size: ")
                            .append(size)
                            .toString()
                    )
                } else
                {  // index >= size
                    String.format(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // Position check: index may equal size, which is the slot just past the last element.
        @JvmStatic
        fun checkPosition(
            index: Int,
            size: Int
        )
        {
            if (index < 0 || index > size)
            {
                throw IndexOutOfBoundsException(
                    formatIndexMessage(
                        index,
                        size,
                        "index"
                    )
                )
            }
        }

        // Accepts 0 <= start <= end <= size. The message names the first bound that fails: start
        // 6, end 7, size 5 gives "start index (6) must not be greater than size (5)", and start 2,
        // end 1, size 5 gives "end index (1) must not be less than start index (2)".
        @JvmStatic
        fun checkRange(
            start: Int,
            end: Int,
            size: Int
        )
        {
            if (start < 0 || end < start || end > size)
            {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size)
                        formatIndexMessage(
                            start,
                            size,
                            "start index"
                        )
                    else if (end < 0 || end > size)
                        formatIndexMessage(
                            end,
                            size,
                            "end index"
                        )
                    else
                        String.format(
                            "end index (%s) must not "
                                .plus("be less than start index (%s)"),
                            end,
                            start
                        )
                )
            }
        }

        // Searches each child's subtree in child order and returns the first match, so the
        // parent's own id is never matched. A non-ViewGroup parent, including null, gives null.
        @JvmStatic
        fun findDescendantById(
            id: Int, parent: View?): View?
        {
            if (parent !is ViewGroup)
            {
                return null
            }
            var i = 0
            val childCount = parent.childCount
            while (i < childCount)
            {
                // findViewById on a child also checks that child itself, not only its descendants.
                val descendant = parent.getChildAt(
                    i++
                ).findViewById<View>(id)
                if (descendant != null)
                {
                    return descendant
                }
            }
            return null
        }

        // Looks in three places in order. First, if isFeatureEnabled allows it, the JSON remote
        // string for key, or for a decoded default branch when key is empty. Next, the JSON stored
        // locally in preferences. Last, defaultValue. For example, with match "x" and remote
        // string {"x":5}, it returns 5 without reading local preferences.
        @JvmStatic
        fun getIntValue(
            context: Context,
            key: String?,
            match: String,
            defaultValue: Int
        ): Int
        {
            if (isFeatureEnabled(context))
            {
                try
                {
                    var branch = key
                    if (TextUtils.isEmpty(
                            key
                        )
                    )
                    {
                        branch = StringDecoder.decode("", "")
                    }
                    val storedString = AppHelper
                        .getInstance().getRemoteString(branch, "")
                    if (!TextUtils.isEmpty(
                            storedString
                        )
                    )
                    {
                        val jsonObject = JSONObject(storedString)
                        if (jsonObject.has(match))
                        {
                            // Parse errors in the remote string are caught below, so a bad remote
                            // value falls through to the local copy rather than failing.
                            return jsonObject.optInt(match, defaultValue)
                        }
                    }
                } catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
            val storedString = getPreferences(context).getString(StringDecoder.decode("", ""), "")
            if (storedString != "")
            {
                try
                {
                    val jsonObject = JSONObject(storedString)
                    if (jsonObject.has(match))
                    {
                        return jsonObject.optInt(match, defaultValue)
                    }
                } catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
            return defaultValue
        }

        // Returns the absolute path of a decoded subfolder of filesDir and creates the folder when
        // it is missing. It returns an empty string when filesDir does not exist, mkdir fails, or
        // anything throws, so callers must check for an empty string.
        @JvmStatic
        fun getOrCreateFilesDir(service: DownloadService): String
        {
            var filesPath = ""
            try
            {
                val dir = service.filesDir
                if (dir.exists())
                {
                    val folder = File(dir.absolutePath + File.separator + StringDecoder.decode("", ""))
                    if (!folder.exists())
                    {
                        if (folder.mkdir())
                        {
                            filesPath = folder.absolutePath
                        }
                    } else
                    {
                        filesPath = folder.absolutePath
                    }
                }
            } catch (e: Throwable)
            {
                e.printStackTrace()
            }
            return filesPath
        }

        /**
         * Reads a system property through `getprop`, falling back to
         * android.os.SystemProperties via reflection.
         */
        @JvmStatic
        fun getSystemProperty(property: String): String
        {
            var systemProperty: String? = null
            var bufferedReader: BufferedReader? = null
            try
            {
                val process = Runtime.getRuntime().exec("getprop $property")
                bufferedReader = BufferedReader(
                    InputStreamReader(
                        process.inputStream
                    ), 1024
                )
                systemProperty = bufferedReader.readLine()
                // Closing here and again in finally is harmless, because close on an already
                // closed reader does nothing.
                bufferedReader.close()
            } catch (e: IOException)
            {
                e.printStackTrace()
            } finally
            {
                try
                {
                    bufferedReader?.close()
                } catch (e: IOException)
                {
                    e.printStackTrace()
                }
            }
            if (systemProperty != null)
            {
                return systemProperty
            }
            try
            {
                val clazz = Class.forName("android.os.SystemProperties")
                val getMethod = clazz.getDeclaredMethod("get", String::class.java)
                // SystemProperties.get is static, so the receiver passed to invoke is ignored. If
                // reflection fails, the method returns an empty string.
                return getMethod.invoke(clazz, property) as String
            } catch (e: Exception)
            {
                e.printStackTrace()
            }
            return ""
        }

        // Parses the first capture group of the pattern's first match in the property value. It
        // returns 0 when nothing matches, the group is missing, or the text is not an int, so a
        // real value of 0 looks the same as a failure.
        @JvmStatic
        fun matchIntProperty(property: String, pattern: Pattern): Int
        {
            val matcher = pattern.matcher(getSystemProperty(property))
            if (matcher.find())
            {
                try
                {
                    return matcher.group(1)!!.toInt()
                } catch (t: Throwable)
                {
                }
            }
            return 0
        }

        // Gives defaultValue both when the remote lookup returns null and when it throws.
        @JvmStatic
        fun getConfigString(key: String, defaultValue: String): String
        {
            return try
            {
                val constructedString =
                    AppHelper.getInstance().getRemoteString(key, defaultValue)
                constructedString ?: defaultValue
            } catch (e: Exception)
            {
                e.printStackTrace()
                defaultValue
            }
        }

        @JvmStatic
        fun getStoredString(service: DownloadService): String?
        {
            // An absent key gives an empty string rather than null.
            return getPreferences(service)
                .getString(StringDecoder.decode("", ""), "")
        }

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences
        {
            return try
            {
                // On NullPointerException the same call is made once more, with no guard, so a
                // second failure propagates to the caller.
                context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE)
            } catch (e: NullPointerException)
            {
                e.printStackTrace()
                context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE)
            }
        }

        // Reads the signatures only while the cache is empty. The loop overwrites the cache on
        // each pass, so it ends up holding the last signature's char string. If the package lookup
        // fails, null is returned and the next call tries again.
        @JvmStatic
        fun getAppSignature(context: Context): String?
        {
            var multiplier = 0
            if (null == cachedSignature)
            {
                try
                {
                    val info = context
                        .packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!!
                    val len = info.size
                    while (multiplier < len)
                    {
                        cachedSignature = info[multiplier].toCharsString()
                        multiplier++
                    }
                } catch (e: PackageManager.NameNotFoundException)
                {
                    e.printStackTrace()
                }
            }
            return cachedSignature
        }

        // Returns seven entries of a string-array resource that has its first item appended at the
        // end, starting at the offset given by SharedPrefsHelper.getWaterGoal(). For example,
        // offset 2 takes items 2 to 8. If the array or offset is out of range, it returns seven
        // fixed resource strings instead.
        @JvmStatic
        fun getSupportedLocales(): List<String?>
        {
            var configs: List<String?>
            try
            {
                val languages = (
                    app.prefs.AppContextHolder.appContext
                        .resources.getStringArray(2130903047)
                ).toMutableList()
                // Adding the first item at the end lets the seven-item window run one step past
                // the original array's end.
                languages.add(
                    app.prefs.AppContextHolder.appContext.resources.getStringArray(
                        2130903047
                    )[0]
                )
                configs = languages.toList().subList(SharedPrefsHelper.getWaterGoal(), SharedPrefsHelper.getWaterGoal() + 7)
            } catch (e: Exception)
            {
                e.printStackTrace()
                WaterHelper.presetValues
                val context = app.prefs.AppContextHolder.appContext
                configs = listOf(
                    context.getString(2131886532),
                    context.getString(2131886999),
                    context.getString(2131887092),
                    context.getString(2131886856),
                    context.getString(2131886380),
                    context.getString(2131886719),
                    context.getString(2131886834)
                )
            }
            return configs
        }

        // Uses the active network's isConnected state. A missing ConnectivityManager, no active
        // network, or any exception gives false.
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean
        {
            try
            {
                val cm =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (cm != null)
                {
                    val networkInfo = cm.activeNetworkInfo
                    return networkInfo != null && networkInfo.isConnected
                }
            } catch (e: Exception)
            {
                e.printStackTrace()
            }
            return false
        }

        // Writes a single locales element whose application_locales attribute holds the given
        // string. An empty string deletes the record file instead, and readAppLocales treats a
        // missing file as no locales.
        @JvmStatic
        fun saveAppLocales(context: Context, appLocales: String)
        {
            if (appLocales == "")
            {
                context.deleteFile(
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                )
                return
            }
            val fos: FileOutputStream
            // If the file cannot be opened, the method logs a warning and returns, leaving any
            // previous record untouched.
            fos = try
            {
                context.openFileOutput(
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                    Context.MODE_PRIVATE
                )
            } catch (e: FileNotFoundException)
            {
                Log
                    .w(
                        "AppLocalesStorageHelper",
                        "Storing App Locales : FileNotFoundException: Cannot open file "
                            + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                            + " for writing "
                    )
                return
            }
            val serializer = Xml.newSerializer()
            try
            {
                // A null encoding leaves the choice of charset to the serializer, while the
                // declaration written next states UTF-8.
                serializer.setOutput(fos, null /* charset= */)
                serializer.startDocument("UTF-8", true)
                serializer.startTag(null, "locales")
                serializer.attribute(null, "application_locales", appLocales)
                serializer.endTag(null, "locales")
                serializer.endDocument()
                Log
                    .d(
                        "AppLocalesStorageHelper",
                        "Storing App Locales : app-locales: " + appLocales + " persisted successfully."
                    )
            } catch (e: Exception)
            {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: $appLocales", e)
            } finally
            {
                try
                {
                    fos.close()
                } catch (ignored: IOException)
                {
                }
            }
        }

        // Returns the application_locales attribute of the first locales element, or an empty
        // string when the file is missing or cannot be parsed. An empty result also deletes the
        // file, so a broken or empty record is not read again.
        @JvmStatic
        fun readAppLocales(context: Context): String
        {
            var appLocales = ""
            val fis: FileInputStream
            fis = try
            {
                context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            } catch (e: FileNotFoundException)
            {
                Log
                    .w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Locales record file not found: "
                            + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                return ""
            }
            try
            {
                val parser = Xml.newPullParser()
                parser.setInput(fis, "UTF-8")
                val outerDepth = parser.depth
                var type = 0
                // Stops at the end of the document or at an end tag back at the starting depth.
                // End tags and text are skipped, so only start tags reach the name check.
                while (((parser.next().also { type = it }) != XmlPullParser.END_DOCUMENT) && (type != XmlPullParser.END_TAG || parser.depth > outerDepth))
                {
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT)
                    {
                        continue
                    }
                    val tag = parser.name
                    if (tag == "locales")
                    {
                        appLocales = parser.getAttributeValue(null, "application_locales")
                        break
                    }
                }
            } catch (e: XmlPullParserException)
            {
                Log
                    .w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :" + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
            } catch (e: IOException)
            {
                Log
                    .w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :" + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
            } finally
            {
                try
                {
                    fis.close()
                } catch (ignored: IOException)
                {
                }
            }
            if (appLocales.isNotEmpty())
            {
                Log
                    .d(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Locales read from file: " + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                            + " , appLocales: " + appLocales
                    )
            } else
            {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            }
            return appLocales
        }

        @JvmStatic
        val isMainThread: Boolean
            get()
            {
                // Compares the calling thread with the thread bound to the main Looper; it holds
                // on any thread.
                return Thread.currentThread() == Looper.getMainLooper().thread
            }

        // Returns null unless the fragment is added and has a view. Otherwise it walks up the view
        // tree from the fragment's root view to the nearest LifecycleOwner.
        @JvmStatic
        fun findLifecycleOwner(fragment: Fragment): LifecycleOwner?
        {
            val root = if (!fragment.isAdded)
            {
                null
            } else
            {
                fragment.view
            }
            if (root != null)
            {
                val fm =
                    fragment.requireView()
                StringDecoder.decode("", "")
                return fm.findViewTreeLifecycleOwner()
            }
            return null
        }
    }
}
