package work

/** Marks one start of the work with id [workSpecId]; the same token stops it. */
data class WorkToken(val workSpecId: String)
