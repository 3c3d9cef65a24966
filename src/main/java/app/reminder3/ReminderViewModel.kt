/*
 * Holds home screen state as a StateFlow of HomeUiState and events as a SharedFlow of DataEvent.
 * Both flows are exposed in mutable form through @JvmField for the helper coroutine classes.
 * refreshTargets rebuilds the drink part from the water store and preferences, and toDisplayState
 * turns a reminder into a ReminderState. recordDrink stores a drink time, reschedules reminders,
 * runs app initialisation and, after a one-second pause, launches a state update. Background work
 * is launched in viewModelScope, mostly on Dispatchers.IO, so it is cancelled when the view model
 * is cleared.
 */
package app.reminder3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import app.water.AppPreferences
import app.water.RecentDrinks
import app.water.DrinkFlags as RepoResult
import app.water.WaterStore
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.utils.ReminderUtils
import logging.AppLogger
import analytics.EventLogger
import language.Languages
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

class ReminderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts with zero goal and intake, the saved cup size, no records and an EMPTY reminder.
     */
    @JvmField
    val mutableState =
        MutableStateFlow(
            HomeUiState(
                drinkState = DrinkProgress(
                    drinkTarget = 0L,
                    todayDrink = 0L,
                    cupSizeMl = AppPreferences.selectedTab,
                    records = emptyList(),
                ),
                reminder = ReminderState.EMPTY,
            )
        )
    val state: StateFlow<HomeUiState> = mutableState

    /**
     * Has no replay or buffer, so emit suspends until collectors take the value, and the value is
     * dropped when nobody collects.
     */
    @JvmField
    val events = MutableSharedFlow<DataEvent>()
    val eventFlow: SharedFlow<DataEvent> = events.asSharedFlow()


    /**
     * Set to the construction time.
     */
    internal var lastRefreshMillis = System.currentTimeMillis()


    init {
        AppLogger.info(AppUtils.decodeString("", ""))
        // ResetLockCoroutine is cast to a suspend block and invoked directly, with this
        // coroutine's scope as receiver.
        viewModelScope.launch(Dispatchers.IO) {
            (ResetLockCoroutine(this@ReminderViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    fun reload() {
        // Each call starts a new coroutine, and overlapping calls are neither cancelled nor merged
        // here.
        viewModelScope.launch(Dispatchers.IO, block = AwaitCoroutine(this@ReminderViewModel, null) as suspend CoroutineScope.() -> Unit)
    }


    companion object {
        /**
         * Lives in the companion, so every ReminderViewModel instance shares this one lock.
         */
        @JvmField
        val lock = Mutex()
        /**
         * Builds an ACTIVE state: date is the short localized clock time of startTime, alerting
         * mirrors reminderEnabled, and countdown is either a prefix plus the weekday name when
         * vibrationEnabled is set, or two spaces plus ReminderUtils' countdown text.
         */
        internal fun toDisplayState(
            viewModel: ReminderViewModel,
            reminder: RepoResult,
        ): ReminderState {
            val startTime = reminder.startTime
            val date =
                if (reminder.vibrationEnabled)
                    // A null weekday name becomes an empty suffix.
                    AppUtils.decodeString("", "") +
                            (Calendar.getInstance()
                                .apply { timeInMillis = startTime }
                                .getDisplayName(
                                    Calendar.DAY_OF_WEEK,
                                    Calendar.LONG,
                                    Languages.currentLocale,
                                ) ?: "")
                else "  " + ReminderUtils.reminderCountDown(startTime)

            // DISABLED only supplies the copy base, because every field is overwritten.
            return ReminderState.DISABLED.copy(
                status = ReminderStatus.ACTIVE,
                date = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(java.util.Date(startTime)),
                alerting = reminder.reminderEnabled,
                countdown = date,
            )
        }


        /**
         * Always writes fresh drink progress into the state. The ReminderStore capacities are
         * rewritten only when the goal or intake changed: if the state holds intake 500 and the
         * store holds 750, both values are copied to ReminderStore before the state becomes 750.
         */
        @JvmStatic
        fun refreshTargets(viewModel: ReminderViewModel) {
            val drinkTarget = WaterStore.getGoal()
            val todayDrink = WaterStore.getIntake()
            val cupSizeMl = AppPreferences.selectedTab
            val recentDrinks = RecentDrinks.loadRecent()
            with(viewModel.mutableState) {
                if (value.drinkState.todayDrink != todayDrink ||
                    value.drinkState.drinkTarget != drinkTarget
                ) {
                    ReminderStore.drinkTargetCapacity = WaterStore.getGoal()
                    ReminderStore.todayDrinkCapacity = WaterStore.getIntake()
                }
                update {
                    it.copy(
                        drinkState =
                            DrinkProgress(drinkTarget, todayDrink, cupSizeMl, recentDrinks)
                    )
                }
            }
        }

        /**
         * The drink time is saved in both stores and the reminder is rescheduled before
         * InitAppCoroutine runs; withContext suspends until that coroutine finishes on Main.
         */
        @JvmStatic
        suspend fun recordDrink(viewModel: ReminderViewModel, now: Long) {
            ReminderStore.lastDrinkTime = now
            AppPreferences.lastDrinkTime = now
            EventLogger.getInstance().logEvent(AppUtils.decodeString("", ""))
            AppPreferences.betaFeatures = true
            val ctx = viewModel.getApplication<Application>()
            DrinkModelCenter.getInstance(ctx).reminderManager.scheduleDrinkReminder()
            withContext(Dispatchers.Main, InitAppCoroutine(ctx, null) as suspend CoroutineScope.() -> Unit)
            // UpdateStateCoroutine is launched, not awaited, so recordDrink returns before the
            // state update runs.
            delay(1000)
            viewModel.viewModelScope.launch(block = UpdateStateCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
