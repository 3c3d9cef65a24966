package callbacks

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes a waiting clear of the credential state when the provider has cleared it, or failed to. */
class ResultCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int,
) : CredentialManagerCallback<Void?, ClearCredentialException> {
    override fun onResult(result: Void?) {
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onError(e: ClearCredentialException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
