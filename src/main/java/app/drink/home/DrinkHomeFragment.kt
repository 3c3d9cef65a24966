/*
 * Runs the home screen of a water-drinking tracker. It binds the layout, fills a horizontal list
 * of recent drinks, routes view clicks to HomeClickHandler and HomeViewClickListener, and turns
 * named events into ReminderViewModel reloads. Work runs in coroutines: jobs that need the view
 * use the view lifecycle scope and end with the view, while loading jobs use viewModelScope and
 * outlive it. HomeFactory and HomeClickHandler call back into openReminders, openWaterSetting and
 * addDrink. addDrink and openWaterSetting first check isAdded and a non-null view, so they do
 * nothing while no view exists.
 */
package app.drink.home

import android.content.Intent
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import viewbinding.ViewBindingProperty
import app.binding2.DrinkHomeBinding
import app.click.ClickHelper
import app.core.EventTracker
import app.core.WaterUtils
import app.drink.check.WaterCheckResult
import app.drink.check.WaterChecker
import app.format.LogFormat
import app.guide.GuideState
import logging.AppLogger
import app.reminder3.DataEvent
import app.reminder3.DrinkHistory
import app.reminder3.EmitStateCoroutine
import app.reminder3.EmptyAction
import app.reminder3.HomeLoadCoroutine
import app.reminder3.ReminderRefreshCoroutine
import app.reminder3.ReminderStatus
import app.reminder3.ReminderViewModel
import app.result.SettingResultCallback
import strings.StringDecoder as Strings
import app.touch.TouchDelegateListener
import app.ui3.RecentDrinksAdapter
import app.util.AppUtils
import app.view.ViewHelper
import app.water.RecentDrinks
import app.wave.SpacingItemDecoration
import base.ActivityStateHolder
import com.android.waterplan.utils.dayStartTimeByDayStart
import host.ActivityHost
import coroutines.launch
import coroutines.withContext
import drink.DrinkAction as DrinkFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

class DrinkHomeFragment : ActivityStateHolder() {

    companion object : SettingsProperty

    /**
     * Read only through `binding`, so any access is valid only between view creation and view
     * destruction.
     */
    private val bindingDelegate = ViewBindingProperty(DrinkHomeBinding::bind, 1)

    /**
     * Stays null unless the activity implements ActivityHost, because initViews creates it only in
     * that case.
     */
    var guideHelper: GuideState? = null

    val viewModel: ReminderViewModel by viewModels()

    /**
     * Created once on first access and then shared by initViews and recentAdapter. It outlives
     * each view, so initViews refills its list in place instead of building a new adapter.
     */
    val adapter by lazy {
        RecentDrinksAdapter().apply {
            items = ArrayList()
            clickEnabled = true
            this.listener = RecentItemClickHandler(this@DrinkHomeFragment)
        }
    }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed; the
     * Activity Result API requires registration before the fragment reaches STARTED. Results go to
     * SettingResultCallback.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), SettingResultCallback(this))

    /**
     * Lazy because requireActivity throws before the fragment is attached; handleUiEvent is the
     * first place that uses it.
     */
    private val waterChecker by lazy {
        WaterChecker(requireActivity())
    }

    override fun layoutId(): Int = 0x7f0d0099

    override fun getEventKeys(): Array<String> =
        arrayOf(
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
            Strings.decode("", ""),
        )

    /**
     * The event is compared with each decoded key in turn and the first match wins; an event that
     * matches no branch is ignored.
     */
    override fun onEvent(event: String, vararg args: Any?) {
        when (event) {
            Strings.decode("", "") -> {
                // This branch reloads only when the event carries no arguments, so the same key
                // sent with arguments does nothing.
                if (args.isEmpty()) {
                    viewModel.reload()
                }
            }
            Strings.decode("", "") -> {

                with(viewModel) {
                    // Compares the start of the day of the last refresh with the start of today.
                    // For example, a refresh at 23:50 and an event at 00:10 the next day give
                    // different day starts, so the block runs; two events on the same day skip it.
                    if (dayStartTimeByDayStart(lastRefreshMillis) !=
                            dayStartTimeByDayStart(System.currentTimeMillis())
                    ) {
                        // The timestamp is stored before reloading, so a second event later that
                        // day finds matching day starts and does not reload again.
                        lastRefreshMillis = System.currentTimeMillis()
                        reload()
                        viewModelScope.launch(Dispatchers.IO, block = EmitStateCoroutine(this, null))
                    }
                    // `return` leaves onEvent entirely, so the reminder refresh runs only for an
                    // ACTIVE reminder; the day-change reload above has already run either way.
                    if (mutableState.value.reminder.status != ReminderStatus.ACTIVE) {
                        return
                    }
                    viewModelScope.launch(Dispatchers.IO) { ReminderRefreshCoroutine(this@with).refresh() }
                }
            }

            Strings.decode("", "") -> {
                viewModel.reload()
            }

            // Two keys share one handler, which refreshes the targets through the view model.
            Strings.decode("", ""), Strings.decode("", "") -> {
                ReminderViewModel.refreshTargets(viewModel)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        val logger = AppLogger.instance
        logger.write(LogFormat.build("", "", logger, "", ""))
        // Both jobs need the view or its lifecycle owner, and viewLifecycleOwner throws when no
        // view exists.
        if (isAdded && view != null) {
            // HomeShownTask is cancelled with the view, while HomeLoadCoroutine runs on
            // viewModelScope and keeps going if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = HomeShownTask(this))
            viewModel.viewModelScope.launch(Dispatchers.IO, block = HomeLoadCoroutine(viewModel))
        }
    }

    override fun initViews() {
        AppLogger.instance.log(Strings.decode("", ""))

        val activity = requireActivity()

        (activity as? ActivityHost)?.let { host ->
            guideHelper = GuideState(host, binding.guideRoot).apply {
                recyclerView = binding.rvRecentDrinks
                imageView = binding.ivReminderSetting
                targetLayout = binding.clDrink
                // When the guide finishes, HomeFactory case 2 opens the water setting screen once
                // MainActivity is ready.
                onFinish = HomeFactory(this@DrinkHomeFragment, 2)
            }
        }

        with(binding.rvRecentDrinks) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and `false` keeps the normal item
            // order.
            layoutManager = LinearLayoutManager(requireActivity(), 0, false)
            addItemDecoration(
                SpacingItemDecoration(
                    requireActivity(),
                    12,
                    0
                )
            )
            val recentAdapter = this@DrinkHomeFragment.adapter
            val records = RecentDrinks.loadRecent()
            // Clearing first matters because the lazy adapter survives view recreation; without
            // it, each new view would append the records again.
            recentAdapter.items.clear()
            recentAdapter.items.addAll(records)
            recentAdapter.notifyDataSetChanged()
            adapter = recentAdapter
        }

        with(binding) {
            ViewHelper.stateTextView(statusView, true)
            // The HomeClickHandler ids select its branches: 0 opens reminders, 2 opens sound
            // settings, 3 tracks and opens reminders, 4 opens the interval dialog, 5 opens
            // reminders and 6 falls into its default branch.
            ClickHelper.bindClick(ivReminder, HomeClickHandler(this@DrinkHomeFragment, 0))
            ClickHelper.bindClick(ivReminderSetting, HomeClickHandler(this@DrinkHomeFragment, 2))
            clDrink.setOnClickListener(HomeViewClickListener(this@DrinkHomeFragment, 0))
            ClickHelper.bindClick(clActivityCard, HomeClickHandler(this@DrinkHomeFragment, 0x3))
            ClickHelper.bindClick(clInterval, HomeClickHandler(this@DrinkHomeFragment, 0x4))

            // Enlarge the tap area of the water setting view by 10dp on each side
            val touchTarget = viewWaterSetting
            val parentView = touchTarget.parent as? View
            if (parentView != null) {
                // A hit rect is only correct after layout. Before that the rect is empty, so the
                // delegate is set later by a layout listener.
                if (parentView.isLaidOut && !parentView.isLayoutRequested) {
                    // Converts 10dp to pixels and truncates; for example, a density of 2.75 gives
                    // 27.5, which becomes 27 px.
                    val extra = (10 * touchTarget.context.resources.displayMetrics.density).toInt()
                    val rect = Rect()
                    touchTarget.getHitRect(rect)
                    // An empty rect means the view has no size yet, so no delegate is installed.
                    if (!rect.isEmpty) {
                        rect.top -= extra
                        rect.left -= extra
                        rect.bottom += extra
                        rect.right += extra
                        // A parent holds only one TouchDelegate, so this replaces any delegate the
                        // parent already had.
                        parentView.touchDelegate = TouchDelegate(rect, touchTarget)
                    }
                } else {
                    parentView.addOnLayoutChangeListener(TouchDelegateListener(touchTarget, 2))
                }
            }
            touchTarget.setOnClickListener(HomeViewClickListener(this@DrinkHomeFragment, 1))

            ClickHelper.bindClick(clReminder, HomeClickHandler(this@DrinkHomeFragment, 0x5))
            ClickHelper.bindClick(tvRecord, HomeClickHandler(this@DrinkHomeFragment, 0x6))
            if (app.core.DisplayUtils.isSmallScreen()) {
                val params = ivReminderSetting.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.topMargin = resources.getDimensionPixelOffset(0x7f070206)
                }
                // Reassigning layoutParams asks the view to lay out again with the new top margin.
                ivReminderSetting.layoutParams = params
            }
        }
    }

    /**
     * Each collector is tied to the current view lifecycle. They are cancelled when the view is
     * destroyed and started again for each new view.
     */
    override fun observeFlows() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch(block = LifecycleStartCollector(this@DrinkHomeFragment))
            lifecycleScope.launch(
                block = LifecycleIoCollector(this@DrinkHomeFragment, this@DrinkHomeFragment)
            )
            lifecycleScope.launch(
                block = LifecyclePreferenceCollector(this@DrinkHomeFragment, this@DrinkHomeFragment)
            )
            lifecycleScope.launch(
                block = LifecycleSyncStarter(this@DrinkHomeFragment, this@DrinkHomeFragment)
            )
        }
    }

    /**
     * Only DrinkHistory and EmptyAction are handled; any other DataEvent does nothing.
     */
    suspend fun handleUiEvent(event: DataEvent) {
        when (event) {
            is DrinkHistory -> {
                // A complete history skips the water check; otherwise the checker judges the
                // event's start, end and duration.
                val checkResult = if (event.isComplete) {
                    WaterCheckResult.SKIPPED
                } else {
                    waterChecker.check(event.startMillis, event.endMillis, event.durationMillis)
                }

                // The rest runs only when requestPermissions returns false. A non-SKIPPED result
                // then launches IdleCoroutine without waiting, while SKIPPED runs HostCoroutine on
                // IO and suspends this call until it finishes.
                if (!WaterUtils.instance.requestPermissions(
                        requireActivity(),
                        event.readings.toTypedArray()
                    )
                ) {
                    if (checkResult != WaterCheckResult.SKIPPED) {
                        viewLifecycleOwner.lifecycleScope
                            .launch(block = IdleCoroutine(this@DrinkHomeFragment))
                    } else {
                        (requireActivity() as? ComponentActivity)?.let { host ->
                            withContext(Dispatchers.IO, HostCoroutine(host))
                        }
                    }
                }
            }

            is EmptyAction -> EventTracker.trackActivity(
                Strings.decode("", ""),
                requireActivity()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering releases the launcher's callback once the fragment itself is gone, not
        // just its view.
        settingLauncher.unregister()
    }

    val binding: DrinkHomeBinding by bindingDelegate


    /**
     * If no view exists, the call is dropped silently and no drink is added.
     */
    fun addDrink(drinkFrom: DrinkFrom, didImmediateDrinkCheck: Boolean) {
        if (isAdded && view != null) {
            viewLifecycleOwner.lifecycleScope.launch(block =
                AddDrinkCoroutine(
                    this@DrinkHomeFragment,
                    drinkFrom,
                    didImmediateDrinkCheck
                )
            )
        }
    }

    /**
     * Does nothing unless the host is MainActivity. Otherwise, once the activity is ready,
     * HomeFactory case 1 starts ReminderActivity2.
     */
    fun openReminders() {
        val activity = requireActivity()
        (activity as? MainActivity)?.runWhenReady { HomeFactory(this, 1)() }
    }


    /**
     * The type goes into the intent as an extra and may be null; the result returns through
     * settingLauncher to SettingResultCallback.
     */
    fun openWaterSetting(type: String?) {
        if (isAdded && view != null) {
            settingLauncher.launch(
                Intent(requireActivity(), WaterSettingActivity::class.java).putExtra(
                    Strings.decode("", ""),
                    type
                )
            )
        }
    }

    // Whether the home screen has its views and can take a drink.
    val isReady: Boolean
        get() = isAdded && view != null

    /**
     * Reading this creates the lazy adapter on first access, even if initViews has not run yet.
     */
    val recentAdapter: RecentDrinksAdapter
        get() = adapter

    // Moves the wave to today's intake against the goal.
    fun updateWaterLevel() {
        // Goes through binding, so it must be called only while the view exists. Intake and goal
        // are converted to Double before being passed in.
        app.wave.WaveProgressView.updateProgress(
            binding.waterView,
            app.water.WaterStore.getIntake().toDouble(),
            app.water.WaterStore.getGoal().toDouble(),
        )
    }
}
