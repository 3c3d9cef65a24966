package runtime

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import inject.InstanceProvider

/** Provides the executor the event transport runtime does its work on: one background thread. */
class DefaultModule : InstanceProvider {
    override fun get(): Executor = Executors.newSingleThreadExecutor()

    companion object {
        @JvmField
        val instance = DefaultModule()
    }
}
