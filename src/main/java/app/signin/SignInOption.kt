package app.signin

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption

/** The option of a credential request that signs in with a Google account. */
typealias SignInOption = GetSignInWithGoogleOption

/** Signs in with a Google account for the app's server, named by [serverClientId]. */
fun SignInOption(serverClientId: String): SignInOption =
    GetSignInWithGoogleOption.Builder(serverClientId).build()
