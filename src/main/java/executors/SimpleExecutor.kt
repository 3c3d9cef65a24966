package executors

import java.util.concurrent.Executor

/** Runs each task at once, on the thread that hands it over (the provider's own thread answers). */
class SimpleExecutor(private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
