package setting

import android.view.View
import app.settings.group.NormalItem

/** A row of the settings list built by [SettingsBuilder]: a [NormalItem] under the builder's names. */
class SettingsRow(id: Int) : NormalItem(id) {
    var title: Int
        get() = titleRes
        set(value) { titleRes = value }

    var icon: Int
        get() = iconRes
        set(value) { iconRes = value }

    var trailingText: String?
        get() = rightText
        set(value) { rightText = value }

    var trailingIcon: Int
        get() = rightIconRes
        set(value) { rightIconRes = value }

    /** Widths (px) of the title and of the value; 0 to size them to their text. */
    var labelWidth = 0
    var valueWidth = 0

    /** Run instead of the list's listener when the row is clicked; null for the list's. */
    var labelInteractionScene: View.OnClickListener? = null
}
