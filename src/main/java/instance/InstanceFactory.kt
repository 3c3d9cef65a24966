package instance

import inject.InstanceProvider

/** Provides one value. [InstanceFactory] (value) makes one that hands [value] out. */
interface InstanceFactory : InstanceProvider {
    companion object {
        @JvmStatic
        operator fun invoke(value: Any?): InstanceFactory = object : InstanceFactory {
            override fun get(): Any? = value
        }
    }
}
