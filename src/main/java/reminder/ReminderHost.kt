package reminder

/** A screen that hosts the reminder settings and is told when a reminder changes. */
interface ReminderHost
