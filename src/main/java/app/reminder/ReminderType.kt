package app.reminder

/** A kind of reminder the debug screen can switch on and off, known by its [name]. */
interface ReminderType {
    val name: String
}
