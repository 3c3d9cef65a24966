package logging

import android.util.Log

/**
 * A log tree in the manner of Timber: each call formats its message with the arguments (and the
 * stack trace of a throwable) and writes it with a priority. The app's tree ([AppLogger]) is the
 * forest: it hands every line to the trees planted in [LogForest].
 */
open class LogTree {

    /** Writes one formatted line; the forest passes it to every planted tree. */
    open fun write(priority: Int, t: Throwable?, message: String) {
        for (tree in LogForest.trees) {
            tree.write(priority, t, message)
        }
    }

    private fun prepare(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        var text = message ?: ""
        if (text.isNotEmpty() && args.isNotEmpty()) {
            text = String.format(text, *args)
        }
        if (t != null) {
            val trace = Log.getStackTraceString(t)
            text = if (text.isEmpty()) trace else text + "\n" + trace
        }
        if (text.isEmpty()) return
        write(priority, t, text)
    }

    fun logVerbose(message: String?, vararg args: Any?) = prepare(Log.VERBOSE, null, message, args)

    fun logDebug(message: String?, vararg args: Any?) = prepare(Log.DEBUG, null, message, args)

    fun logInfo(message: String?, vararg args: Any?) = prepare(Log.INFO, null, message, args)

    fun logWarn(message: String?, vararg args: Any?) = prepare(Log.WARN, null, message, args)

    fun logThrowable(t: Throwable?, message: String?, vararg args: Any?) = prepare(Log.ERROR, t, message, args)

    fun log(message: String?, vararg args: Any?) = logDebug(message, *args)

    fun debug(message: String?, vararg args: Any?) = logDebug(message, *args)

    fun info(message: String?, vararg args: Any?) = logInfo(message, *args)

    fun warn(message: String?, vararg args: Any?) = logWarn(message, *args)

    fun error(t: Throwable?, message: String?, vararg args: Any?) = logThrowable(t, message, *args)

    fun logError(message: String?, vararg args: Any?) = logThrowable(null, message, *args)

    fun logError(t: Throwable?, message: String?, vararg args: Any?) = logThrowable(t, message, *args)

    /** An analytics-style event name, logged as info. */
    fun trackEvent(name: String?) = logInfo(name)

    fun logEvent(name: String?) = logInfo(name)

    /** Writes one line at debug priority. */
    fun write(message: String?) = logDebug(message)

    /** The tag of the next line written on this thread, as Timber's tag(); it is used once. */
    private val nextTag = ThreadLocal<String?>()

    fun setTag(tag: String?) = nextTag.set(tag)

    /** Takes the tag set for the next line on this thread, if any. */
    fun takeTag(): String? = nextTag.get().also { nextTag.remove() }

    /** Logs [throwable] with its message as an error. */
    fun report(throwable: Throwable) = logThrowable(throwable, throwable.message)
}
