package support

/** The answer to one method call on a channel: a result, an error, or "not implemented". */
interface CallResult {
    fun success(result: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

    fun notImplemented()
}
