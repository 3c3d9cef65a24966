/*
 * Provides shared helpers for water tracking: cleanup of typed number text, a daily intake goal
 * derived from stored weight and AppPreferences choices, seeding of achievement rows, cup rows and
 * default reminder times, and arrays of localized labels. calculateWaterGoal reads several
 * AppPreferences fields and writes its result back to AppPreferences.pageSize. The init methods
 * insert through DAOs obtained from DataRepository and CupsRepository, holding the matching
 * repository class lock around each insert. The label methods resolve string resources either from
 * the application context held by AppContextHolder or from an Activity passed in.
 */
package app.water

import android.app.Activity
import com.android.waterplan.data.ReminderStore
import app.prefs.AppContextHolder
import com.google.gson.Gson
import java.util.regex.Pattern
import logging.AppLogger
import weight.WeightPrefs
import strings.StringDecoder.decodeString
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.Achievement
import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository
import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean

object WaterHelper {
    /**
     * A fixed list of 26 decoded strings, built once when the object is first used and exposed as
     * a plain static field for Java callers.
     */
    @JvmField
    val presetValues = arrayListOf(
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", ""), decodeString("", ""),
        decodeString("", ""), decodeString("", "")
    )

    /**
     * Cleans typed number text. It strips everything a decoded pattern matches and trims, and it
     * returns an empty string for blank text or text equal to a decoded value. Text without the
     * decoded separator is returned unchanged. Otherwise a '0' may be prefixed, later '.'
     * characters are dropped when the split gives more than two parts, and one trailing decoded
     * character is removed.
     */
    fun sanitizeNumber(content: String): String {
        var content = content
        content = Pattern.compile(decodeString("", "")).matcher(content)
            .replaceAll("").trim()
        if (content == decodeString("", "") || content.isBlank()) {
            return ""
        }
        if (!content.contains(decodeString("", ""), false)) {
            return content
        }
        if (content.length > 1 && content.substring(0, 1)
                .equals(decodeString("", ""))
        ) {
            // A '0' is prefixed only when the text is longer than one character and its first
            // character equals a decoded string.
            content = "0" + content
        }
        return try {
            val builder = StringBuffer()
            var count = 0
            if (content.split(decodeString("", "")).size > 2) {
                // Keep only the first '.' and drop the later ones
                for (j in content.toCharArray()) {
                    // count records whether a '.' has already been kept; for example, 1.2.3
                    // becomes 1.23 here.
                    if (j == '.') {
                        if (count < 1) {
                            builder.append('.')
                            ++count
                        }
                    } else {
                        builder.append(j)
                    }
                }
            } else {
                builder.append(content)
            }
            // Drops a single trailing character equal to a decoded string, but only when more than
            // one character is left, so a one-character result is kept.
            if (builder.length > 1 && builder.substring(builder.length - 1, builder.length) == decodeString("", "")) {
                builder.deleteCharAt(builder.length - 1)
            }
            builder.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            content
        }
    }

    /**
     * Derives a daily goal from these parts: weight times a factor chosen by unitType, plus a
     * unitType base, plus extras for drinkCount and dailyTarget. The sum is scaled by 1.1 when
     * unitSize is below 18 and by 0.9 when it is above 65. It is then clamped to 600..6000,
     * multiplied by 0.65 and rounded, so the results fall in 390..3900. For example, weight 150,
     * unitType 0, drinkCount 1, dailyTarget 1 and unitSize 30 give 68.04*31.5+705+200 = 3048.2,
     * and 3048.2*0.65 rounds to 1981.
     */
    @JvmStatic
    fun calculateWaterGoal(): Long {
        // 0.45359237 is the pound-to-kilogram factor, so the stored weight is converted as if in
        // pounds.
        val weightKg = WeightPrefs.getLastInputWeight() * 0.45359237
        val logger = AppLogger.logger
        val message =
            decodeString("", "") + weightKg + decodeString("", "") + AppPreferences.unitType + decodeString(
                "",
                ""
            ) + AppPreferences.drinkCount + decodeString("", "") + AppPreferences.dailyTarget
        // The message only logs the inputs; the goal does not depend on it.
        logger.logWarn(message)

        var weightAmount: Double
        var baseAmount: Int
        // Cases 0 and 2 use the same factor and base. Any other unknown unitType gives zero for
        // both, leaving only the extras, which the 600 floor then raises.
        when (AppPreferences.unitType) {
            0 -> {
                weightAmount = weightKg * 31.5
                baseAmount = 705
            }
            1 -> {
                weightAmount = weightKg * 28.5
                baseAmount = 540
            }
            2 -> {
                weightAmount = weightKg * 31.5
                baseAmount = 705
            }
            3 -> {
                weightAmount = weightKg * 28.5
                baseAmount = 895
            }
            4 -> {
                weightAmount = weightKg * 28.5
                baseAmount = 1250
            }
            else -> {
                weightAmount = 0.0
                baseAmount = 0
            }
        }

        val drinkExtra: Int = when (AppPreferences.drinkCount) {
            0 -> 0
            1 -> 200
            2 -> 400
            3 -> 600
            else -> 0
        }
        // dailyTarget 0 adds the most (300) and 1 adds nothing; values outside 0..2 add nothing,
        // as do drinkCount values outside 1..3.
        val targetExtra: Int = when (AppPreferences.dailyTarget) {
            0 -> 300
            1 -> 0
            2 -> 90
            else -> 0
        }
        var goal = (weightAmount + (baseAmount).toDouble() + drinkExtra.toDouble() + targetExtra.toDouble()) *
            (if (AppPreferences.unitSize < 18) 1.1 else if (AppPreferences.unitSize > 65) 0.9 else 1.0)

        if (goal < 600.0) {
            goal = 600.0
        }

        if (goal > 6000.0) {
            goal = 6000.0
        }
        // Math.round on a Double gives a Long; since goal is at most 6000, narrowing to Int cannot
        // overflow.
        val roundedGoal = Math.round(goal * 0.65).toInt()
        AppPreferences.pageSize = roundedGoal
        return roundedGoal.toLong()
    }

    /**
     * Inserts six groups of achievement rows, of 3, 8, 9, 10, 6 and 6 rows, 42 in all. Each row
     * gets a null first field and a decoded prefix plus the loop index. It also gets a name, a
     * value string, a decoded prefix plus a suffix or index+1, and the group string. Every insert
     * holds the DataRepository class lock for that single call only, not across the whole seeding.
     */
    @JvmStatic
    fun initAchievements() {
        val achievementDao = DataRepository.getInstance(AppContextHolder.appContext).achievementDao()
        val firstGroup = decodeString("", "")
        val firstNames = arrayOf(decodeString("", ""), decodeString("", ""), decodeString("", ""))
        // The first row of the first group gets an empty value string.
        val firstValues = arrayOf("", decodeString("", ""), decodeString("", ""))
        val firstSuffixes = arrayOf(decodeString("", ""), decodeString("", ""), decodeString("", ""))
        for (i in 0..2) {
            synchronized(DataRepository::class.java) {
                achievementDao.insertAchievement(
                    Achievement(
                        null,
                        decodeString("", "") + i,
                        firstNames[i],
                        firstValues[i],
                        decodeString("", "") + firstSuffixes[i],
                        firstGroup
                    )
                )
            }
        }

        val secondGroup = decodeString("", "")
        // Values are read with getOrNull, so any index this array lacks yields an empty value
        // string; the same holds for thirdValues and fourthValues.
        val secondValues = arrayOf<Int>()
        for (i in 0..7) {
            synchronized(DataRepository::class.java) {
                achievementDao.insertAchievement(
                    Achievement(
                        null,
                        decodeString("", "") + i,
                        decodeString("", ""),
                        secondValues.getOrNull(i)?.toString() ?: "",
                        decodeString("", "") + (i + 1),
                        secondGroup
                    )
                )
            }
        }

        val thirdGroup = decodeString("", "")
        val thirdValues = arrayOf<Int>()
        for (i in 0..8) {
            synchronized(DataRepository::class.java) {
                achievementDao.insertAchievement(
                    Achievement(
                        null,
                        decodeString("", "") + i,
                        decodeString("", ""),
                        thirdValues.getOrNull(i)?.toString() ?: "",
                        decodeString("", "") + (i + 1),
                        thirdGroup
                    )
                )
            }
        }

        val fourthGroup = decodeString("", "")
        val fourthValues = arrayOf<Int>()
        for (i in 0..9) {
            // Row 0 of this group always gets an empty value; rows 1..9 read fourthValues by
            // index.
            if (i == 0) {
                synchronized(DataRepository::class.java) {
                    achievementDao.insertAchievement(
                        Achievement(
                            null,
                            decodeString("", "") + i,
                            decodeString("", ""),
                            "",
                            decodeString("", "") + (i + 1),
                            fourthGroup
                        )
                    )
                }
            } else {
                synchronized(DataRepository::class.java) {
                    achievementDao.insertAchievement(
                        Achievement(
                            null,
                            decodeString("", "") + i,
                            decodeString("", ""),
                            fourthValues.getOrNull(i)?.toString() ?: "",
                            decodeString("", "") + (i + 1),
                            fourthGroup
                        )
                    )
                }
            }
        }

        val fifthGroup = decodeString("", "")
        // Read by plain index, not getOrNull, so this array needs at least six elements or the
        // loop throws; sixthValues follows the same rule.
        val fifthValues = arrayOf(3, 5, 7, 15, 20, 30)
        for (i in 0..5) {
            synchronized(DataRepository::class.java) {
                achievementDao.insertAchievement(
                    Achievement(
                        null,
                        decodeString("", "") + i,
                        decodeString("", ""),
                        fifthValues[i].toString(),
                        decodeString("", "") + (i + 1),
                        fifthGroup
                    )
                )
            }
        }

        val sixthGroup = decodeString("", "")
        val sixthValues = arrayOf(
            decodeString("", ""), decodeString("", ""), decodeString("", ""),
            decodeString("", ""), decodeString("", ""), decodeString("", "")
        )
        for (i in 0..5) {
            synchronized(DataRepository::class.java) {
                achievementDao.insertAchievement(
                    Achievement(
                        null,
                        decodeString("", "") + i,
                        decodeString("", ""),
                        sixthValues[i],
                        decodeString("", "") + (i + 1),
                        sixthGroup
                    )
                )
            }
        }
    }

    /**
     * Inserts eleven cup rows, each recording its position in values as the last field. Non-zero
     * values get a null first field, a label built from decoded text around the number, and the
     * number as a Long capacity. The single 0 entry, at position 10, instead passes 0 as its first
     * field, a decoded label and capacity 0.
     */
    @JvmStatic
    fun initCups() {
        val cupsDao = CupsRepository.getInstance(AppContextHolder.appContext).cupsDao()
        val values = arrayOf(100, 125, 150, 200, 250, 300, 350, 400, 500, 600, 0)
        for (i in values.indices) {
            val value = values[i]
            if (value == 0) {
                synchronized(CupsRepository::class.java) {
                    cupsDao.insertCup(
                        Cups(
                            value,
                            decodeString("", ""),
                            0L,
                            i
                        )
                    )
                }
            } else {
                synchronized(CupsRepository::class.java) {
                    cupsDao.insertCup(
                        Cups(
                            null,
                            decodeString("", "") + value + decodeString("", ""),
                            value.toLong(),
                            i
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds twelve ReminderCustomTimeBean entries from decoded time strings. The flag is false
     * only for indices 0 and 11, the first and last, and true for the rest. The list is serialized
     * once with Gson, and the same JSON goes into both ReminderStore.customTimeList and
     * customTimeList4Weekend, so the two start identical.
     */
    @JvmStatic
    fun initReminderTimes() {
        val times = arrayOf(
            decodeString("", ""), decodeString("", ""), decodeString("", ""),
            decodeString("", ""), decodeString("", ""), decodeString("", ""),
            decodeString("", ""), decodeString("", ""), decodeString("", ""),
            decodeString("", ""), decodeString("", ""), decodeString("", "")
        )
        val list = ArrayList<ReminderCustomTimeBean>()
        var index = 0
        times.forEach { time ->
            list.add(ReminderCustomTimeBean(time, index != 0 && index != 11))
            // index tracks the position manually, in step with the order of times.
            index++
        }
        val json = Gson().toJson(list)
        ReminderStore.customTimeList = json
        ReminderStore.customTimeList4Weekend = json
    }

    /**
     * Returns four labels from the application context. flag chooses only the first two
     * (option_hiit and option_yoga when true, otherwise option_rich_protein_nuts and
     * option_green_vegetables), while daily walking and light meditation always fill positions 2
     * and 3.
     */
    @JvmStatic
    fun getOptionLabels(flag: Boolean): Array<String> {
        return arrayOf(
            if (flag) AppContextHolder.appContext.getString(R.string.option_hiit) else AppContextHolder.appContext
                .getString(R.string.option_rich_protein_nuts),
            if (flag) AppContextHolder.appContext.getString(R.string.option_yoga) else AppContextHolder.appContext
                .getString(R.string.option_green_vegetables),
            AppContextHolder.appContext.getString(R.string.option_daily_walking),
            AppContextHolder.appContext.getString(R.string.option_light_meditation)
        )
    }

    /**
     * Same choice and order as getOptionLabels, but resolved through the given Activity's
     * resources.
     */
    @JvmStatic
    fun getOptionLabelsFor(flag: Boolean, context: Activity): Array<String> {
        return arrayOf(
            if (flag) context.getString(R.string.option_hiit) else context.getString(R.string.option_rich_protein_nuts),
            if (flag) context.getString(R.string.option_yoga) else context.getString(R.string.option_green_vegetables),
            context.getString(R.string.option_daily_walking),
            context.getString(R.string.option_light_meditation)
        )
    }

    fun getPairLabels(context: Activity): Array<String> {
        return arrayOf(context.getString(R.string.pair_ok), context.getString(R.string.pair_new1))
    }

    /**
     * slot_am_pm is a format string, filled once with each of two decoded arguments, so the result
     * is slot_night followed by the two formatted slots.
     */
    fun getSlotLabels(context: Activity): Array<String> {
        return arrayOf(
            context.getString(R.string.slot_night),
            context.getString(R.string.slot_am_pm, decodeString("", "")),
            context.getString(R.string.slot_am_pm, decodeString("", ""))
        )
    }

    /**
     * The volume unit labels, indexed by the [app.core.DrinkUnit] code (ml, L, US oz, UK oz).
     * With [full] the US ounce is named as such; otherwise it is the plain "oz".
     */
    fun unitNames(full: Boolean): Array<String> {
        val context = AppContextHolder.appContext
        // The ounce label is read once and used either plainly or with a literal "US " prefix; "L"
        // is a fixed literal, not a resource.
        val ounce = context.getString(R.string.unit_oz)
        return arrayOf(
            context.getString(R.string.unit_ml),
            "L",
            if (full) "US $ounce" else ounce,
            context.getString(R.string.unit_uk_oz)
        )
    }

    /** [text] with every digit (of any script) written as an ASCII digit. */
    @JvmStatic
    fun normalizeDigits(text: String): String {
        // Character.getNumericValue gives 0..9 for any Unicode decimal digit, and '0' plus that
        // Int is the ASCII digit; for example, an Arabic-Indic three becomes '3'. All other chars
        // are copied unchanged. Only single chars are tested, so digits encoded as surrogate pairs
        // are left as they are.
        val builder = StringBuilder(text.length)
        for (ch in text) {
            builder.append(if (Character.isDigit(ch)) ('0' + Character.getNumericValue(ch)) else ch)
        }
        return builder.toString()
    }
}
