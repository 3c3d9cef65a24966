package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads font resources; null where the font cannot be had. */
object FontLoader {
    @JvmStatic
    fun getFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? = getFont(context, fontRes)
}
