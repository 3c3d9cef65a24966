package runtime

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Provider

/** Provides the executor the event transport runtime does its work on: one background thread. */
class DefaultModule : Provider<Executor> {
    override fun get(): Executor = Executors.newSingleThreadExecutor()

    companion object {
        @JvmField
        val instance = DefaultModule()
    }
}
