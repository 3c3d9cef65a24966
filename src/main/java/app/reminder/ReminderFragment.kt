/*
 * Keeps an in-memory list of custom reminder times, opens a time picker to add or edit one, and
 * saves the list. initViews empties customTimes and starts SetupGridCoroutine on the main
 * dispatcher, and initData copies the stored JSON into customTimeList. loadCustomTimes turns
 * customTimes into JSON with Gson on the IO dispatcher, writes it to ReminderStore, reschedules
 * drink reminders through DrinkModelCenter and logs an event. Subclasses override
 * resetCustomTimeList and loadCustomTimes to use another store field while reusing the rest.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2

open class ReminderFragment : ActivityStateHolder() {
    /**
     * Both lazies are built by LazyBinder with this fragment and the selector 0 or 1, and neither
     * is computed until first read.
     */
    @JvmField
    val lazyHelper: Lazy<Any?> = lazy(LazyBinder(this, 0))

    @JvmField
    val viewModelLazy: Lazy<Any?> = lazy(LazyBinder(this, 1))

    /**
     * Read from ReminderStore when the fragment is constructed, then refreshed by initData.
     */
    open var customTimeList: String =
        ReminderStore.customTimeList

    /**
     * The base class leaves this false; the weekend override of resetCustomTimeList sets it to
     * true.
     */
    open var customTimeLoaded: Boolean = false
    @JvmField
    val customTimes: ArrayList<ReminderCustomTimeBean> = ArrayList<ReminderCustomTimeBean>()

    companion object {
        const val INITIAL_INDEX = 0
        const val STATE_CODE = 0

        @JvmStatic
        fun getViewModel(fragment: ReminderFragment): ReminderTimeAdapter =
            fragment.viewModelLazy.value as ReminderTimeAdapter

        /** Shows the custom times again after one was switched on or off. */
        @JvmStatic
        fun refreshReminders(fragment: ReminderFragment) {
            getViewModel(fragment).notifyDataSetChanged()
        }
    }

    final override fun getLayoutId(): Int {
        return 2131558549
    }

    open fun loadCustomTimes() {
        // The whole list replaces the stored value; for example, two beans become a JSON array of
        // two objects.
        lifecycleScope.launch(Dispatchers.IO) {
            ReminderStore.customTimeList =
                GsonBuilder().create().toJson(customTimes)

            DrinkModelCenter.getInstance(app.prefs.AppContextHolder.appContext)
                .reminderManager.scheduleDrinkReminder()

            EventLogger.getInstance().log(AppUtils.decodeString("", ""))
        }
    }

    final override fun initViews() {
        customTimes.clear()
        // The list is emptied first so that the coroutine starts from nothing.
        lifecycleScope.launch(Dispatchers.Main, block = SetupGridCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun notifyActivity() {
        (requireActivity() as? ReminderActivity2)?.let { activity ->
            activity.lifecycleScope.launch {
                loadCustomTimes()
            }
        }
    }

    override fun initData() = resetCustomTimeList()

    open fun resetCustomTimeList() {
        customTimeList = ReminderStore.customTimeList
    }

    fun showTimeDialog(data: ReminderCustomTimeBean?) {
        // Defaults to the current time; Locale.ROOT keeps the formatted digits the same on every
        // device locale.
        val initialValue = data?.time ?: java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(java.util.Date())
        var minute = 0
        var seconds = 0
        // Without the separator both numbers stay 0; otherwise the first two pieces are cleaned by
        // sanitizeNumber and parsed.
        if (initialValue.contains(AppUtils.decodeString("", ""))) {
            val time = initialValue.split(AppUtils.decodeString("", ""))
            minute = WaterHelper.sanitizeNumber(time[0]).toInt()
            seconds = WaterHelper.sanitizeNumber(time[1]).toInt()
        }

        val isNewReminder = data == null

        // Example: an unselected existing bean is allowed when the list has fewer than 2 entries,
        // a selected one when fewer than 2 entries are selected, and a new reminder never is.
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
        // The listener receives the edited bean (null for a new one) and this fragment.
        dialog.listener = TimeSelectionListener(data, this, false)
        dialog.show()
    }

}
