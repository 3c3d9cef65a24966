package time

import inject.InstanceProvider

/** The wall clock: the current time in milliseconds. */
class ClockSource : InstanceProvider {
    override fun get(): Long = System.currentTimeMillis()
}
