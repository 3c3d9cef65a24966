package app.events

/** The fields of a custom event that the conversions endpoint takes over by name. */
enum class CustomEventField(val rawValue: String) {
    VALUE_TO_SUM("_valueToSum"),
    EVENT_TIME("_logTime"),
    EVENT_NAME("_eventName");
}
