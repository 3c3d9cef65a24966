package app.result

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * Told the content uri that a picker screen came back with (null when nothing was picked), as
 * the result of the request ([app.handler.ResultCallback.onResult]).
 */
interface ResultCallback : app.handler.ResultCallback, ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        onResult(result)
    }
}
