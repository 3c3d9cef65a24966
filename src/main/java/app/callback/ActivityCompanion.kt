package app.callback

import logging.AppLogger
import logging.LogTree

// Type of the screens' companion objects; its own companion logs the screens' lifecycle.
interface ActivityCompanion : app.companion.ScreenCompanion {
    companion object {
        @JvmStatic
        fun getInstance(): LogTree = AppLogger.INSTANCE

        @JvmStatic
        fun log(message: String?) = AppLogger.INSTANCE.log(message)
    }
}
