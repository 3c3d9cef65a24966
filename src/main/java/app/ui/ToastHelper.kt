package app.ui

import android.content.Context
import android.widget.Toast
import app.core.WaterUtils
import brirora.waterreminder.watertrackerapp.drinkwater.R

/** Short messages for the drink amount inputs. */
object ToastHelper {
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The input is not an amount: tells the smallest amount allowed. */
    @JvmStatic
    fun showInvalidInput(context: Context) {
        showMessage(context, context.getString(R.string.invalid_volume_too_low, WaterUtils.formatVolume(600L)))
    }
}
