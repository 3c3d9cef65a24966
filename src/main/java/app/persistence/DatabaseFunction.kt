package app.persistence

/** One step run on the event store's open database; hands back what it read. */
interface DatabaseFunction {
    fun apply(database: Any?): Any?
}
