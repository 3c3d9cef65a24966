/*
 * Applies values emitted by the home screen flows to the fragment's views, and kind fixes which
 * flow an instance serves and how each value is cast. UI events go to the fragment's handler.
 * Reminder state toggles the next-reminder group and the time icon. Drink state refreshes the unit
 * label, starts a water level update on the view lifecycle scope, and replaces the recent list's
 * data and the target text. Any other kind treats the value as a count of consecutive days. A
 * value of the wrong type for its kind fails with a ClassCastException.
 */
package app.drink.home

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.core.WaterUtils
import app.reminder3.DataEvent
import app.reminder3.HomeUiState
import app.reminder3.ReminderStatus
import app.view.ViewUtils
import app.water.AppPreferences
import app.water.WaterHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the home screen flows and updates the fragment's views.
 */
class UiStateCollector(
    private val fragment: DrinkHomeFragment,
    private val kind: Int, // 0 = ui events, 1 = reminder state, 2 = drink state, else = streak days
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        with(fragment) {
            when (kind) {
                0 -> handleUiEvent(value as DataEvent)
                1 -> {
                    val state = value as HomeUiState
                    val reminder = state.reminder
                    // Statuses without an upcoming reminder hide the countdown group and the
                    // streak text and show the time icon instead. Every other status shows the
                    // date and countdown, and shows the bell only while alerting.
                    when (reminder.status) {
                        ReminderStatus.NOT_SET,
                        ReminderStatus.PAUSED,
                        ReminderStatus.FAILED_PERMISSION,
                        -> {
                            binding.groupNextReminder.isVisible = false
                            binding.tvContinuousDay.isVisible = false
                            // Only INVISIBLE is switched back to VISIBLE, so a GONE icon stays
                            // gone.
                            if (binding.imageViewTime.visibility == View.INVISIBLE) {
                                binding.imageViewTime.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            // INVISIBLE rather than GONE keeps the icon's space in the layout.
                            binding.imageViewTime.visibility = View.INVISIBLE
                            binding.groupNextReminder.isVisible = true
                            binding.tvContinuousDay.isVisible = true
                            binding.tvNextTime.text = reminder.date
                            binding.tvRemainTime.text = reminder.countdown
                            binding.imageViewBell.isVisible = reminder.alerting
                        }
                    }
                }
                2 -> {
                    val state = value as HomeUiState
                    val drink = state.drinkState
                    // Only touch the view hierarchy while the fragment is attached and has a view
                    if (isAdded && view != null) {
                        // The selected tab value is used as an index into the unit name list, so
                        // it must be a valid index.
                        binding.tvUnit.text = WaterHelper.unitNames(false)[AppPreferences.selectedTab]
                        binding.waterView.setAnimationListener(WaterLevelListener(fragment))
                        // The scope may be null, and then no water level update is launched.
                        val scope = ViewUtils.viewLifecycleScope(fragment)
                        scope?.launch { WaterLevelUpdateTask(fragment, drink).run() }
                    }
                    // Unlike the block above, the list and target text are updated without the
                    // attachment check.
                    val adapter = recentAdapter
                    val records = state.drinkState.records
                    // Clearing and re-adding replaces the rows in the adapter's existing list, and
                    // notifyDataSetChanged then rebinds every row.
                    adapter.dataList.clear()
                    adapter.dataList.addAll(records)
                    adapter.notifyDataSetChanged()
                    binding.tvTarget.text = WaterUtils.formatWithUnit(state.drinkState.drinkTarget, false)
                }
                else -> {
                    // Any Number is accepted, and a fractional value is truncated toward zero, so
                    // 2.9 shows as 2.
                    val days = (value as Number).toInt()
                    binding.tvContinuousDay.text = requireContext().getString(2131886612, days.toString())
                    // Zero days gets its own text color and start drawable. Any other count,
                    // positive or negative, gets the other pair.
                    if (days == 0) {
                        binding.tvContinuousDay.setTextColor(ContextCompat.getColor(binding.tvContinuousDay.context, 2131099863))
                        binding.tvContinuousDay.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231244, 0, 0, 0)
                    } else {
                        binding.tvContinuousDay.setTextColor(ContextCompat.getColor(binding.tvContinuousDay.context, 2131099744))
                        binding.tvContinuousDay.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231246, 0, 0, 0)
                    }
                }
            }
        }
    }
}
