package widget

/** The settings row a settings dialog writes its new value back to. */
typealias SettingsContainer = setting.SettingsRow
