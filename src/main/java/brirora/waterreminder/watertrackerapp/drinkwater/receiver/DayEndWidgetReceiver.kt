/*
 * Handles a broadcast by first logging, then clearing stored data through StorageHelper, and
 * finally handing the rest of the day-end work to DayEndSuspend on a background coroutine.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import app.storage.StorageHelper
import app.text.StringBuilderUtils
import work.DayEndSuspend

class DayEndWidgetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val logger = AppLogger.logger
        logger.logDebug(StringBuilderUtils.join("", "", logger, "", ""))
        StorageHelper.resetStorage(context)
        // GlobalScope on the IO dispatcher is not tied to the receiver, so the work can keep
        // running after onReceive returns, and the storage reset above has already finished before
        // it starts.
        GlobalScope.launch(Dispatchers.IO, block = DayEndSuspend(context))
    }
}
