package app.login

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import androidx.core.lg.sync.SyncStatus
import app.account.settings.UserDataSync
import app.events.EventChannel
import app.water.LoginTrigger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * The signed-in account (through Firebase sign-in) and the state of its data sync. The sync
 * status is the last [SyncStatus] posted on the [EventChannel]; callers get a copy of it.
 */
object LoginHelper {
    /** The sign-in that runs now, if any. */
    @JvmStatic
    var loginHandler: LoginTrigger? = null

    /** Told when a sign-in ends. */
    @JvmStatic
    var loginListener: Any? = null

    /** Syncs the user data once signed in. */
    @JvmStatic
    var syncHandler: UserDataSync? = null

    /** The "please wait" dialog shown while signing in. */
    @JvmStatic
    var progressDialog: ProgressDialog? = null

    @Volatile
    private var syncStatus = 0

    init {
        EventChannel.getInstance().register { event ->
            if (event is SyncStatus) syncStatus = event.status
        }
    }

    private fun currentUser(): FirebaseUser? = FirebaseAuth.getInstance().currentUser

    @JvmStatic
    fun isLoggedIn(): Boolean = currentUser() != null

    @JvmStatic
    fun isSignedIn(): Boolean = isLoggedIn()

    /** The auth instance while someone is signed in, else null. */
    @JvmStatic
    fun getAuth(): FirebaseAuth? = if (isLoggedIn()) FirebaseAuth.getInstance() else null

    @JvmStatic
    fun getSignedInAccount(): FirebaseUser? = currentUser()

    @JvmStatic
    fun getUserName(): String = currentUser()?.displayName ?: ""

    @JvmStatic
    fun getAccountName(): String = currentUser()?.email ?: ""

    @JvmStatic
    fun getPhotoUrl(): Uri? = currentUser()?.photoUrl

    /** A copy of the current sync status: changing it leaves the helper's state alone. */
    @JvmStatic
    fun getSyncStatus(): SyncStatus = SyncStatus(syncStatus)

    /** Signs the account out; its sync status goes back to none. */
    @JvmStatic
    fun signOut(context: Context) {
        FirebaseAuth.getInstance().signOut()
        syncStatus = 0
    }
}
