package work

/** The cloud copy of the user's data changed since it was last synced, and replacing isn't allowed. */
class DataConflictException(message: String?) : Exception(message)
