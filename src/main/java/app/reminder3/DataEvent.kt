package app.reminder3

/** A one-off event of the home screen's view model for its screen. */
abstract class DataEvent
