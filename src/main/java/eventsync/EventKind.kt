package eventsync

/** The kinds of events sent to the on-device processing service. */
enum class EventKind {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS,
}
