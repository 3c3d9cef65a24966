/*
 * Settings row view that inflates the settings layout into itself. On each bind it loads the
 * reminder status off the main thread through ReminderStatusUpdate, which then writes the results
 * into the binding on the main thread.
 */
package app.account.settings

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import app.binding2.ViewBinding as SettingsBinding
import app.handler.ViewBindingDelegate
import app.item.BaseItemView
import app.settings.row.RowItem as ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.R

class ReminderCardView(
    val activity: Activity,
    private val lifecycleOwner: androidx.lifecycle.LifecycleCoroutineScope
) : BaseItemView(activity) {

    val lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope
        get() = lifecycleOwner

    private val binding: SettingsBinding by ViewBindingDelegate {
        SettingsBinding.bind(this)
    }

    override fun initView() {

        LayoutInflater.from(itemContext).inflate(R.layout.layout_settings, this)

        setupViews()

        setGravity(Gravity.CENTER_VERTICAL)
    }

    override fun bindItem(item: ListItem) {

        // The item must be an IntConfigBase; any other row type fails here with a
        // ClassCastException.
        this.item = item as IntConfigBase

        // The binding is read here on the calling thread and then handed to the IO coroutine. That
        // coroutine is tied to the lifecycle scope, so it is cancelled when that lifecycle is
        // destroyed.
        val settingsBinding = binding

        lifecycleOwner.launch(Dispatchers.IO) {

            val loader = ReminderStatusUpdate(this@ReminderCardView, settingsBinding)

            loader.run()
        }
    }
}
