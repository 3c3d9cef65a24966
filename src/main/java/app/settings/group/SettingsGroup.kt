package app.settings.group

import widget.RowStyle

/** A section of the settings list, with the padding above and below its rows. */
class SettingsGroup : RowStyle() {
    @JvmField var paddingTop = 0
    @JvmField var paddingBottom = 0
}
