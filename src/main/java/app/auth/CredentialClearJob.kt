package app.auth

import app.water.PayloadHolder
import androidx.credentials.exceptions.ClearCredentialException as CredentialExceptionBase
import androidx.credentials.ClearCredentialStateRequest as ClearStateRequest

/**
 * Background job for clearing credential state.
 *
 * @param credentialHandler The clear request to send
 */
class CredentialClearJob(val credentialHandler: ClearStateRequest) {

	/**
	 * Sends the clear request when a credential manager is set.
	 * A credential exception is logged and not re-thrown.
	 */
	suspend fun run() {
		try {
			val instance = PayloadHolder.credentialManager
			// Clears the stored credential state
			if (instance != null) {
				instance.clearCredentialState(credentialHandler)
			}
		} catch (e: CredentialExceptionBase) {
			LoginState.log("Failed to clear credential state $e")
		}
	}
}
