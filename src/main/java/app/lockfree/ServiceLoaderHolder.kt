package app.lockfree

import java.util.Arrays
import java.util.ServiceConfigurationError

abstract class ServiceLoaderHolder {
    companion object {
        /**
         * Any failure building the list surfaces as ServiceConfigurationError during class
         * initialization.
         */
        @JvmField
        val SERVICES: List<p9.b_2> = try {
            Arrays.asList(p9.b_2()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }.asSequence().toList()
    }
}
