/*
 * Bridges the callback style of the credential manager to a suspended caller. The first result or
 * error resumes the continuation, and any call after that is ignored.
 */
package app.credentials.provider

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the waiting [PathProviderPlugin.getCredential] with the provider's response or error. */
class CredentialResultCallback(
    private val continuation: CancellableContinuation<Any?>,
) : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    override fun onResult(result: GetCredentialResponse) {
        // The isActive check skips a continuation that is already cancelled or resumed; resuming a
        // resumed one a second time would throw.
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onError(e: GetCredentialException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
