package app.water

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.internal.NativeProtocol
import java.util.Date

/**
 * Finishes a Facebook login whose token came from the Facebook app's token service: turns the
 * service's answer into an [AccessToken] and completes [loginClient] with it. Plays the role of the
 * SDK's package-private `login.GetTokenLoginMethodHandler` (and its base `LoginMethodHandler`).
 */
class FacebookTokenHandler(val loginClient: FacebookLoginClient) {

    /** Completes [request] with the token in [result] (an error when the answer holds none). */
    fun onComplete(request: FacebookLoginClient.Request, result: Bundle) {
        val token = tokenFrom(result, request.applicationId)
        val outcome = if (token != null) {
            FacebookLoginClient.Result(request, FacebookLoginClient.Result.Code.SUCCESS, token, null, null, null)
        } else {
            FacebookLoginClient.Result(loginClient.pendingRequest, FacebookLoginClient.Result.Code.ERROR, null, null, "No access token in the login answer", null)
        }
        loginClient.complete(outcome)
    }

    private fun tokenFrom(bundle: Bundle, applicationId: String): AccessToken? {
        val token = bundle.getString(NativeProtocol.EXTRA_ACCESS_TOKEN)
        if (token.isNullOrEmpty()) {
            return null
        }
        val expires = dateOf(bundle, NativeProtocol.EXTRA_EXPIRES_SECONDS_SINCE_EPOCH)
        val dataAccessExpiration = dateOf(bundle, NativeProtocol.EXTRA_DATA_ACCESS_EXPIRATION_TIME)
        val permissions = bundle.getStringArrayList(NativeProtocol.EXTRA_PERMISSIONS)
        val userId = bundle.getString(NativeProtocol.EXTRA_USER_ID) ?: return null
        return AccessToken(
            token, applicationId, userId, permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, expires, Date(), dataAccessExpiration
        )
    }

    /** A time given in seconds since the epoch (as a number or text); 0 or missing means never. */
    private fun dateOf(bundle: Bundle, key: String): Date {
        val value = bundle.get(key)
        val seconds = when (value) {
            is Number -> value.toLong()
            is String -> value.toLongOrNull() ?: 0L
            else -> 0L
        }
        return if (seconds == 0L) Date(Long.MAX_VALUE) else Date(seconds * 1000L)
    }
}
