package time

import javax.inject.Provider

/** The wall clock: the current time in milliseconds. */
class ClockSource : Provider<Long> {
    override fun get(): Long = System.currentTimeMillis()
}
