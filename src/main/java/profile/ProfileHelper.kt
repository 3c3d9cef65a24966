package profile

import android.app.Activity
import com.android.waterplan.data.SoundEffect

/** Option lists of the profile and sound screens. */
object ProfileHelper {
    /** The reminder sounds: resource name of each sound to its shown name, in the order they are offered. */
    @JvmStatic
    fun getSoundEffects(activity: Activity): LinkedHashMap<String, String> {
        val names = SoundEffect.names(activity)
        val sounds = LinkedHashMap<String, String>()
        for (index in names.indices) {
            val key = activity.resources.getResourceEntryName(SoundEffect.getId(index))
            sounds[key] = names[index]
        }
        return sounds
    }

    /** The genders, by the value [prefs.UserPrefs.gender] stores: male, female, other. */
    @JvmStatic
    fun getGenders(activity: Activity): Array<String> = prefs.SettingOptions.genderOptions(activity)

    /** Computes the daily goal recommended for the profile and keeps it as the recommended goal. */
    @JvmStatic
    fun updateRecommendGoal() {
        app.water.WaterHelper.calculateWaterGoal()
    }
}
