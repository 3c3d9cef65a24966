/*
 * Builds and caches the catalogue of health insights shown in five categories, and prepares an
 * insight's text for its detail screen. Each insight has an id whose hundreds digit is its
 * category number, counted from 1, and whose remainder is its position, counted from 1. Several
 * maps look up its title, icon, type code and description by that id, and lists hold per-category
 * colors. loadInsights turns these tables into per-category lists of InsightBean and keeps them in
 * shared mutable lists until a refresh is requested. parseDetailSections and processText work on
 * raw insight text: one splits it into titled sections, the other rewrites marker strings.
 */
package app.water

import language.Languages
import app.util.AppUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity

object InsightData {

    /**
     * One inner list per category, in category order, filled by loadInsights and returned by it as
     * the cached result.
     */
    @JvmField
    val groupedData = ArrayList<ArrayList<InsightBean>>()

    /**
     * The same InsightBean objects as groupedData, flattened into one list in display order; after
     * a full build it holds 9+5+5+6+6 = 31 items.
     */
    @JvmField
    val data = ArrayList<InsightBean>()

    /**
     * Title string resources of the five categories; position i is category number i+1, the
     * hundreds digit of its insight ids.
     */
    @JvmField
    val categories = listOf(
        R.string.analyze_report_on_health, R.string.longevity_advice,
        R.string.fitness_advice, R.string.longevity_by_habits, R.string.fitness_diet
    )

    /**
     * How many insights each category has, parallel to categories; loadInsights generates ids
     * 1..count within each hundred, so these counts must match the keys of the maps below.
     */
    @JvmField
    val categoryCounts = listOf(9, 5, 5, 6, 6)

    /**
     * Insight id to title string. withDefault only changes getValue, which then returns the
     * lifestyle title for an unknown id instead of throwing; plain get or [] still returns null.
     */
    @JvmField
    val titles = mapOf(
     Pair(101, R.string.health_report_lifestyle), Pair(102, R.string.health_report_drinking),
        Pair(103, R.string.health_report_bmi), Pair(104, R.string.health_report_water_intake),
         Pair(105, R.string.health_report_activity), Pair(106, R.string.health_report_sleep),
    Pair(107, R.string.health_report_reminder), Pair(108, R.string.health_report_weather),
    Pair(109, R.string.health_report_seasonal), Pair(201, R.string.longevity_sleep_sync_best_anti_aging),
    Pair(202, R.string.longevity_the_real_takeaway), Pair(203, R.string.longevity_how_much_sleep_do_we_really_need_to_live_longer),
    Pair(204, R.string.longevity_what_short_video_fatigue_syndrome_is_really_about),
     Pair(205, R.string.longevity_clarifying_the_research_on_sleep_and_health),
    Pair(301, R.string.fitness_hiitopperating_support_for_visceral_fat_and_skeletal_muscle),
    Pair(302, R.string.fitness_yoga_as_proven_by_real_case_data),
    Pair(303, R.string.fitness_running_as_proven_by_the_china_marathon_2025_report),
     Pair(304, R.string.fitness_swimming_a_systematic_review_and_meta_analysis_based_on_16_randomized_controlled_trials),
     Pair(305, R.string.fitness_coffee_mode_and_supplement_support_up_your_metabolism),
     Pair(401,
            R.string.longevity_diet_ultra_processed_foods),
        Pair(402,
            R.string.longevity_diet_dairy),
        Pair(403,
             R.string.longevity_diet_red_meat),
        Pair(404,
            R.string.longevity_diet_fruits),
        Pair(405,
            R.string.longevity_diet_nuts),
        Pair(406,
            R.string.longevity_diet_saturated_fat),
         Pair(501,
            R.string.fitness_diet_3_speeding_up_metabolism),
        Pair(502,
            R.string.fitness_diet_4_why_calorie_counting_is_important),
        Pair(503,
            R.string.fitness_diet_5_the_foods_that_are_most_likely_to_make_you_fat),
        Pair(504,
            R.string.fitness_diet_6_intuitive_eating),
        Pair(505,
            R.string.fitness_diet_1_the_best_source_of_protein),
        Pair(506,
            R.string.fitness_diet_2_plant_foods_that_are_more_nutritious_than_animal_foods)
    ).withDefault { R.string.health_report_lifestyle }

    /**
     * Insight id to icon drawable, keyed like titles; getValue falls back to the lifestyle icon
     * for ids not listed.
     */
    @JvmField
    val icons = mapOf(
        Pair(101, R.drawable.ic_book_health_report_lifestyle), Pair(102, R.drawable.ic_book_health_report_drinking),
        Pair(103, R.drawable.ic_book_health_report_bmi),
        Pair(104, R.drawable.ic_book_health_report_water_intake), Pair(105, R.drawable.ic_book_health_report_activity), Pair(106, R.drawable.ic_book_health_report_sleep), Pair(107, R.drawable.ic_book_health_report_reminder), Pair(108, R.drawable.ic_book_health_report_weather),
        Pair(109, R.drawable.ic_book_health_report_seasonal), Pair(201, R.drawable.ic_book_longevity_sleep_sync_best_anti_aging),
        Pair(202, R.drawable.ic_book_longevity_the_real_takeaway),
        Pair(203, R.drawable.ic_book_longevity_how_much_sleep_do_we_really_need_to_live_longer),
        Pair(204, R.drawable.ic_book_longevity_what_short_video_fatigue_syndrome_is_really_about),
        Pair(205, R.drawable.ic_book_longevity_clarifying_the_research_on_sleep_and_health),
        Pair(301, R.drawable.ic_book_fitness_hiitopperating_support_for_visceral_fat_skeletal_muscle), Pair(302, R.drawable.ic_book_fitness_yoga_as_proven_by_real_case_data),
        Pair(303, R.drawable.ic_book_fitness_running_as_proven_by_the_china_marathon_2025_report),
        Pair(304, R.drawable.ic_book_fitness_swimming_a_systematic_review_and_meta_analysis_based_on_16_rcts),
        Pair(305, R.drawable.ic_book_fitness_how_to_speed_up_your_metabolismcoffee_yoga_and_supplement_support),
        Pair(401, R.drawable.ic_book_longevity_diet_ultra_processed_foods),
        Pair(402, R.drawable.ic_book_longevity_diet_dairy),
        Pair(403, R.drawable.ic_book_longevity_diet_red_meat),
        Pair(404, R.drawable.ic_book_longevity_diet_fruits),
        Pair(405, R.drawable.ic_book_longevity_diet_nuts),
        Pair(406, R.drawable.ic_book_longevity_diet_saturated_fat),

     Pair(501, R.drawable.ic_book_fitness_diet_3_speeding_up_metabolism),
        Pair(
            502,
            R.drawable.ic_book_fitness_diet_4_why_calorie_counting_is_important
        ),
        Pair(
            503,
            R.drawable.ic_book_fitness_diet_5_the_foods_that_are_most_likely_to_make_you_fat
        ),
        Pair(
            504,
            R.drawable.ic_book_fitness_diet_6_intuitive_eating
        ),
        Pair(
            505,
            R.drawable.ic_book_fitness_diet_1_the_best_source_of_protein
        ),
        Pair(
            506,
            R.drawable.ic_book_fitness_diet_2_plant_foods_that_are_more_nutritious_than_animal_foods
        )
    ).withDefault { R.drawable.ic_book_health_report_lifestyle }

    /**
     * Insight id to an integer type code; getValue on an unknown id yields 2, the same code as id
     * 101.
     */
    @JvmField
    val types = mapOf(Pair(101, 2),
        Pair(102, 0),
        Pair(103, 3),
        Pair(104, 5),
        Pair(105, 1),
        Pair(106, 4), Pair(107, 28),
        Pair(108, 29), Pair(109, 30), Pair(201, 22), Pair(202, 19),
        Pair(203, 21),
        Pair(204, 18),
        Pair(205, 20),
        Pair(301, 23), Pair(302, 25), Pair(303, 27), Pair(304, 24),
         Pair(305, 26), Pair(401, 7), Pair(402, 6), Pair(403, 11),
     Pair(404, 8), Pair(405, 9), Pair(406, 10), Pair(501, 12),
        Pair(502, 14), Pair(503, 15), Pair(504, 17),
        Pair(505, 16),
        Pair(506, 13)).withDefault { 2 }

    /**
     * Insight id to description string, keyed like titles; getValue falls back to the lifestyle
     * description.
     */
    @JvmField
    val descResIds = mapOf(
        Pair(101, R.string.health_report_lifestyle_desc), Pair(102, R.string.health_report_drinking_desc),
        Pair(103, R.string.health_report_bmi_desc), Pair(104, R.string.health_report_water_intake_desc),
        Pair(105, R.string.health_report_activity_desc), Pair(106, R.string.health_report_sleep_desc),
        Pair(107, R.string.health_report_reminder_desc), Pair(108, R.string.health_report_weather_desc),
        Pair(109, R.string.health_report_seasonal_desc),
        Pair(201, R.string.the_longevity_promise_of_mindfulness_meditation_explained),
        Pair(202, R.string.what_role_does_mindfulness_meditation_play_in_slowing_aging),
        Pair(203, R.string.how_do_you_really_reduce_stress_with_mindfulness_meditation),
        Pair(204, R.string.a_0_years_longevity_study_points_to_the_top_lifestyle_foods_to_age_slowly),
        Pair(205, R.string.the_7_best_longevity_exercises_you_can_do_right_now),
        Pair(301, R.string.hiitopperating_support_for_visceral_fat_and_skeletal_muscle),
        Pair(302, R.string.yoga_as_proven_by_real_case_data),
        Pair(303, R.string.a_04_year_old_professional_runner_clocks_2_hours_10_minutes_and_20_seconds_at_the_berlin_marathon), Pair(304, R.string.swimming_a_systematic_review_and_meta_analysis_based_on_16_rcts),
        Pair(305, R.string.a_0_year_old_tells_men_eat_3_bowls_of_rice_a_day_what_happened), Pair(401,
            R.string.longevity_diet_ultra_processed_foods_desc), Pair(402,
            R.string.longevity_diet_dairy_desc), Pair(403,
            R.string.longevity_diet_red_meat_desc), Pair(404,
            R.string.longevity_diet_fruits_desc), Pair(405,
            R.string.longevity_diet_nuts_desc), Pair(406,
            R.string.longevity_diet_saturated_fat_desc), Pair(501,
            R.string.fitness_diet_3_speeding_up_metabolism_desc), Pair(502,
            R.string.fitness_diet_4_why_calorie_counting_is_important_desc), Pair(503,
            R.string.fitness_diet_5_the_foods_that_are_most_likely_to_make_you_fat_desc), Pair(504,
            R.string.fitness_diet_6_intuitive_eating_desc), Pair(505,
            R.string.fitness_diet_1_the_best_source_of_protein_desc),
        Pair(506,
            R.string.fitness_diet_2_plant_foods_that_are_more_nutritious_than_animal_foods_desc)
    ).withDefault { R.string.health_report_lifestyle_desc }

    /**
     * Five colors, one per category; indexed by category, so the size must stay equal to the
     * number of categories.
     */
    @JvmField
    val colorExplore = listOf(
        R.color.book_explore,
        R.color.fitness_diet_1, R.color.fitness_diet_2, R.color.fitness_diet_3, R.color.fitness_diet_4
    )

    /**
     * Five colors, one per category, read through secondaryColors.
     */
    @JvmField
    val colorLongevity = listOf(
        R.color.longevity_diet_1, R.color.longevity_diet_2, R.color.longevity_diet_3, R.color.longevity_diet_4, R.color.longevity_diet_5
    )

    /**
     * Five colors, one per category, read through tertiaryColors.
     */
    @JvmField
    val colorReminder = listOf(
        R.color.reminder_diet_1, R.color.reminder_diet_2, R.color.reminder_diet_3, R.color.reminder_diet_4, R.color.reminder_diet_5
    )

    /**
     * Five colors, one per category, read through accentColors.
     */
    @JvmField
    val colorAwareness = listOf(
        R.color.drink_diet_1, R.color.drink_diet_2, R.color.drink_diet_3, R.color.drink_diet_4, R.color.drink_diet_5
    )

    /**
     * Five colors, one per category, read through neutralColorIds.
     */
    @JvmField
    val colorHealthScore = listOf(
        R.color.health_diet_1, R.color.health_diet_2, R.color.health_diet_3, R.color.health_diet_4, R.color.health_diet_5
    )

    // The five color lists above, by the part of an insight's screens they paint; each is read
    // by the insight's category (InsightBean.cId).
    /** Card backgrounds and buttons. */
    @JvmField
    val primaryColors = colorExplore

    /** Icon backgrounds. */
    @JvmField
    val secondaryColors = colorLongevity

    /** Titles, labels and tinted icons. */
    @JvmField
    val tertiaryColors = colorReminder

    /** The detail screen's top bar. */
    @JvmField
    val accentColors = colorAwareness

    /** The texts on the result cards. */
    @JvmField
    val neutralColorIds = colorHealthScore

    /** The result cards' headers and buttons: the category's card color. */
    @JvmField
    val insightCardResIds = primaryColors

    /** The category titles, in category order (the Java callers' name for [categories]). */
    @JvmField
    val categoryTitles = categories

    /**
     * Returns the grouped insights, building them only when the cache is empty or isRefresh is
     * true. Callers get the shared groupedData list itself, not a copy, so later refreshes clear
     * and refill the list they hold.
     */
    @JvmStatic
    fun loadInsights(isRefresh: Boolean): ArrayList<ArrayList<InsightBean>> {
        // Aliases to the shared lists, so clearing or filling these changes data and groupedData
        // directly.
        val temp = data
        val groupedTemp = groupedData
        // A refresh empties both lists so they are rebuilt from scratch rather than appended to.
        if (isRefresh) {
            groupedTemp.clear()
            temp.clear()
        }

        // Cache hit: the lists were built earlier and no refresh was asked for.
        if (groupedTemp.isNotEmpty()) {
            return groupedTemp
        }
        // Category number counted from 1; it is incremented before use, so the first pass reads
        // categoryCounts[0].
        var groupPosition = 0
        for (item in categories) {
            groupPosition++
            val list = ArrayList<InsightBean>()
            // The loop variable item is not read; only the position of the category matters here.
            val count = categoryCounts[groupPosition - 1]
            for (j in 0 until count) {
                // Slot id within the category, e.g. the fifth slot of category 3 is 3*100 + 4 + 1
                // = 305.
                val id = groupPosition * 100 + j + 1
                // Display order: maps the slot in a category to the insight id shown there
                val index = when (id) {
                    // Within each category the values are a reordering of that category's own ids,
                    // with each one used once, so every insight appears exactly once. For example,
                    // slot 101 shows insight 102 and slot 106 shows insight 101. A slot id not
                    // listed here gives -1, whose lookups fall to the maps' defaults.
                    101 -> 102
                    102 -> 107
                    103 -> 104
                    104 -> 103
                    105 -> 108
                    106 -> 101
                    107 -> 105
                    108 -> 106
                    109 -> 109
                    201 -> 201
                    202 -> 202
                    203 -> 205
                    204 -> 204
                    205 -> 203
                    301 -> 302
                    302 -> 305
                    303 -> 303
                    304 -> 301
                    305 -> 304
                    401 -> 404
                    402 -> 403
                    403 -> 401
                    404 -> 402
                    405 -> 405
                    406 -> 406
                    501 -> 503
                    502 -> 505
                    503 -> 506
                    504 -> 504
                    505 -> 502
                    506 -> 501
                    else -> -1
                }

                // Resolves the title through the app-wide context, so the string is fixed in
                // whatever locale is active at build time and stays cached until a refresh.
                val text = app.prefs.AppContextHolder.appContext.getString(titles.getValue(index))
                // Zero-based category index, matching the positions in categories and the color
                // lists.
                val parentPos = groupPosition - 1
                val icon = icons.getValue(index)
                // The bean records the category index and the displayed insight id, not the slot
                // id, so later lookups by its id reach that insight's title, icon, type and
                // description.
                list.add(InsightBean(parentPos, index, text, icon))


            }
            // The category list goes into the grouped result, and the same beans are appended to
            // the flat list in the same order.
            groupedTemp.add(list)
            temp.addAll(list)
        }

        return groupedTemp
    }

    /**
     * Splits an insight's text into (heading, body) pairs, using blank lines as separators. The
     * first block always becomes a section headed by the title of id. A later block that contains
     * the marker from AppUtils.decodeString only sets the heading for the next body block, and the
     * heading is cleared after that body is used. Example: "A\nB\n\nC", where C holds no marker,
     * gives (title, "A\n\nB"), ("", "C") and the closing ("", "").
     */
    @JvmStatic
    fun parseDetailSections(activity: InsightDetailActivity, id: Int, text: String): ArrayList<Pair<String, String>> {
        // Splitting on exactly "\n\n" means three or more newlines leave a block that starts with
        // "\n", and empty text still yields one block.
        val split = text.split("\n\n")
        val sections = ArrayList<Pair<String, String>>()
        var index = 0
        var title = ""
        for (s in split) {
            // The post-increment makes only the very first block take this branch.
            if (index++ == 0) {
                val titleRes = titles.getValue(id)
                // Each single line break inside a block is doubled, so lines show with a blank
                // line between them.
                val ss = s.replace("\n", "\n\n")
                sections.add(Pair(activity.getString(titleRes), ss))
                continue
            }
            // If two marker blocks come in a row, the second heading replaces the first before any
            // body uses it.
            if (s.contains(AppUtils.decodeString("", ""))) {
                // The heading is the block with the marker removed and outer whitespace trimmed.
                title = s.replace(AppUtils.decodeString("", ""), "").trim().toString()
            } else {
                val ss = s.replace("\n", "\n\n")
                sections.add(Pair(title, ss))
                title = ""
            }
        }
        // Every result ends with an empty pair, added after all real sections.
        sections.add(Pair("", ""))
        return sections

    }

    /**
     * Rewrites insight text with chained replacements of marker strings from
     * AppUtils.decodeString, each applied to the result of the one before. The first two run only
     * when the current locale's language code contains one of two decoded strings. The last two
     * run for every locale, and the final one turns its marker into a line break.
     */
    @JvmStatic
    fun processText(text: String): String {
        // A local copy, because the locale-specific replacements are applied only conditionally.
        var processText = text
        if (Languages.currentLocale.language.contains(AppUtils.decodeString("", ""))
            || Languages.currentLocale.language.contains(AppUtils.decodeString("", ""))
        ) {
            // Only reached under the locale check above, so text in other languages keeps these
            // substrings.
            processText = processText.replace(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
            processText = processText.replace(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
        }
        // Applied in all locales, after any locale-specific replacements, so it sees their output.
        val result = processText.replace(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
        // Runs last, so the line breaks it inserts are not touched by the earlier replacements.
        return result.replace(AppUtils.decodeString("", ""), "\n")
    }

    /** The insight types by insight id (see [types]). */
    val insightTypes: Map<Int, Int>
        get() = types

    /** An insight's text as the detail screen shows it (see [processText]). */
    @JvmStatic
    fun normalizeText(text: String): String = processText(text)
}
