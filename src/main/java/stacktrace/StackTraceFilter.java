/*
 * Declares one operation that maps a stack-trace array to another array.
 */
package stacktrace;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
