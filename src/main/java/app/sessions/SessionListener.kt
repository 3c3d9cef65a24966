package app.sessions

/** Registered to hear about the app's sessions; kept in a set by its owner. */
interface SessionListener
