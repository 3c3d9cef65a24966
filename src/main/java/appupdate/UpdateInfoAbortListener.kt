package appupdate

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener

/** Tells [listener] that no update state could be had when the store's task fails or is cancelled. */
class UpdateInfoAbortListener(private val listener: UpdateSuccessListener) : OnFailureListener, OnCanceledListener {
    override fun onFailure(e: Exception) {
        listener.onUpdateInfo(null)
    }

    override fun onCanceled() {
        listener.onUpdateInfo(null)
    }
}
