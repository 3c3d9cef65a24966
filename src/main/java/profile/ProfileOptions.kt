package profile

import android.content.Context
import brirora.waterreminder.watertrackerapp.drinkwater.R

// The choices of the profile screen that the guide offers as cards (exercise, weather), by the
// index the guide stores.

/** How often the user exercises, by [prefs.UserPrefs.exerciseFrequency]: rarely, sometimes, part of life. */
fun ProfileHelper.getExerciseFrequencies(context: Context): Array<String> = arrayOf(
    context.getString(R.string.exercise_rarely),
    context.getString(R.string.exercise_sometimes),
    context.getString(R.string.exercise_part_of_life),
)

/** The weather the user lives in, by [prefs.UserPrefs.weather]: hot, temperate, cold. */
fun ProfileHelper.getWeathers(context: Context): Array<String> = arrayOf(
    context.getString(R.string.weather_hot),
    context.getString(R.string.weather_temperate),
    context.getString(R.string.weather_cold),
)
