/*
 * Builds the coroutine body of a Google sign-in: the credential manager supplies a credential,
 * only a Google ID token credential is accepted, and its token signs in to Firebase. On success
 * the platform type is saved, the event is logged and the user data sync starts. A cancelled
 * picker only logs and clears the attempt's shared LoginState; other credential errors and a
 * failed or user-less Firebase result go to LoginState.iotListener. endAttempt clears the dialog,
 * the pending sync and the holder's activity and listener.
 */
package app.login

import android.app.Activity
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.account.settings.UserDataSync
import app.auth.LoginState
import app.auth.SyncPrefs
import app.water.LoginTrigger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope

private const val TAG = "SignInJob"

/**
 * The sign-in with a Google account that [helper] stands for: asks the credential manager for
 * the account's ID token, signs in to Firebase with it and then syncs the user data. A closed
 * picker ends the attempt quietly; any other failure goes to [LoginState.iotListener].
 */
fun SignInJob(
    activity: Activity,
    request: GetCredentialRequest,
    helper: LoginTrigger
): suspend CoroutineScope.() -> Unit = {
    try {
        val response = CredentialManager.create(activity).getCredential(activity, request)
        val credential = response.credential
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            // The ID token comes from the credential's data bundle; the second argument to
            // getCredential is the access token, passed as null.
            val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
            // The listener is tied to the activity, so Tasks drops it when the activity stops and
            // it runs on the main thread.
            FirebaseAuth.getInstance()
                .signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                .addOnCompleteListener(activity, OnCompleteListener { task ->
                    if (task.isSuccessful && FirebaseAuth.getInstance().currentUser != null) {
                        onSignedIn(activity, helper)
                    } else {
                        LoginState.iotListener.onFailure(
                            task.exception ?: IllegalStateException("Auth with GOOGLE user return null")
                        )
                    }
                })
        } else {
            LoginState.iotListener.onFailure(IllegalStateException("Unexpected credential type ${credential.type}"))
        }
    } catch (e: GetCredentialCancellationException) {
        LoginState.log("Sign-in cancelled $e")
        endAttempt()
    } catch (e: GetCredentialException) {
        LoginState.iotListener.onFailure(e)
    }
}

private fun onSignedIn(activity: Activity, helper: LoginTrigger) {
    Log.i(TAG, "signed in (${helper.kind})")
    SyncPrefs.preferences().edit().putString("login_platform_type", "GOOGLE").apply()
    app.core.AnalyticsEvents.log(activity, "login_success", "")
    // Read before endAttempt, which sets userDataSync to null; read afterwards it would always
    // skip the sync.
    val sync = LoginState.userDataSync
    endAttempt()
    if (sync != null) UserDataSync.syncUserData(activity, true)
}

private fun endAttempt() {
    try {
        val dialog = LoginState.loginDialog
        // dismiss can throw once the dialog's window is gone, so the failure is printed and the
        // cleanup below still runs.
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    LoginState.loginDialog = null
    LoginState.userDataSync = null
    LoginState.holder?.let {
        it.activity = null
        it.listener = null
    }
}
