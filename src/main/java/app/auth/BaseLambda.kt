package app.auth

import kotlin.jvm.internal.Lambda

/**
 * Base class for lambdas that take no arguments.
 */
abstract class BaseLambda protected constructor() : Lambda<Any?>(0), () -> Any?
