package app.analytics

/** Marks a screen that takes part in the app's analytics (its visits are reported). */
interface AnalyticsListener
