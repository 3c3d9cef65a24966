package settingshelper

import settingsmodel.SettingItem
import settingsmodel.SettingSection

/** Builds a settings section row by row. */
object SectionHelper {
    /** Adds [item] to [section] and returns the next row, with the id [nextId], still to be filled in and added. */
    @JvmStatic
    fun appendItem(section: SettingSection, item: SettingItem, nextId: Int): SettingItem {
        section.addItem(item)
        return SettingItem(nextId)
    }

    /** [appendItem] under the profile screen's name. */
    @JvmStatic
    fun append(section: SettingSection, item: SettingItem, nextId: Int): SettingItem = appendItem(section, item, nextId)
}
