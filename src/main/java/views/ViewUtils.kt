package views

/** The app's view helpers, as the notification screen imports them from here. */
typealias ViewUtils = app.view.ViewUtils
