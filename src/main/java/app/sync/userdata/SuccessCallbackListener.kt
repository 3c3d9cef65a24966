/*
 * Adapts a plain callback to a Firebase OnSuccessListener and passes the task result straight to
 * the callback in every mode.
 */
package app.sync.userdata

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener : OnSuccessListener<Any> {
    private val callback: (Any?) -> Unit
    private val mode: Int
    constructor(callback: (Any?) -> Unit, mode: Int) {
        this.mode = mode
        this.callback = callback
    }

    override fun onSuccess(file: Any?) {
        if (mode == 0) {
            callback(file)
        } else {
            callback(file)
        }
    }
}
