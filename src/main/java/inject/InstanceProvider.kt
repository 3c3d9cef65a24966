package inject

/** Hands out an instance of what it provides each time [get] is called. */
interface InstanceProvider {
    fun get(): Any?
}
