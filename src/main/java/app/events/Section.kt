package app.events

/** The sections of an event as the conversions endpoint groups its fields. */
enum class Section(val rawValue: String) {
    USER_DATA("user_data"),
    APP_DATA("app_data"),
    CUSTOM_DATA("custom_data"),
    CUSTOM_EVENTS("custom_events");
}
