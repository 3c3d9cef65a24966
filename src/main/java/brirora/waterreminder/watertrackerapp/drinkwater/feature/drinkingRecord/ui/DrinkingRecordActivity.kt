/*
 * Runs the drinking-record screen: a calendar bounded to the months with drinking timestamps, a
 * back button, a title-cased heading and a native ad slot. onInit wires the calendar, onAfterInit
 * starts four view-model coroutines, onContentReady shows or requests the shared PrimaryAdUnit ad,
 * and onDestroy releases it.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui

import app.ads4.PrimaryAdUnit
import app.core.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import app.billing.PurchaseManager
import calendar.CalendarDaysAdapter
import app.binding2.RecordBinding
import app.click.setClickAction as onDebounceClick
import kotlinx.coroutines.launch
import app.water.StreakTracker
import viewbinding.ViewBindingProperty
import viewmodel.DrinkingRecordViewModel
import brirora.waterreminder.watertrackerapp.drinkwater.R

class DrinkingRecordActivity : BaseActivity() {

    val binding: RecordBinding by ViewBindingProperty(RecordBinding::inflate, 0)

    val viewModel: DrinkingRecordViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.app_record_activity


    override fun onInit(savedInstanceState: Bundle?) {
        // Assigned before setCalendarDaysAdapter, because that call runs updateHeader, which fires
        // this callback for the first month.
        binding.calendarView.onCalendarUpdate =
            { year, month ->
                viewModel.updateCalendarDataDebounce(year, month, lifecycleScope)
            }
        // Also comes before the adapter call, so the first updateHeader already has the month
        // bounds for the arrows.
        binding.calendarView.setRecordMonths(StreakTracker.recordDrinkingTimestamp.toList())
        binding.calendarView.setCalendarDaysAdapter(calendarDaysAdapter.value)
        binding.backImage.onDebounceClick { finish() }
        val title = getString(R.string.drinking_record)
        // Upper-cases the first character of each space-separated word, e.g. "drinking record"
        // becomes "Drinking Record".
        binding.recordTitle.text =
            if (title.isNotEmpty()) {
                title
                    .split(" ")
                    .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
            } else {
                title
            }

        EventTracker.storeEvent(this, strings.StringDecoder.decode("", ""), strings.StringDecoder.decode("", ""))
    }

    override fun onAfterInit() {
        // Separate launches let the four calls run side by side, and lifecycleScope cancels them
        // with the activity.
        lifecycleScope.launch { viewModel.drinkCountFlow(this@DrinkingRecordActivity) }
        lifecycleScope.launch { viewModel.recordFlow(this@DrinkingRecordActivity) }
        lifecycleScope.launch { viewModel.goalFlow(this@DrinkingRecordActivity) }
        lifecycleScope.launch { viewModel.optionFlow(this@DrinkingRecordActivity) }
    }

    @JvmField
    val calendarDaysAdapter = lazy { CalendarDaysAdapter() }


    override fun onDestroy() {
        super.onDestroy()
        val instance = PrimaryAdUnit.instance
        // Drops the callbacks set in onContentReady before the shared ad unit is destroyed for
        // this activity.
        PrimaryAdUnit.adConfig = null
        instance.destroyAd(this@DrinkingRecordActivity)
    }

    override fun onContentReady() {
        // Runs only when PurchaseManager.isEnabled() is false and the consent information allows
        // ad requests.
        if (!PurchaseManager.isEnabled() && com.google.android.ump.UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            val instance = PrimaryAdUnit.instance
            PrimaryAdUnit.adConfig = app.ui.tasks.GuideActivityCallbacks(this, 6)

            // A loaded ad is shown in parentNativeAd at once; otherwise one is requested.
            if (instance.isLoaded()) {
                instance.showAd(this@DrinkingRecordActivity, binding.parentNativeAd)
            } else {
                instance.requestAd(this@DrinkingRecordActivity)
            }
        }
    }

    companion object : app.record.RecordCompanion {
        /** The companion, as the ad callbacks read it. */
        @JvmField
        val companion: app.record.RecordCompanion = this
    }
}
