package app.font

import android.content.Context
import android.graphics.Typeface
import fonts.FontLoader

object FontResolver {
    /** The font resource fontRes, null where it cannot be had. */
    @JvmStatic
    fun resolve(context: Context, fontRes: Int): Typeface? = FontLoader.getFont(context, fontRes)
}
