package app.drink.home

// Type of the home screen's companion object, as its compiled suspend blocks refer to it.
interface SettingsProperty
