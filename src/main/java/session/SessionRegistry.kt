package session

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Lets screens watch whether the user's data must be cleared (true: show the clear-data dialog). */
class SessionRegistry {

    /** Observes [clearDataRequested] while [owner] is active. */
    fun register(owner: LifecycleOwner, observer: Observer<Boolean>) {
        clearDataRequested.observe(owner, observer)
    }

    fun unregister(observer: Observer<Boolean>) {
        clearDataRequested.removeObserver(observer)
    }

    companion object {
        @JvmField
        val clearDataRequested = MutableLiveData<Boolean>()
    }
}
