package app.handler

/** Names one run of a piece of work: the id of its work spec and the generation of that spec. */
data class WorkId(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int
)
