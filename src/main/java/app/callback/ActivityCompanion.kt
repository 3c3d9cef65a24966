package app.callback

import app.bridge.MultiHandler
import logging.AppLogger

// Type of the screens' companion objects; its own companion logs the screens' lifecycle.
interface ActivityCompanion {
    companion object {
        @JvmStatic
        fun getInstance(): MultiHandler = AppLogger.INSTANCE

        @JvmStatic
        fun log(message: String?) = AppLogger.INSTANCE.log(message)
    }
}
