package app.settings.group

import android.graphics.Typeface
import app.settings.row.RowItem

/** The title row over a section of the settings list. */
class TitleItem(id: Int) : RowItem(id) {
    @JvmField var title: String? = null
    /** The text size in px; 0 for the default. */
    @JvmField var textSize = 0
    @JvmField var typeface: Typeface? = null
}
