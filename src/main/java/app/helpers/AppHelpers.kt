/*
 * Collects unrelated Android helpers as static companion functions: locale selection and localized
 * contexts, conversion between dp, px and sp, reads of water records and SQLite schema metadata,
 * set builders, a Graph API upload request, a preferences DataStore delegate and WorkManager
 * enqueueing. Language state flows through Languages: applyLanguage writes the chosen locale into
 * Languages.currentLocale, and createLocalizedContext, isTargetLanguage and isRtl read it later.
 * Those readers therefore see the stored choice only after applyLanguage has run. The two record
 * readers acquire a pooled statement, copy cursor rows into WaterRecord objects, and close the
 * cursor and release the statement in a finally block. The short wrappers near the end forward to
 * the fuller helpers above them.
 */
package app.helpers

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.util.Log
import app.events.CrashFileStore
import app.function.LambdaAdapter
import app.water.WaterRecordDao
import callbacks.CallbackRunnable
import chart.Point
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.GraphRequest.ParcelableResourceWithMimeType
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import coroutines.ScopeHolder
import kotlinx.coroutines.CoroutineDispatcher as ExecutorDispatcher
import kotlinx.coroutines.Job as JobHelperType
import language.LanguageItem
import language.Languages
import androidx.room.util.TableInfo.Index as IndexInfo
import androidx.sqlite.db.SupportSQLiteDatabase as SupportSQLiteDatabaseLike
import schema.ForeignKeyInfo
import strings.StringDecoder as EncodedStrings
import app.text.TextEncoder
import com.google.android.play.core.appupdate.AppUpdateInfo
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.Executor

abstract class AppHelpers {

    /**
     * Wraps the single request in an unnamed WorkContinuationImpl with the KEEP policy and
     * enqueues it on the WorkManager built from AppContextHolder.appContext. The cast to
     * WorkManagerImpl throws ClassCastException if getInstance returns any other implementation.
     */
    fun enqueue(request: androidx.work.WorkRequest) {
        val requests: MutableList<androidx.work.WorkRequest> = Collections.singletonList(request)
        val workManagerImpl = androidx.work.WorkManager.getInstance(app.prefs.AppContextHolder.appContext) as androidx.work.impl.WorkManagerImpl
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = androidx.work.impl.WorkContinuationImpl(
            workManagerImpl,
            null,
            androidx.work.ExistingWorkPolicy.KEEP,
            requests
        )
        continuation.enqueue()
    }

    /**
     * Shared process-wide state and helpers; the fields are mutable statics, so any thread that
     * reads them sees whatever was last assigned.
     */
    companion object {

        @JvmField
        var primaryDispatcher: ExecutorDispatcher? = null

        @JvmField
        var secondaryDispatcher: ExecutorDispatcher? = null

        @JvmField
        var tertiaryDispatcher: ExecutorDispatcher? = null

        @JvmField
        var jobHelper: JobHelperType? = null

        @JvmField
        var backgroundExecutor: Executor? = null

        @JvmStatic
        fun applyLanguage(context: Context, index: Int) {
            var sharedPref: SharedPreferences? = null
            try {
                sharedPref = context.getSharedPreferences("language_sp", Context.MODE_PRIVATE)
            } catch (e: Exception) {
            }
            if (sharedPref != null) {
                try {
                    // commit() writes synchronously on the calling thread, so the index is on disk
                    // before the locale is switched.
                    sharedPref.edit().putInt("language_index", index).commit()
                    val locale: Locale
                    if (index >= 0) {
                        val languages = Languages.pendingLanguages
                        if (index < languages.size) {
                            locale = languages[index].locale
                        } else {
                            locale = getCurrentLocale()
                        }
                    } else {
                        locale = getCurrentLocale()
                    }
                    Languages.currentLocale = locale
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                // Applies whatever Languages.currentLocale holds at this point, which is the value
                // just set above or the old one if the preference step failed. Any exception here
                // is printed and swallowed.
                val configuration = context.resources.configuration
                configuration.setLocale(Languages.currentLocale)
                context.applicationContext.createConfigurationContext(configuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun logThrowable(e: Throwable): List<String> {
            val errors = listOf(
                e::class.java.simpleName,
                e.toString(),
                EncodedStrings.decode("", "") + e.cause + EncodedStrings.decode("", "")
                        + Log.getStackTraceString(e)
            )
            val errorLogMessage = e::class.java.simpleName + " " + e
            Log.e(EncodedStrings.decode("", ""), errorLogMessage)
            return errors
        }

        @JvmStatic
        fun createLocalizedContext(context: Context): Context {
            var context = context
            try {
                val appLocale = Languages.currentLocale
                val configuration = context.getResources().getConfiguration()
                configuration.setLocale(appLocale)
                context = context.createConfigurationContext(configuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return context
        }

        // Returns the shared empty set when the finished builder holds no elements
        @JvmStatic
        fun finishSet(set: Set<Any?>): Set<Any?> {
            return if (set.size <= 0) emptySet() else set
        }

        @JvmStatic
        fun isUpdateAvailable(updateInfo: AppUpdateInfo): Boolean {
            return updateInfo.updateAvailability() == 2 && (updateInfo.isUpdateTypeAllowed(1) || updateInfo.isUpdateTypeAllowed(0))
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val displayMetrics = context.resources.displayMetrics
            return (dp * displayMetrics.density + 0.5f).toInt()
        }

        @JvmStatic
        fun loadWaterRecordsAlt(dao: WaterRecordDao): ArrayList<WaterRecord> {
            EncodedStrings.decode("", "")
            val _statement = androidx.room.RoomSQLiteQuery.acquire(EncodedStrings.decode("", ""), 2)
            var _argIndex = 1
            _statement.bindLong(_argIndex, 1L)
            _argIndex = 2
            _statement.bindLong(_argIndex, 1L)
            // Room rejects this blocking read when it is called from inside a suspending
            // transaction, instead of letting it run on the wrong thread.
            dao.__db.assertNotSuspendingTransaction()
            val _cursor = dao.__db.query(_statement)
            try {
                val _cursorIndexOfId = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfIcon = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfName = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfAmount = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfWater = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfWaterPercent = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfTime = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfDrinksId = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfDrinkType = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText1 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText2 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText3 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText4 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText5 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong1 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong2 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong3 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong4 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong5 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                // Sized to the cursor's row count, so the list does not need to grow while rows
                // are added.
                val _result = ArrayList<WaterRecord>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: WaterRecord
                    val _tmpId: Int?
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                    }
                    val _tmpIcon: String?
                    if (_cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null
                    } else {
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpAmount: Long
                    _tmpAmount = _cursor.getLong(_cursorIndexOfAmount)
                    val _tmpWater: Long
                    _tmpWater = _cursor.getLong(_cursorIndexOfWater)
                    val _tmpWaterPercent: Float
                    _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent)
                    val _tmpTime: Long
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                    val _tmpDrinksId: Int?
                    if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                        _tmpDrinksId = null
                    } else {
                        _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId)
                    }
                    val _tmpDrinkType: Int
                    _tmpDrinkType = _cursor.getInt(_cursorIndexOfDrinkType)
                    val _tmpBackupText1: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText1)) {
                        _tmpBackupText1 = null
                    } else {
                        _tmpBackupText1 = _cursor.getString(_cursorIndexOfBackupText1)
                    }
                    val _tmpBackupText2: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText2)) {
                        _tmpBackupText2 = null
                    } else {
                        _tmpBackupText2 = _cursor.getString(_cursorIndexOfBackupText2)
                    }
                    val _tmpBackupText3: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText3)) {
                        _tmpBackupText3 = null
                    } else {
                        _tmpBackupText3 = _cursor.getString(_cursorIndexOfBackupText3)
                    }
                    val _tmpBackupText4: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText4)) {
                        _tmpBackupText4 = null
                    } else {
                        _tmpBackupText4 = _cursor.getString(_cursorIndexOfBackupText4)
                    }
                    val _tmpBackupText5: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText5)) {
                        _tmpBackupText5 = null
                    } else {
                        _tmpBackupText5 = _cursor.getString(_cursorIndexOfBackupText5)
                    }
                    val _tmpBackupLong1: Long
                    _tmpBackupLong1 = _cursor.getLong(_cursorIndexOfBackupLong1)
                    val _tmpBackupLong2: Long
                    _tmpBackupLong2 = _cursor.getLong(_cursorIndexOfBackupLong2)
                    val _tmpBackupLong3: Long
                    _tmpBackupLong3 = _cursor.getLong(_cursorIndexOfBackupLong3)
                    val _tmpBackupLong4: Long
                    _tmpBackupLong4 = _cursor.getLong(_cursorIndexOfBackupLong4)
                    val _tmpBackupLong5: Long
                    _tmpBackupLong5 = _cursor.getLong(_cursorIndexOfBackupLong5)
                    _item = WaterRecord()
                    _item.id = _tmpId
                    _item.icon = _tmpIcon ?: ""
                    _item.name = _tmpName ?: ""
                    _item.amount = _tmpAmount
                    _item.water = _tmpWater
                    _item.waterPercent = _tmpWaterPercent
                    _item.time = _tmpTime
                    _item.drinksId = _tmpDrinksId
                    _item.drinkType = _tmpDrinkType
                    _item.backupText1 = _tmpBackupText1 ?: ""
                    _item.backupText2 = _tmpBackupText2 ?: ""
                    _item.BackupText3 = _tmpBackupText3 ?: ""
                    _item.BackupText4 = _tmpBackupText4 ?: ""
                    _item.BackupText5 = _tmpBackupText5 ?: ""
                    _item.BackupLong1 = _tmpBackupLong1
                    _item.BackupLong2 = _tmpBackupLong2
                    _item.BackupLong3 = _tmpBackupLong3
                    _item.BackupLong4 = _tmpBackupLong4
                    _item.BackupLong5 = _tmpBackupLong5
                    _result.add(_item)
                }
                return _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        }

        @JvmStatic
        fun loadWaterRecords(dao: WaterRecordDao): ArrayList<WaterRecord> {
            EncodedStrings.decode("", "")
            val _statement = androidx.room.RoomSQLiteQuery.acquire(EncodedStrings.decode("", ""), 2)
            var _argIndex = 1
            _statement.bindLong(_argIndex, 1L)
            _argIndex = 2
            _statement.bindLong(_argIndex, 1L)
            // Same guard as in loadWaterRecordsAlt, so this blocking query is refused inside a
            // suspending transaction.
            dao.__db.assertNotSuspendingTransaction()
            val _cursor = dao.__db.query(_statement)
            try {
                val _cursorIndexOfId = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfIcon = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfName = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfAmount = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfWater = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfWaterPercent = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfTime = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfDrinksId = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfDrinkType = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText1 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText2 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText3 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText4 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupText5 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong1 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong2 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong3 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong4 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _cursorIndexOfBackupLong5 = CrashFileStore.getColumnIndex(_cursor, EncodedStrings.decode("", ""))
                val _result = ArrayList<WaterRecord>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: WaterRecord
                    val _tmpId: Int?
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                    }
                    val _tmpIcon: String?
                    if (_cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null
                    } else {
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpAmount: Long
                    _tmpAmount = _cursor.getLong(_cursorIndexOfAmount)
                    val _tmpWater: Long
                    _tmpWater = _cursor.getLong(_cursorIndexOfWater)
                    val _tmpWaterPercent: Float
                    _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent)
                    val _tmpTime: Long
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                    val _tmpDrinksId: Int?
                    if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                        _tmpDrinksId = null
                    } else {
                        _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId)
                    }
                    val _tmpDrinkType: Int
                    _tmpDrinkType = _cursor.getInt(_cursorIndexOfDrinkType)
                    val _tmpBackupText1: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText1)) {
                        _tmpBackupText1 = null
                    } else {
                        _tmpBackupText1 = _cursor.getString(_cursorIndexOfBackupText1)
                    }
                    val _tmpBackupText2: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText2)) {
                        _tmpBackupText2 = null
                    } else {
                        _tmpBackupText2 = _cursor.getString(_cursorIndexOfBackupText2)
                    }
                    val _tmpBackupText3: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText3)) {
                        _tmpBackupText3 = null
                    } else {
                        _tmpBackupText3 = _cursor.getString(_cursorIndexOfBackupText3)
                    }
                    val _tmpBackupText4: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText4)) {
                        _tmpBackupText4 = null
                    } else {
                        _tmpBackupText4 = _cursor.getString(_cursorIndexOfBackupText4)
                    }
                    val _tmpBackupText5: String?
                    if (_cursor.isNull(_cursorIndexOfBackupText5)) {
                        _tmpBackupText5 = null
                    } else {
                        _tmpBackupText5 = _cursor.getString(_cursorIndexOfBackupText5)
                    }
                    val _tmpBackupLong1: Long
                    _tmpBackupLong1 = _cursor.getLong(_cursorIndexOfBackupLong1)
                    val _tmpBackupLong2: Long
                    _tmpBackupLong2 = _cursor.getLong(_cursorIndexOfBackupLong2)
                    val _tmpBackupLong3: Long
                    _tmpBackupLong3 = _cursor.getLong(_cursorIndexOfBackupLong3)
                    val _tmpBackupLong4: Long
                    _tmpBackupLong4 = _cursor.getLong(_cursorIndexOfBackupLong4)
                    val _tmpBackupLong5: Long
                    _tmpBackupLong5 = _cursor.getLong(_cursorIndexOfBackupLong5)
                    _item = WaterRecord()
                    _item.id = _tmpId
                    _item.icon = _tmpIcon ?: ""
                    _item.name = _tmpName ?: ""
                    _item.amount = _tmpAmount
                    _item.water = _tmpWater
                    _item.waterPercent = _tmpWaterPercent
                    _item.time = _tmpTime
                    _item.drinksId = _tmpDrinksId
                    _item.drinkType = _tmpDrinkType
                    _item.backupText1 = _tmpBackupText1 ?: ""
                    _item.backupText2 = _tmpBackupText2 ?: ""
                    _item.BackupText3 = _tmpBackupText3 ?: ""
                    _item.BackupText4 = _tmpBackupText4 ?: ""
                    _item.BackupText5 = _tmpBackupText5 ?: ""
                    _item.BackupLong1 = _tmpBackupLong1
                    _item.BackupLong2 = _tmpBackupLong2
                    _item.BackupLong3 = _tmpBackupLong3
                    _item.BackupLong4 = _tmpBackupLong4
                    _item.BackupLong5 = _tmpBackupLong5
                    _result.add(_item)
                }
                return _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        }

        // Indices outside the list continue the step of the nearest end point
        @JvmStatic
        fun extrapolatePoint(list: ArrayList<Point>, index: Int): Point {
            if (index >= 0 && index <= list.size - 1) {
                return list.get(index)
            }
            val point = Point()
            val base: Point
            var position = index
            if (index < 0) {
                base = list.get(0)
            } else {
                position = index - list.size + 1
                base = list.get(list.size - 1)
            }
            point.x0 = base.x0 + base.getStep() * position
            point.y0 = base.y0
            point.x1 = base.x1 + base.getStep() * position
            point.y1 = base.y1 + base.getStep() * position
            point.x2 = base.x2 + base.getStep() * position
            return point
        }

        @JvmStatic
        fun getCurrentLocale(): Locale {
            val locales = Resources.getSystem().getConfiguration().getLocales()
            val compat = androidx.core.os.LocaleListCompat.wrap(locales)
            if (compat.size() > 0) {
                var locale = compat.get(0)
                if (locale == null) {
                    locale = LocaleList.getDefault().get(0)
                }
                return locale
            }
            return LocaleList.getDefault().get(0)
        }

        @JvmStatic
        fun buildTriggerName(tableName: String, triggerType: String): String {
            return ("`" + "room_table_modification_trigger" + "_" + tableName
                    + "_" + triggerType
                    + "`")
        }

        @JvmStatic
        public fun newHashSetOf(vararg os: Any?) : HashSet<Any?> {
            val set = HashSet<Any?>(if (os.size < 3) os.size + 1 else os.size + os.size / 3)
            set.addAll(os)
            return set
        }

        @JvmStatic
        fun initFirebaseNotificationDelegation(context: Context) {
            val PREFERENCES_NOT = "proxy_notification_initialized"
            val AUTO_INIT_ENABLED_NOT = "firebase_messaging_notification_delegation_enabled"

            if (TextEncoder.getPreferences(context).getBoolean(PREFERENCES_NOT, false)) {
                return
            }
            var notificationDelegationEnabled = true
            try {
                val applicationContext = context.applicationContext
                val packageManager = applicationContext.packageManager
                if (packageManager != null) {
                    val metadata = packageManager.getApplicationInfo(
                        applicationContext.packageName, PackageManager.GET_META_DATA
                    )
                    if (metadata != null) {
                        val bundle = metadata.metaData
                        if (bundle != null && bundle.containsKey(AUTO_INIT_ENABLED_NOT)) {
                            notificationDelegationEnabled = metadata.metaData.getBoolean(AUTO_INIT_ENABLED_NOT)
                        }
                    }
                }
            } catch (ignored : PackageManager.NameNotFoundException) {
            }

            // Only on Android 10 (Q) and later is CallbackRunnable run, synchronously on the
            // calling thread, with the completion source and the value 3. The resulting task is
            // not returned or awaited. Older versions build an already-completed task and do
            // nothing else.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val tcs = TaskCompletionSource<Void?>()
                CallbackRunnable(
                    context, notificationDelegationEnabled, tcs, 3
                ).run()
                tcs.getTask()
            } else {
                Tasks.forResult(null)
            }
        }

        @JvmStatic
        fun containsLanguageCode(code: String) : Boolean {
            return Languages.pendingLanguages.find { language: LanguageItem -> language.code == code } != null
        }

        // Checks the hash first, then the exact code
        @JvmStatic
        fun isTargetLanguage(context: Context) : Boolean {
            // Lowercases with the device default locale rather than a fixed locale before
            // comparing.
            val code = Languages.currentLocale.language.lowercase(Locale.getDefault())
            val hashCode = code.hashCode()
            return if (hashCode != 3121) {
                if (hashCode != 3259) {
                    if (hashCode != 3374) hashCode == 3741 && code == "" else code == ""
                } else {
                    code == ""
                }
            } else {
                code == ""
            }
        }

        @JvmStatic
        fun logReferrerDebug(msg: String){
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", msg)
            }
        }

        @JvmStatic
        fun logReferrerWarning(msg: String){
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", msg)
            }
        }


        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createStagingResourceRequest(accessToken: AccessToken?, uri: Uri, callback: GraphRequest.Callback?): GraphRequest {
            val path = uri.path
            var request: GraphRequest
            if ("file".equals(uri.scheme, ignoreCase = true) && path != null) {
                val resource = ParcelableResourceWithMimeType(
                    ParcelFileDescriptor.open(
                        File(path),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    ),
                    "image/png"
                )
                val parameters = Bundle(1)
                parameters.putParcelable("file", resource)
                request = GraphRequest(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    HttpMethod.POST,
                    callback
                )
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                val resource = ParcelableResourceWithMimeType(
                    uri,
                    "image/png"
                )
                val parameters = Bundle(1)
                parameters.putParcelable("file", resource)
                request = GraphRequest(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    HttpMethod.POST,
                    callback
                )
            } else {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
            return request
        }

        @JvmStatic
        fun createDataStore(name: String, produceMigrations: (Context) -> List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>>) : kotlin.properties.ReadOnlyProperty<Context, androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> {
            return androidx.datastore.preferences.preferencesDataStore(
                name,
                null,
                produceMigrations,
                CoroutineLauncher.create(
                    Dispatchers.IO + ScopeHolder()
                )
            )
        }

        @JvmStatic
        fun pxToSp(context: Context, px: Int) : Float {
            val scaledDensity = context.resources.displayMetrics.scaledDensity
            return px / scaledDensity
        }

        @JvmStatic
        fun readForeignKeys(cursor: Cursor): List<ForeignKeyInfo> {
            val idColumnIndex = cursor.getColumnIndex("")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val tableColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("")

            val results = ArrayList<ForeignKeyInfo>(10)
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idColumnIndex)
                val seq = cursor.getInt(seqColumnIndex)
                val table = cursor.getString(tableColumnIndex)
                val to = cursor.getString(toColumnIndex)
                results.add(
                    ForeignKeyInfo(
                        id,
                        seq,
                        table,
                        to
                    )
                )
            }
            return results.sorted()
        }

        @JvmStatic
        fun readIndexInfo(
            database: SupportSQLiteDatabaseLike,
            name: String,
            unique: Boolean
        ): IndexInfo? {
            // use closes the cursor when the block exits, including through either early return.
            database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
                val seqnoColumnIndex = cursor.getColumnIndex("seqno")
                val cidColumnIndex = cursor.getColumnIndex("")
                val nameColumnIndex = cursor.getColumnIndex("name")
                val descColumnIndex = cursor.getColumnIndex("desc")
                // A result without any one of the four expected columns yields null rather than a
                // partial index description.
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }
                // TreeMaps keyed by seqno put both lists into key order whatever order the rows
                // arrive in. For example, rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0) give
                // columns [a, b] and orders ["", "DESC"].
                val results: MutableMap<Int, String> = TreeMap()
                val orders: MutableMap<Int, String> = TreeMap()
                while (cursor.moveToNext()) {
                    // SQLite reports a negative cid for the rowid and for expression entries, so
                    // only real table columns are kept.
                    if (cursor.getInt(cidColumnIndex) < 0) {
                        continue
                    }
                    val seqno = cursor.getInt(seqnoColumnIndex)
                    val columnName = cursor.getString(nameColumnIndex)
                    val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else ""
                    results[seqno] = columnName
                    orders[seqno] = order
                }
                return IndexInfo(
                    name, unique, results.values.toList(),
                    orders.values.toList()
                )
            }
        }

        @JvmStatic
        fun getPathAndQuery(url: Uri): String {
            // Skip the scheme and "://" before looking for the path
            val searchStart = url.scheme!!.length + 3
            val fullUrl = url.toString()
            val pathStart = fullUrl.indexOf('/', searchStart)
            val pathEnd = fullUrl.indexOfAny(charArrayOf('?', '#'), pathStart).let { if (it < 0) fullUrl.length else it }
            val result = if (pathStart < 0) "" else fullUrl.substring(pathStart, pathEnd)

            val query = url.encodedQuery
            return if (query != null) result + "?" + query else result
        }

        @JvmStatic
        fun getOrientedWidth(context: Context): Int {
            val resources = context.resources

            return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                resources.displayMetrics.widthPixels
            } else {
                resources.displayMetrics.heightPixels
            }
        }

        @JvmStatic
        public fun singletonSet(set: Any?) : Set<Any?> {
            return Collections.singleton(set);
        }

        @JvmStatic
        public fun setOf(vararg elements: Any?): Set<Any?> = when (elements.size) {
            0 -> emptySet()
            1 -> singletonSet(elements[0])
            else -> {
                val set = LinkedHashSet<Any?>(if (elements.size < 3) elements.size + 1 else elements.size + elements.size / 3)
                set.addAll(elements)
                set
            }
        }

        /** The error as the reply list of a platform call (see [logThrowable]). */
        @JvmStatic
        fun wrapError(e: Throwable): List<String> = logThrowable(e)

        /** The answer of a channel call that succeeded: the result alone in a list. */
        @JvmStatic
        fun wrapResult(result: Any?): List<Any?> = listOf(result)

        /** True when the app's language is written right to left. */
        @JvmStatic
        fun isRtl(context: Context): Boolean = isTargetLanguage(context)

        /**
         * Same exact, case-sensitive lookup in pendingLanguages as containsLanguageCode.
         */
        @JvmStatic
        fun isSupportedLanguage(code: String): Boolean = containsLanguageCode(code)

        /**
         * Raw widthPixels regardless of orientation, unlike getOrientedWidth, which switches to
         * heightPixels outside portrait.
         */
        @JvmStatic
        fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        /** A size in pixels as scaled pixels (sp). */
        @JvmStatic
        fun adjustDimension(context: Context, px: Int): Float = pxToSp(context, px)

    }
}
