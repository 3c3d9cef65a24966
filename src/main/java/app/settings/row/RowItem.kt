package app.settings.row

import android.graphics.Typeface

/**
 * One row of a settings list: [id] names the row (and becomes its view's id). The text and size
 * fields are the row's own look; left unset (0 for sizes, -1 for colors and dimensions) they are
 * filled in from its section when the list is built.
 */
open class RowItem(@JvmField val id: Int) {
    @JvmField var titleSize = 0
    @JvmField var titleColor = -1
    @JvmField var titleStyle: Typeface? = null
    @JvmField var subTitleSize = 0
    @JvmField var subTitleColor = -1
    @JvmField var subTitleStyle: Typeface? = null
    @JvmField var rightTextSize = 0
    @JvmField var rightTextColor = -1
    @JvmField var rightTextStyle: Typeface? = null
    @JvmField var rightIconSize = -1
    @JvmField var itemPadding = -1
    @JvmField var itemHeight = -1
}
