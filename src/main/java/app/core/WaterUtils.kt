/*
 * Helpers for water amounts and reminders. Amounts are kept in millilitres and converted to and
 * from the unit whose code is AppPreferences.instance.selectedTab, which convertVolume,
 * convertToMl, formatVolume and the unit label each read on every call. Typed text flows through
 * normalizeNumber into parseVolume and then convertToMl. shouldShowReminder gates reminders on
 * flags and timestamps in ReminderPreferences. checkAndNotify and requestPermissions run a
 * DailyGoalCheckJob on the IO dispatcher and pass its result to main-thread code afterwards.
 */
package app.core

import android.app.Activity
import app.water.AppPreferences
import app.water.WaterHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import reminder.ReminderPreferences
import session.CoroutineSession
import strings.StringDecoder.decodeString
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern
import brirora.waterreminder.watertrackerapp.drinkwater.App
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks

class WaterUtils {
    companion object {
        /**
         * instance, checker, formatter and parser are four separate objects, but the class has no
         * fields of its own, so they behave alike.
         */
        @JvmField
        val instance = WaterUtils()

        @JvmField
        val checker = WaterUtils()

        @JvmField
        val formatter = WaterUtils()

        @JvmField
        val parser = WaterUtils()

        @JvmField
        var reminderShown: Boolean = false

        @JvmStatic
        fun shouldShowReminder(checkOnly: Boolean): Boolean {
            // The tests run in order: the clear-notifications flag, then three or more dismissals
            // (a count of 3 already blocks), then the one-day windows below. True is returned only
            // when none of them applies.
            if (ReminderPreferences.isClearNotifications) {
                AppLogger.logger.logWarn(decodeString("", ""))
                return false
            } else if (ReminderPreferences.notificationDismissCount >= 3) {
                AppLogger.logger.logWarn(decodeString("", "") + ReminderPreferences.notificationDismissCount)
                return false
            } else {
                AppLogger.logger.logWarn(decodeString("", "") + checkOnly)
                if (checkOnly) {
                    // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day. An unset timestamp of 0 makes
                    // the difference huge, so it never blocks here.
                    if (System.currentTimeMillis() - ReminderPreferences.userPromotedAppDisabled < 24 * 60 * 60 * 1000) {
                        AppLogger.logger.logWarn(decodeString("", ""))
                        return false
                    }
                } else if (ReminderPreferences.userPromotedAppDisabled != 0L &&
                    System.currentTimeMillis() - ReminderPreferences.uniqueFeatureUnlocked < 24 * 60 * 60 * 1000) {
                    // Outside a check, this block needs userPromotedAppDisabled to be non-zero,
                    // while the elapsed day is measured from uniqueFeatureUnlocked.
                    AppLogger.logger.logWarn(decodeString("", ""))
                    return false
                }
                return true
            }
        }

        // Falls back to DrinkUnit.DEFAULT when no entry has the given id
        fun findById(id: Int): DrinkUnit {
            return DrinkUnit.entries.firstOrNull { it.id == id } ?: DrinkUnit.DEFAULT
        }

        @JvmStatic
        fun logAndReset(message: String) {
            // Clears job, args and block on the object returned by CoroutineSession.get() before
            // nulling CoroutineSession.instance, so any code still holding that object finds it
            // emptied.
            AppLogger.logger.logWarn(decodeString("", "") + message)
            val session = CoroutineSession.get()
            session.job = null
            session.args = null
            session.block = null
            CoroutineSession.instance = null
        }

        @JvmStatic
        fun runInBackground(message: String) {
            // Returns at once: the append runs on the IO dispatcher in GlobalScope, so it is tied
            // to no screen's lifecycle and its outcome is not reported back.
            GlobalScope.launch(Dispatchers.IO) { AppendPrefCoroutine(message, "").run() }
        }

        fun normalizeNumber(utils: WaterUtils, content: String): String {
            val nonNumericPattern = Pattern.compile(decodeString("", ""))
            val result = nonNumericPattern.matcher(content).replaceAll("")
            var normalized = result.trim()

            // Blank text, or text equal to a decoded value, is replaced by a fixed decoded value
            // and skips all further cleanup.
            if (normalized == decodeString("", "") || normalized.isBlank()) {
                normalized = decodeString("", "")
            } else if (normalized.contains(decodeString("", ""))) {
                if (normalized.length > 1 && normalized.substring(0, 1).equals(decodeString("", ""))) {
                    normalized = "0$normalized"
                }

                // If parsing below throws, for example an integer beyond Int range, the exception
                // is printed and normalized keeps its value from before this block.
                try {
                    val sb = StringBuffer()
                    val parts = normalized.split(decodeString("", ""))
                    if (parts.size > 2) {
                        // Keep only the first decimal point
                        var dotCount = 0
                        // The loop keeps the first '.' and drops later ones, so 1.2.3 becomes
                        // 1.23.
                        for (c in normalized.toCharArray()) {
                            if (c == '.') {
                                if (dotCount < 1) {
                                    sb.append('.')
                                    dotCount++
                                }
                            } else {
                                sb.append(c)
                            }
                        }
                    } else {
                        sb.append(normalized)
                    }

                    if (sb.length > 1 && sb.substring(sb.length - 1, sb.length) == decodeString("", "")) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    if (sb.contains(decodeString("", ""))) {
                        // Cuts everything beyond two characters after the last marker. With the
                        // marker at index 1 of a 6-character text, 6 − 1 = 5 ≥ 4, so deletion
                        // starts at index 4.
                        if (sb.length - sb.lastIndexOf(decodeString("", "")) >= 4) {
                            sb.delete(sb.lastIndexOf(decodeString("", "")) + 3, sb.length)
                        }
                        // The round trip through Double or Int rewrites the text in canonical
                        // form; for example, leading zeros of the integer part disappear.
                        normalized = sb.toString().toDouble().toString()
                    } else {
                        normalized = sb.toString().toInt().toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return normalized
        }

        fun getUnitLabel(utils: WaterUtils): String {
            // selectedTab is used as an index into the name list, so it must lie within that
            // list's bounds; the utils argument does not affect the result.
            return WaterHelper.unitNames(false)[AppPreferences.instance.selectedTab]
        }

        /** The name of the chosen unit. */
        fun getUnitLabel(): String = getUnitLabel(instance)

        @JvmStatic
        fun formatVolume(volumeInMl: Long): String {
            val converted = convertVolume(volumeInMl)
            // Millilitres print as a whole number, so 1500 ml shows as 1500 rather than 1500.0,
            // while other units keep the Double text, such as 1.5 for litres.
            return if (AppPreferences.instance.selectedTab == DrinkUnit.MILLILITER.code) {
                converted.toInt().toString()
            } else {
                converted.toString()
            }
        }

        fun convertVolume(volumeInMl: Long): Double {
            val unitCode = AppPreferences.instance.selectedTab
            return when {
                // Division happens in Float before widening, then HALF_UP rounding is applied.
                // Litres keep 2 places (1234 ml gives 1.23) and ounces keep 1 place (500 ml gives
                // 16.9 US oz); any other code returns the millilitres unchanged.
                unitCode == DrinkUnit.LITER.code -> java.math.BigDecimal((volumeInMl / 1000.0f).toDouble()).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
                unitCode == DrinkUnit.US_OZ.code -> java.math.BigDecimal((volumeInMl / 1000.0f * 33.8f).toDouble()).setScale(1, java.math.RoundingMode.HALF_UP).toDouble()
                unitCode == DrinkUnit.UK_OZ.code -> java.math.BigDecimal((volumeInMl / 1000.0f * 35.2f).toDouble()).setScale(1, java.math.RoundingMode.HALF_UP).toDouble()
                else -> volumeInMl.toDouble()
            }
        }

        fun convertToMlLong(value: Double?): Long {
            // convertToMl already rounds litres and ounces to whole millilitres, so toLong
            // truncates only an amount that passed through unchanged.
            return convertToMl(value)!!.toLong()
        }

        @JvmStatic
        fun convertToMl(value: Double?): Double {
            // A null value throws NullPointerException here rather than counting as zero.
            val amount = value!!
            val unitCode = AppPreferences.instance.selectedTab
            return when {
                unitCode == DrinkUnit.LITER.code -> java.math.BigDecimal(amount * 1000).setScale(0, java.math.RoundingMode.HALF_UP).toDouble()
                // This is the inverse of convertVolume, rounded HALF_UP to whole millilitres: 16.9
                // US oz gives 16,900 / 33.8 = 500 ml, and 1.23 L gives 1,230 ml.
                unitCode == DrinkUnit.US_OZ.code -> java.math.BigDecimal(amount * 1000 / 33.8).setScale(0, java.math.RoundingMode.HALF_UP).toDouble()
                unitCode == DrinkUnit.UK_OZ.code -> java.math.BigDecimal(amount * 1000 / 35.2).setScale(0, java.math.RoundingMode.HALF_UP).toDouble()
                else -> amount
            }
        }

        @Throws(IOException::class)
        fun getOrCreateFile(application: App): File {
            val directory =
                File(application.filesDir.absolutePath + decodeString("", ""))
            if (!directory.exists()) {
                directory.mkdirs()
                if (!directory.isDirectory) {
                    directory.mkdirs()
                }
            }
            val file =
                File(directory.absolutePath + decodeString("", ""))
            if (!file.exists()) {
                file.createNewFile()
            }
            return file
        }

        fun readProcessFile(): String {
            try {
                val file = File(
                    decodeString("", "") +
                            android.os.Process.myPid() +
                            decodeString("", "")
                )
                val reader = BufferedReader(FileReader(file))
                // readLine returns null for an empty file; assigning that to a non-null String
                // throws, so the catch returns an empty string.
                val line: String = reader.readLine()
                var start = 0
                var end = line.length - 1
                var isStop = false

                // Trim control characters and spaces from both ends
                while (start <= end) {
                    val char = line[if (isStop == false) start else end]
                    val isWhitespace = char <= ' '
                    if (!isStop) {
                        if (!isWhitespace) isStop = true else start++
                    } else {
                        if (!isWhitespace) break
                        end--
                    }
                }
                val trimmed = line.subSequence(start, end + 1).toString()
                reader.close()
                return trimmed
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        // The unit the amounts are shown in: the one chosen in the settings.
        val unit: WaterUtils
            get() = instance

        /**
         * currentUnit, FIRST and FOURTH, like unit, all resolve to the same object as instance.
         */
        val currentUnit: WaterUtils
            get() = instance

        @JvmField
        val FIRST: WaterUtils = instance

        @JvmField
        val FOURTH: WaterUtils = instance

        fun unitLabel(utils: WaterUtils = instance): String = getUnitLabel(utils)

        // An amount in the chosen unit, without the unit.
        fun formatAmount(volumeInMl: Long): String = formatVolume(volumeInMl)

        // An amount in the chosen unit, followed by the unit.
        fun formatAmount(volumeInMl: Long, titleCase: Boolean): String = instance.formatWithUnit(volumeInMl, titleCase)

        fun formatWithUnit(volumeInMl: Long, titleCase: Boolean): String = instance.formatWithUnit(volumeInMl, titleCase)

        /** Writes [message] to the app's log as an error. */
        fun reportError(message: String?) {
            AppLogger.logError(message ?: "")
        }

        /** An amount typed in the chosen unit, in ml. */
        fun convertInput(value: Double): Double = convertToMl(value)

        /** An amount typed in the chosen unit, in whole ml. */
        fun roundAmount(value: Double): Double = Math.round(convertToMl(value)).toDouble()

        /** The name of the chosen unit. */
        fun unitName(): String = getUnitLabel(instance)

        /** The part of a drink that counts as water, followed by the unit. */
        fun formatDrinkAmount(value: Long, drink: Drinks): String = instance.formatDrinkAmount(value, drink)

        /**
         * A reminder interval ([millis]) as hours and minutes in the app's language; [wide] spells the
         * units out, otherwise they are abbreviated.
         */
        fun formatInterval(millis: Long, wide: Boolean): String {
            // 5,400,000 ms gives 1 hour and 30 minutes, and 7,200,000 ms gives 2 hours with no
            // minute part; leftover seconds are dropped.
            val hours = millis / 3_600_000L
            val minutes = millis % 3_600_000L / 60_000L
            val measures = ArrayList<android.icu.util.Measure>()
            if (hours > 0) measures.add(android.icu.util.Measure(hours, android.icu.util.MeasureUnit.HOUR))
            // Minutes are also added when there are no hours, so 0 ms still formats as a single
            // zero-minute measure rather than an empty list.
            if (minutes > 0 || hours == 0L) measures.add(android.icu.util.Measure(minutes, android.icu.util.MeasureUnit.MINUTE))
            val width = if (wide) android.icu.text.MeasureFormat.FormatWidth.WIDE else android.icu.text.MeasureFormat.FormatWidth.SHORT
            return android.icu.text.MeasureFormat.getInstance(language.Languages.currentLocale, width)
                .formatMeasures(*measures.toTypedArray())
        }

        /** The cup size stored under [type] in the preferences (AppPreferences.maxDrinks). */
        @JvmStatic
        fun findUnitByType(type: Int): ThemeMode = ThemeMode.findById(type)

        /** The shared instance (the Java callers' name for [instance]). */
        fun getInstance(): WaterUtils = instance
    }

    fun parseVolume(content: String): Double {
        var result = 0.0
        try {
            // Any parse failure, including text that normalizeNumber could not clean into a
            // number, yields 0.0, as does an empty result.
            val normalized = normalizeNumber(this, content)
            if (normalized.length != 0) {
                result = normalized.toDouble()
            }
        } catch (e: Exception) {
            // silently fail
        }
        return result
    }

    fun formatWithUnit(volumeInMl: Long, titleCase: Boolean): String {
        val formatted = formatVolume(volumeInMl)
        // titleCase only decides whether a space separates the number from the unit label.
        return if (titleCase) {
            formatted + " " + getUnitLabel(this)
        } else {
            formatted + getUnitLabel(this)
        }
    }

    suspend fun checkAndNotify(context: FlowMode, addReminder: ((Boolean) -> Any?)?): Boolean {
        // The job runs to completion on the IO dispatcher first; only then is addReminder, when
        // present, called on the main thread with its result.
        val result = withContext(Dispatchers.IO, DailyGoalCheckJob(arrayOf(context), null) as suspend CoroutineScope.() -> Boolean)

        addReminder?.let {
            withContext(Dispatchers.Main) {
                it(result)
            }
        }
        return result
    }

    suspend fun requestPermissions(activity: Activity, permissions: Array<FlowMode>): Boolean {
        val allGranted = withContext(Dispatchers.IO, DailyGoalCheckJob(permissions, null) as suspend CoroutineScope.() -> Boolean)

        // PermissionResultBlock runs on the main thread after the job, receiving its result and
        // the activity, and the same result is returned.
        withContext(Dispatchers.Main, PermissionResultBlock(allGranted, activity, null))
        return allGranted
    }

    fun formatDrinkAmount(value: Long, drink: Drinks): String {
        // The product of waterPercent and value is truncated toward zero by toLong before
        // formatting, so 224.7 becomes 224, and the unit follows after a space.
        return formatWithUnit((drink.waterPercent * value).toLong(), true)
    }
}
