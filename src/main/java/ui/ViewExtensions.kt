package ui

/** The app's view helpers, as the screens that import them from here know them. */
typealias ViewExtensions = app.view.ViewUtils
