package app.main

// Type of the main screen's companion object, as the ad callbacks refer to it.
interface MainActivityCompanion
