package app.config

import org.json.JSONObject
import java.util.Date

/** One set of fetched config values and the time they were fetched. */
class ConfigValues(val configs: JSONObject, val fetchTime: Date) {
    companion object {
        /** A stored config value as the app uses it: hidden text is handed back as given. */
        @JvmStatic
        fun decodeValue(value: String): String = value
    }
}
