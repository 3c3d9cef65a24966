package settingsmodel

import widget.RowStyle

/**
 * One section (card) of a settings screen's list: a [RowStyle] under the names the profile and
 * general settings screens give its lines between rows and its insets.
 */
open class SettingSection : RowStyle() {
    /** Whether lines are drawn between the rows. */
    var isVisibleLine = false

    /** Whether the lines keep the rows' side margins; false draws them across the whole card. */
    var isVisibleLineMargin = true
        set(value) {
            field = value
            dividerMarginLeft = if (value) -1 else 0
            dividerMarginRight = if (value) -1 else 0
        }

    /** The color resource of the lines between rows. */
    var lineColor: Int
        get() = dividerColor
        set(value) {
            dividerColor = value
        }

    /** Whether the section asks for space above and below its card. */
    var isShowTopInset = false
    var isShowBottomInset = false

    /** The color resource of the section's card (its background when pressed rows ripple over it). */
    var rippleColor: Int
        get() = backgroundColor
        set(value) {
            backgroundColor = value
        }
}
