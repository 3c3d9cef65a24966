package instance

import javax.inject.Provider

/** Provides one value. [InstanceFactory] (value) makes one that hands [value] out. */
interface InstanceFactory : Provider<Any?> {
    companion object {
        @JvmStatic
        operator fun invoke(value: Any?): InstanceFactory = object : InstanceFactory {
            override fun get(): Any? = value
        }
    }
}
