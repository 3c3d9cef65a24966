package app.sync.userdata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The cloud step of the account screen's two actions, run while the signed-in account leaves the
 * device. Signing out keeps the backup in the cloud, so [callback] hears success at once; deleting
 * the account deletes the backup first ([deleteResult]) and [callback] hears how that ended.
 */
object AccountDataRemover {
    @JvmStatic
    fun run(owner: LifecycleOwner, callback: SyncCallback, signOutOnly: Boolean) {
        if (signOutOnly) {
            callback.onSuccess()
            return
        }
        owner.lifecycleScope.launch {
            deleteResult(callback)
        }
    }
}
