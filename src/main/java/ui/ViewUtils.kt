package ui

/** The app's view helpers, as the settings screen imports them from here. */
typealias ViewUtils = app.view.ViewUtils
