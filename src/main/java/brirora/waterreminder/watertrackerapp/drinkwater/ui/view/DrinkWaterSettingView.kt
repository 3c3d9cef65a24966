/*
 * Declares a frame-layout view that only subclasses can construct, with value setters and a
 * listener registration that stores nothing; OnDrinkWaterListener declares no methods.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.widget.FrameLayout
import androidx.annotation.Keep
import java.util.Objects
import android.content.Context
import app.water.AppPreferences

class DrinkWaterSettingView protected constructor(context: Context): FrameLayout(context) {

    // These setters have no view content to act on and always fail with a NullPointerException
    @Keep
    fun setCurrentType(type: Long) {
        // Both branches of the unit check end the same way, so the value of currentUnit doesn't
        // change the outcome.
        if (AppPreferences.currentUnit() == 1) {
            Objects.requireNonNull<Any>(null)
            throw NullPointerException()
        }
        Objects.requireNonNull<Any>(null)
        throw NullPointerException()
    }

    @Synchronized
    fun setProgress(f: Float) {
        Objects.requireNonNull<Any>(null)
        throw NullPointerException()
    }

    fun setWaterLevelRatio(d: Double) {
        Objects.requireNonNull<Any>(null)
        throw NullPointerException()
    }

    /**
     * The listener argument is ignored.
     */
    fun setOnDrinkWaterListener(listener: OnDrinkWaterListener) {
    }

    interface OnDrinkWaterListener
}
