/*
 * Maps an integer sound code to a raw audio resource and a playback duration, and builds five
 * display labels from string resources. getDuration and getId branch on the same codes, so one
 * code selects matching values from both.
 */
package com.android.waterplan.data

import android.app.Activity
import com.android.waterplan.R
import app.util.AppUtils

object SoundEffect {

    /**
     * Any code other than 0, 2, 3 or 4, such as 1 or -5, falls to 3. getId falls back the same
     * way.
     */
    fun getDuration(sound: Int): Long {
        return when (sound) {
            0 -> 1
            2 -> 5
            3 -> 7
            4 -> 9
            else -> 3
        }
    }

    fun getId(sound: Int): Int {
        return when (sound) {
            0 -> R.raw.sound_start
            2 -> R.raw.sound_back
            3 -> R.raw.sound_intro_aberrant
            4 -> R.raw.sound_intro_new
            else -> R.raw.sound_intro
        }
    }

    /**
     * Resource lookup needs an Activity, and the array positions run from 0 to 4.
     */
    fun names(activity: Activity): Array<String> = arrayOf(
        activity.getString(R.string.sound_effect, AppUtils.decodeString("", "")),
        activity.getString(R.string.sound_effect, AppUtils.decodeString("", "")),
        activity.getString(R.string.native_app_profile_name, AppUtils.decodeString("", "")),
        activity.getString(R.string.native_app_profile_name, AppUtils.decodeString("", "")),
        activity.getString(R.string.native_app_profile_name, AppUtils.decodeString("", "")),
    )

}
