/*
 * Serializes three data sets with Gson and attaches each one to the FeedbackActivity: a newly
 * constructed AppSpData, the water records and every row returned by the DataRepository DAO. The
 * steps run in order inside one try. A failure stops the later attachments, while the earlier ones
 * stay attached, and the exception is only logged.
 */
package app.ui.tasks

import logging.AppLogger
import app.util.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.model.AppSpData
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

class FeedbackSender(
    private val activity: FeedbackActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val b = this.activity
        try {
            val gson = Gson()

            val data = AppSpData()
            b.attachData(AppUtils.decodeString("", ""), gson.toJson(data))

            val records = ArrayList(WaterRecordRepository.getInstance(b).getRecords())
            b.attachData(AppUtils.decodeString("", ""), gson.toJson(records))

            val uxRepository = DataRepository.getInstance(b).getDao().getAll()
            b.attachData(AppUtils.decodeString("", ""), gson.toJson(uxRepository))
        } catch (e: Exception) {
            AppLogger.instance
                .error(e, AppUtils.decodeString("", ""))
        }
    }
}
