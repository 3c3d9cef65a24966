package app.settings.group

import app.settings.row.RowItem

/** A plain settings row: an icon, a title, a value on the right and a right icon (0 for none). */
open class NormalItem(id: Int) : RowItem(id) {
    @JvmField var iconRes = 0
    @JvmField var titleRes = 0
    @JvmField var rightText: String? = null
    @JvmField var rightIconRes = 0
}
