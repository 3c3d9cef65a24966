package app.provider

/** Told the provider once the value it waits for can be had. */
interface ProviderHandler {
    fun handle(provider: ProviderRef)
}
