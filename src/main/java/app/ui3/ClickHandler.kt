/*
 * Serves as a one-argument click callback whose constructor slots mean different things per kind.
 * Kind 0 reads them as a recent-drinks adapter, a recent entry, a row holder and a drink, and
 * forwards the tap to the adapter's callback. Any other kind takes the invoke argument as a Long,
 * starts a ScheduledWriteJob in the owner's coroutine scope and records an event for the activity.
 * Casts fix each slot's type, so a mismatched slot throws ClassCastException.
 */
package app.ui3

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import app.account.settings.ScheduledWriteJob
import app.core.EventTracker
import ui.dialog.WaterIntervalDialog as SettingsSource
import app.handler.MixedTaskHandler as StorageHandle
import app.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import coroutines.CoroutineLauncher
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

class ClickHandler(
    val owner: Any?, val activity: Any?, val holder: Any?, val data: Any?, val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when(kind){
            0 ->{
                val item = activity as RecentType
                val view = holder as BaseViewHolder

                val at = owner as RecentDrinksQuickAdapter

                // When the adapter has no callback, both calls are skipped; otherwise the recent
                // click fires before the drink click.
                at.callback?.onRecentClick(item, view.itemView)

                at.callback
                    ?.onDrinkClick(
                        item.cupsId, data as Drinks, item.capacity, view.itemView
                    )

            }
            else ->{
                val item = it as Long
                val source = data as SettingsSource

                val storage = holder as StorageHandle
                val bean = ScheduledWriteJob(storage, item, source, null)

                CoroutineLauncher.launch(owner as CoroutineScope, null, bean, 3)


                EventTracker.storeValue(
                    activity as Activity, AppUtils.decodeString("", "")
                )


            }
        }
    }



}
