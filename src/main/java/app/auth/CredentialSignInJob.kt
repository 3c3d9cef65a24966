package app.auth

import analytics.EventLogger
import android.app.Activity
import app.credentials.provider.PathProviderPlugin
import app.util.AppUtils
import app.water.PayloadHolder
import credentialerrors.CanceledCredentialException
import app.credential.CredentialExceptionBase
import androidx.credentials.GetCredentialRequest as CredentialRequest

/**
 * Background job for signing in with credentials.
 *
 * Requests a credential and hands the response to the callback holder.
 *
 * @param activity The current activity that initiated the sign-in
 * @param credentialHandler The credential request to send
 * @param authCallback Holder that receives the credential response
 */
class CredentialSignInJob(
	val activity: Activity,
	val credentialHandler: CredentialRequest,
	val authCallback: PayloadHolder
) {

	/**
	 * Requests a credential when a credential manager is set and passes the response,
	 * or null without a manager, to the callback holder. A cancelled request closes the
	 * login dialog and resets the login state; any other credential error goes to the
	 * login listener.
	 */
	suspend fun run() {
		try {
			val instance = PayloadHolder.credentialManager
			// Attempts to retrieve an available credential from the device
			val credential = if (instance == null) {
				null
			} else {
				PathProviderPlugin.getCredential(activity, credentialHandler)
			}
			PayloadHolder.onCredentialResponse(authCallback, credential)
		} catch (e: CredentialExceptionBase) {
			LoginState.log("Failed to get credential $e")
			if (e is CanceledCredentialException) {
				if (LoginState.userDataSync != null) {
					EventLogger.getInstance().record(AppUtils.decodeString("", ""), false)
				}
				try {
					val dialog = LoginState.loginDialog
					if (dialog != null && dialog.isShowing()) {
						LoginState.loginDialog?.dismiss()
						LoginState.loginDialog = null
					}
				} catch (ex: Exception) {
					ex.printStackTrace()
				}

				LoginState.userDataSync = null
				LoginState.holder?.let {
					it.activity = null
					it.listener = null
				}
			} else {
				LoginState.iotListener.onFailure(e)
			}
		}
	}
}
