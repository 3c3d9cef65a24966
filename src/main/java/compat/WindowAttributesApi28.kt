package compat

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Window attributes that need API 28. */
@RequiresApi(Build.VERSION_CODES.P)
object WindowAttributesApi28 {
    /** Lets the window draw into the display cutout on the short edges. */
    @JvmStatic
    fun configure(attrs: WindowManager.LayoutParams) {
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
