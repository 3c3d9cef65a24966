package appupdate

/** The app-update helpers, under the name some callers use. */
typealias AppUpdaterUtils = AppUpdater
