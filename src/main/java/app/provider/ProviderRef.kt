package app.provider

/** Hands out a value that may only become available later. */
interface ProviderRef {
    fun get(): Any?
}
