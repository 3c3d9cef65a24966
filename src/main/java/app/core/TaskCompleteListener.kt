/*
 * Bridges a Play services Task to a suspended coroutine: onComplete resumes the stored
 * continuation in the way its key selects. Keys 0 to 2 resume a String continuation and fall back
 * to an empty string on failure. Any other key resumes a CancellableContinuation with the result,
 * the exception or a cancellation.
 */
package app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// key selects which kind of continuation is resumed with the task outcome
class TaskCompleteListener(val continuation: Any, val key: Int) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        when (key) {
            0 -> {
                // For key 0, the result is read as text, and a throw while reading it also yields
                // an empty string.
                val cont = continuation as Continuation<String>
                if (task.isSuccessful) {
                    val r = try {
                        (task.result as String?)?.toString() ?: ""
                    } catch (_: Exception) { "" }
                    cont.resume(r)
                } else {
                    cont.resume("")
                }
            }
            1 -> {
                // Keys 1 and 2 behave the same: they return the StorageMetadata generation, or an
                // empty string when the task failed or the metadata is null.
                val generation = if (task.isSuccessful) {
                    (task.result as com.google.firebase.storage.StorageMetadata?)?.generation ?: ""
                } else { "" }.also { "getFirebaseGeneration: $it" }
                (continuation as Continuation<String>).resume(generation)
            }
            2 -> {
                val generation = if (task.isSuccessful) {
                    (task.result as com.google.firebase.storage.StorageMetadata?)?.generation ?: ""
                } else { "" }.also { "getFirebaseGeneration: $it" }
                (continuation as Continuation<String>).resume(generation)
            }
            else -> {
                val cont = continuation as CancellableContinuation<Any?>
                // An exception takes priority over cancellation; otherwise the raw result, which
                // may be null, is passed on.
                task.exception?.let {
                    cont.resumeWithException(it)
                } ?: if (task.isCanceled) {
                    cont.cancel()
                } else {
                    cont.resume(task.result)
                }
            }
        }
    }
}
