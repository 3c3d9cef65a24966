/*
 * Adapts a plain function to a LiveData Observer, with equality and hash taken from the wrapped
 * function so two wrappers around the same callback compare equal.
 */
package app.dialog

import androidx.lifecycle.Observer

class ObserverWrapper(val callback: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other != null && other is Observer<*> && other is ObserverWrapper -> {
                callback == other.callback
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int = callback.hashCode()
}
