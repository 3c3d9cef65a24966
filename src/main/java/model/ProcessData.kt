package model

/** Details of one process of the app: its name, pid, importance and whether it is the main one. */
data class ProcessData(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
) {
    /** Collects the fields one by one; [build] fails when the process name is missing. */
    class Builder {
        var processName: String? = null
        var pid: Int? = null
        var importance: Int? = null
        var isDefaultProcess: Boolean? = null

        fun build(): ProcessData {
            val name = processName ?: throw IllegalStateException("Missing required properties: processName")
            return ProcessData(
                name,
                pid ?: throw IllegalStateException("Missing required properties: pid"),
                importance ?: throw IllegalStateException("Missing required properties: importance"),
                isDefaultProcess ?: throw IllegalStateException("Missing required properties: defaultProcess"),
            )
        }
    }
}
