/*
 * Every way of finishing (set, setException, cancel and the listener that setFuture adds) goes
 * through complete. complete stores the outcome under lock, wakes callers blocked in get, and
 * hands the queued listeners to their executors. Both get methods wait on that same lock until
 * done. report then turns the stored outcome into a value, an ExecutionException or a
 * CancellationException.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * A future that is completed from outside: with a value, a failure, another future's outcome,
 * or by cancelling. [value] is null while pending, then the value, a [Failure] or a [CancelledState].
 */
class ResultFuture<V> : ListenableFuture<V> {
    private class Failure(val exception: Throwable)

    private val lock = Object()
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    @Volatile
    var value: Any? = null
        private set

    @Volatile
    private var done = false

    /**
     * Only the first call stores its result and returns true; later calls return false and change
     * nothing. Listeners are copied and cleared inside the lock but executed after it, so none
     * runs while the lock is held.
     */
    private fun complete(result: Any?): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(lock) {
            if (done) return false
            value = result
            done = true
            lock.notifyAll()
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        for ((runnable, executor) in toRun) executor.execute(runnable)
        return true
    }

    fun set(result: V?): Boolean = complete(result)

    fun setException(throwable: Throwable): Boolean = complete(Failure(throwable))

    /** Completes this future with [future]'s outcome once that is done. */
    fun setFuture(future: ListenableFuture<out V>?): Boolean {
        // A null source fails this future with a NullPointerException instead of throwing to the
        // caller.
        if (future == null) return setException(NullPointerException("future"))
        if (isDone) return false
        // The listener runs on the thread that completes the source. A cancelled source cancels
        // this future without interrupting, and a failed get is unwrapped to the
        // ExecutionException's cause when it has one.
        future.addListener({
            if (future.isCancelled) {
                cancel(false)
            } else {
                try {
                    set(future.get())
                } catch (e: ExecutionException) {
                    setException(e.cause ?: e)
                } catch (e: Throwable) {
                    setException(e)
                }
            }
        }, Executor { it.run() })
        return true
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        complete(CancelledState(mayInterruptIfRunning, null))

    override fun isCancelled(): Boolean = value is CancelledState

    override fun isDone(): Boolean = done

    @Suppress("UNCHECKED_CAST")
    private fun report(): V {
        val result = value
        if (result is CancelledState) throw CancellationException("Task was cancelled.").apply { initCause(result.cause) }
        if (result is Failure) throw ExecutionException(result.exception)
        return result as V
    }

    override fun get(): V {
        synchronized(lock) {
            while (!done) lock.wait()
        }
        return report()
    }

    override fun get(timeout: Long, unit: TimeUnit): V {
        // The deadline is fixed once, so each wakeup waits only for what is left: a 2 s timeout
        // woken after 0.5 s waits about 1.5 s more.
        val deadline = System.nanoTime() + unit.toNanos(timeout)
        synchronized(lock) {
            while (!done) {
                val left = deadline - System.nanoTime()
                if (left <= 0) throw TimeoutException()
                TimeUnit.NANOSECONDS.timedWait(lock, left)
            }
        }
        return report()
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        synchronized(lock) {
            if (!done) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }
}
