/*
 * Handles a click on a WeightDialog text button. Kind 0 dismisses the dialog. If mode, weight or
 * unit differ from their initial values, it also launches a StartSyncJob in the helper's coroutine
 * scope and records an event through EventTracker. Any other kind only dismisses the dialog.
 */
package app.dialog

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.account.settings.StartSyncJob
import app.core.EventTracker
import app.handler.MixedTaskHandler
import app.util.AppUtils
import kotlinx.coroutines.launch

class ClickAction(weightDialog: WeightDialog, kind: Int) : (Any?) -> Unit {
    @JvmField
    val kind: Int
    @JvmField
    val owner: WeightDialog

    init {
        this.owner = weightDialog
        this.kind = kind
    }

    override fun invoke(textView: Any?) {
        textView as TextView
        when(this.kind) {
            0 -> {
                // The mode, weight and unit used below are read after dismiss, so they are
                // whatever the dialog still holds at that point.
                this.owner.dismiss()
                val mode = this.owner.mode
                // Only save when something was changed in the dialog
                if (!(this.owner.initialMode == mode && this.owner.initialWeight == this.owner.weight && this.owner.initialUnit == this.owner.unit)) {
                    val weightDialogHelper = this.owner.helper
                    // With no helper set, nothing is saved or tracked, even when the values
                    // changed.
                    weightDialogHelper?.let { helper ->
                        (helper.lifecycleOwner as LifecycleCoroutineScope).launch(
                            block = StartSyncJob(
                                mode,
                                this.owner.weight,
                                this.owner.unit,
                                helper.handler as MixedTaskHandler,
                                null
                            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                        )

                        EventTracker.enabled
                        // The tracked value is built by AppUtils.decodeString and stored against
                        // the helper's activity.
                        val string = AppUtils.decodeString("", "")
                        EventTracker.storeValue(helper.activity as Activity, string)
                    }
                }

            }
            else -> {
                this.owner.dismiss()
            }
        }
    }
}
