package app.nav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.reminder.PickerFragment
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import strings.StringDecoder

// Type of the companion objects of the screens that open others; [start] opens the main screen.
interface IntentLauncher {
    companion object {
        // Opens the main screen and tells it where the user came from.
        @JvmStatic
        fun start(activity: Activity, route: String?) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(StringDecoder.decodeString("", ""), route)
            activity.startActivity(intent)
        }

        // Creates a page of the guide's time pickers for the given mode (0-2).
        @JvmStatic
        fun createPicker(mode: Int): PickerFragment = PickerFragment().apply {
            arguments = Bundle().apply { putInt(StringDecoder.decodeString("", ""), mode) }
        }
    }
}
