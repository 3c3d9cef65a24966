package setting

import widget.RowStyle

/** Builds a section of the settings list: its rows, paddings and divider colors. */
class SettingsBuilder : RowStyle() {
    /** Side padding of the rows, px. */
    var horizontalPadding: Int
        get() = itemPadding
        set(value) { itemPadding = value }

    /** Padding above and below the section, px. */
    var verticalPadding = 0

    /** Divider colors (color resources) at the two ends of the dividers. */
    var leftLineColor: Int
        get() = dividerColor
        set(value) { dividerColor = value }

    var rightLineColor: Int
        get() = dividerColor
        set(value) { dividerColor = value }
}
