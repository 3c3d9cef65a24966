package config

import app.settings.row.RowItem

/** A settings row that shows a setting of the app (its view reads the setting when bound). */
open class ConfigBase(id: Int) : RowItem(id)
