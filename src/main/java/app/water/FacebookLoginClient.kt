package app.water

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * One Facebook login attempt of the app: the request waiting for an answer and the listener that
 * gets its outcome. Plays the role of the Facebook SDK's package-private `login.LoginClient`
 * (with its `Request` and `Result`) for the get-token callback of [PayloadHolder].
 */
class FacebookLoginClient(private val onCompleted: (Result) -> Unit) {

    /** The request being served, or null when no login is running. */
    var pendingRequest: Request? = null

    /** Ends the running login with [outcome] and hands it to the listener. */
    fun complete(outcome: Result) {
        pendingRequest = null
        onCompleted(outcome)
    }

    /** What a login asks for: the app id and the permissions wanted. */
    class Request(val applicationId: String, val permissions: Set<String>)

    /** How a login ended: a token on success, an error text on failure. */
    class Result(
        val request: Request?,
        val code: Code,
        val token: AccessToken?,
        val authenticationToken: AuthenticationToken?,
        val errorMessage: String?,
        val errorCode: String?
    ) {
        enum class Code { SUCCESS, CANCEL, ERROR }
    }
}
