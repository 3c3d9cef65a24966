package app.reminder

import analytics.EventLogger
import androidx.lifecycle.lifecycleScope
import app.dialog.TimePickerDialog
import app.ui3.ReminderTimeAdapter
import app.util.AppUtils
import app.handler.TimeSelectionListener
import app.water.WaterHelper
import base.ActivityStateHolder
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2

open class ReminderFragment : ActivityStateHolder() {
    private val lazyHelper = lazy { WaterHelper() }
    private val viewModelLazy = lazy {
        ReminderTimeAdapter(
            lazy {
                val reminderFragment =
                    this
                val contentPicker = reminderFragment.lazyHelper.value

                contentPicker
            },
            { bean: ReminderCustomTimeBean ->
                showTimeDialog(
                    bean
                )
            }, { bean: ReminderCustomTimeBean ->
                customTimes.remove(bean)
                notifyActivity()
            },

            )
    }

    open var customTimeList: String =
        ReminderStore.INSTANCE.customTimeList

    open var customTimeLoaded: Boolean = false
    val customTimes: ArrayList<ReminderCustomTimeBean> = ArrayList<ReminderCustomTimeBean>()

    companion object {
        const val INITIAL_INDEX = 0
    }

    final override fun getLayoutId(): Int {
        return 2131558549
    }

    open fun loadCustomTimes() {
        lifecycleScope.launch(Dispatchers.IO) {
            ReminderStore.INSTANCE.customTimeList =
                GsonBuilder().create().toJson(customTimes)

            DrinkModelCenter.getInstance(com.facebook.appevents.g_2.h())
                .reminderManager.scheduleDrinkReminder()

            EventLogger.getInstance().log(AppUtils.decodeString("", ""))
        }
    }

    final override fun setupViews() {
        lifecycleScope.launch(Dispatchers.Main) {
            val customTimeTypeToken = object : TypeToken<MutableList<ReminderCustomTimeBean>>(
            ) {}.type
            val storedTimes: List<ReminderCustomTimeBean>? = Gson().fromJson(
                customTimeList,
                customTimeTypeToken
            )
            customTimes.clear()
            storedTimes?.let { customTimes.addAll(it) }
            viewModelLazy.value.submitList(customTimes)
        }
    }

    private fun notifyActivity() {
        (requireActivity() as? ReminderActivity2)?.let { activity ->
            activity.lifecycleScope.launch {
                loadCustomTimes()
            }
        }
    }

    override fun resetCustomTimeList() {
        customTimeList = ReminderStore.INSTANCE.customTimeList
    }

    fun showTimeDialog(data: ReminderCustomTimeBean?) {
        val initialValue = data?.time ?: com.facebook.appevents.k_2.F(System.currentTimeMillis())
        var minute = 0
        var seconds = 0
        if (initialValue.contains(AppUtils.decodeString("", ""))) {
            val time = initialValue.split(AppUtils.decodeString("", ""))
            minute = WaterHelper.sanitizeNumber(time[0]).toInt()
            seconds = WaterHelper.sanitizeNumber(time[1]).toInt()
        }

        val isNewReminder = data == null

        val allowedToSetOn: Boolean
        if (data != null) {
            if (!data.selected) {
                allowedToSetOn = customTimes.size < 2
            } else {
                var count = 0
                for (someReminder in customTimes) {
                    if (someReminder.selected) {
                        count++
                    }
                }
                allowedToSetOn = count < 2
            }
        } else {
            allowedToSetOn = false
        }

        val dialog =
            TimePickerDialog(getHostActivity(), minute, seconds, !isNewReminder, allowedToSetOn)
        val title = getString(2131886861)
        dialog.setTitleText(title)
        dialog.listener = TimeSelectionListener(data, this, false)
        dialog.show()
    }

}
