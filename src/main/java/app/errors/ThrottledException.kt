package app.errors

/** A fetch was refused because the client fetched too often; retry after [throttleEndTimeMillis]. */
class ThrottledException(val throttleEndTimeMillis: Long) :
    Exception("Fetch was throttled.")
