package app.auth

import app.water.PayloadHolder
import app.credential.CredentialExceptionBase
import credentialrequests.ClearStateRequest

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
