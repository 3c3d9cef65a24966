package app.trace

import stacktrace.StackTraceFilter

/**
 * The last resort for a stack trace that is still too deep: keeps the top and the bottom
 * frames, half of [maxDepth] each, and drops the middle.
 */
class FallbackTraceFilter(private val maxDepth: Int = 1024) : StackTraceFilter {
    override fun filter(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= maxDepth) return stackTrace
        val head = maxDepth / 2
        val tail = maxDepth - head
        val trimmed = arrayOfNulls<StackTraceElement>(maxDepth)
        System.arraycopy(stackTrace, 0, trimmed, 0, head)
        System.arraycopy(stackTrace, stackTrace.size - tail, trimmed, head, tail)
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }
}
