package app.errors

/** The config server answered [httpStatusCode]; [code] is the error kind reported with it. */
class ServerException(
    val httpStatusCode: Int,
    message: String?,
    val code: Int,
) : Exception(message)
