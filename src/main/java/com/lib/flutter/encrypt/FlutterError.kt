/*
 * Exception type that carries an error code, an optional message and arbitrary details.
 */
package com.lib.flutter.encrypt

class FlutterError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()
