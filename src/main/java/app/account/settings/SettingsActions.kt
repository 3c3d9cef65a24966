package app.account.settings

import android.util.Log
import android.view.View
import app.main.DialogResultListener
import app.purchase.PurchaseCallback
import com.android.billingclient.api.Purchase

/**
 * Actions of the settings screen [owner]: [kind] 0 is the restore-purchase row's click (it runs the
 * restore flow of the row's item id); 1 hears the pending purchase dialog: a purchase that went
 * through (or ads that were already removed, told as a confirmed dialog) hides the restore row.
 */
class SettingsActions(private val owner: SettingsFragment, private val kind: Int) :
    View.OnClickListener, PurchaseCallback, DialogResultListener {

    override fun onClick(view: View) {
        if (!owner.isAdded) return
        owner.onItemClick(RESTORE_ITEM_ID)
    }

    override fun onSuccess(purchases: List<Purchase>?) {
        owner.pendingToken = null
        if (!owner.isAdded) return
        owner.showRestoreItem = false
        owner.hideRestorePurchase()
    }

    override fun onResult(result: Boolean) {
        if (result) onSuccess(null)
    }

    override fun onFailure(errorMsg: String) {
        owner.pendingToken = null
        Log.d("SettingsActions", "pending purchase failed: $errorMsg")
    }

    companion object {
        private const val RESTORE_ITEM_ID = 2131362757
    }
}
