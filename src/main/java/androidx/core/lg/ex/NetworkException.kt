/*
 * Exception for network failures, with a default message when none is given.
 */
package androidx.core.lg.ex

class NetworkException(
  message: String? = "login network error"
) : Exception(message)
