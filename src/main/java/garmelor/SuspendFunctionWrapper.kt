/*
 * Calls a suspending function with one argument and returns its result.
 */
package garmelor

suspend fun wrapSuspend(function: suspend (Any?) -> Any?, arg: Any?): Any? {
    return function.invoke(arg)
}
