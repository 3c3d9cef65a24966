package reminder

import logging.AppLogger

// Debug output of the reminder library.
internal fun debugLog(message: String) = AppLogger.debug(message)
