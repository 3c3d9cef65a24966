/*
 * Static entry points to one LogTree. Each method forwards to the matching level method of
 * INSTANCE: log and debug write at debug, verbose and logVerbose at verbose, info at info, warn
 * and logWarn at warn, and every error and logError form at error. Formatting, stack traces and
 * the hand-off happen in LogTree.
 */
package logging;

/**
 * The app's log: one forest handler that forwards every call to the planted trees. The fields are
 * the names the callers know it by; all of them are the same handler.
 */
public final class AppLogger {
    /**
     * Assigned first during class initialisation, so the fields below, which are set in textual
     * order, all receive this object and are never null.
     */
    public static final LogTree INSTANCE = new LogTree();
    public static final LogTree instance = INSTANCE;
    public static final LogTree logger = INSTANCE;
    public static final LogTree handler = INSTANCE;
    public static final LogTree log = INSTANCE;
    public static final LogTree tree = INSTANCE;

    private AppLogger() {
    }

    /**
     * The args are applied with String.format only when the message is non-empty and args were
     * given.
     */
    public static void log(String message, Object... args) {
        INSTANCE.logDebug(message, args);
    }

    public static void verbose(String message, Object... args) {
        INSTANCE.logVerbose(message, args);
    }

    public static void logVerbose(String message, Object... args) {
        INSTANCE.logVerbose(message, args);
    }

    public static void debug(String message, Object... args) {
        INSTANCE.logDebug(message, args);
    }

    public static void info(String message, Object... args) {
        INSTANCE.logInfo(message, args);
    }

    public static void warn(String message, Object... args) {
        INSTANCE.logWarn(message, args);
    }

    public static void logWarn(String message, Object... args) {
        INSTANCE.logWarn(message, args);
    }

    /**
     * With no message, the written text is the throwable's stack trace alone.
     */
    public static void error(Throwable t) {
        INSTANCE.logThrowable(t, null);
    }

    public static void error(Throwable t, String message, Object... args) {
        INSTANCE.logThrowable(t, message, args);
    }

    /**
     * No throwable is passed, so the line holds only the formatted message at error priority; an
     * empty message writes nothing.
     */
    public static void logError(String message, Object... args) {
        INSTANCE.logThrowable(null, message, args);
    }

    public static void logError(Throwable t, String message, Object... args) {
        INSTANCE.logThrowable(t, message, args);
    }
}
