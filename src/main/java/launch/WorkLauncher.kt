package launch

import android.content.Context
import android.util.Log
import androidx.work.impl.WorkManagerImpl
import work.WorkToken

/** Starts and stops background work through the app's WorkManager. */
class WorkLauncher(private val context: Context) {
    /** Stops the work that [token] started; [reason] says why (logged). */
    fun stopWork(token: WorkToken, reason: Int) {
        Log.d("WorkLauncher", "Stopping ${token.workSpecId}, reason $reason")
        WorkManagerImpl.getInstance(context).stopWork(token.workSpecId)
    }
}
