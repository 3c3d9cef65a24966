package app.auth

import android.content.Context
import app.login.LoginHelper

/** The signed-in account, as the account screens ask about it (see [LoginHelper]). */
object AuthSession {
    @JvmStatic
    fun isLoggedIn(): Boolean = LoginHelper.isLoggedIn()

    /** Signs the account out, so its data is no longer synced. */
    @JvmStatic
    fun clear(context: Context) {
        LoginHelper.signOut(context)
    }
}
