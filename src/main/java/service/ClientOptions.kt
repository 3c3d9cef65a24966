package service

/** Options a [ServiceClient] is built with: the tag its requests are marked with. */
interface ClientOptions {
    fun tag(): String
}
