package brirora.waterreminder.watertrackerapp.drinkwater.ui.dialog

import adapters.FixedTimeAdapter

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import databinding.DialogSmartSkipBinding

import strings.StringDecoder

import format.toDateHourMinute

import java.util.Calendar

import prefs.Prefs

import skip.SkipDurations

import time.ReminderTimes
import time.nextDayStart
import time.parseTime
import time.toNextDay

import app.views.ViewFinder

import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.FixedTime
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.SpaceItemDecoration

class SmartSkipDialog(
    private val activity: Activity,
    values: Array<String>,
    index: Int,
    skipTime: Long,
    list: List<*>?,
    option: Int
) : BottomSheetDialog(activity, R.style.PickerBottomSheetDialog) {
    var listener: SkipListener? = null

    private val binding: DialogSmartSkipBinding = run {
        val view = layoutInflater.inflate(R.layout.dialog_smart_skip, null, false)
        var id = R.id.btnNegative
        val btnNegative = ViewFinder.findView(view, id) as TextView?
        if (btnNegative != null) {
            id = R.id.btnPositive
            val btnPositive = ViewFinder.findView(view, id) as TextView?
            if (btnPositive != null) {
                id = R.id.fixedRecycler
                val fixedRecycler = ViewFinder.findView(view, id) as RecyclerView?
                if (fixedRecycler != null) {
                    id = R.id.picker
                    val picker = ViewFinder.findView(view, id) as NumberPickerView?
                    if (picker != null) {
                        id = R.id.picker_layout
                        val pickerLayout = ViewFinder.findView(view, id) as LinearLayout?
                        if (pickerLayout != null) {
                            id = R.id.scroll_view
                            val scrollView = ViewFinder.findView(view, id) as NestedScrollView?
                            if (scrollView != null) {
                                id = R.id.switchCompat
                                val switchCompat = ViewFinder.findView(view, id) as SwitchCompat?
                                if (switchCompat != null) {
                                    id = R.id.title
                                    val title = ViewFinder.findView(view, id) as TextView?
                                    if (title != null) {
                                        id = R.id.tvSkipTime
                                        val tvSkipTime = ViewFinder.findView(view, id) as TextView?
                                        if (tvSkipTime != null) {
                                            id = R.id.tvTip
                                            val tvTip = ViewFinder.findView(view, id) as TextView?
                                            if (tvTip != null) {
                                                return@run DialogSmartSkipBinding(
                                                    view as LinearLayout, btnNegative, btnPositive,
                                                    fixedRecycler, picker, pickerLayout, scrollView,
                                                    switchCompat, title, tvSkipTime, tvTip
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("", "") + resourceName)
    }

    init {
        setContentView(binding.root)
    }

    private var pickerValues: Array<String> = arrayOf()
    private var isSkipEnabled: Boolean = true
    private var skipTimeMillis: Long = -1L
    private val adapter by lazy { FixedTimeAdapter() }
    private var selectedIndex: Int
    private var reminderTimes: MutableList<Long>?
    private var bottomSheetBehavior: BottomSheetBehavior<out View>?

    interface SkipListener {
        fun onSkipSelected(index: Int, title: String, isSkipEnabled: Boolean)
    }

    init {
        binding.picker.setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(context, R.font.outfit_regular),
                Typeface.NORMAL
            )
        )
        pickerValues = values
        selectedIndex = index
        // The skip time never lies before the stored skip start
        skipTimeMillis = if (skipTime < Prefs.getTimeSkip()) {
            Prefs.getTimeSkip()
        } else {
            skipTime
        }
        reminderTimes = ReminderTimes.getTimeDefault()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        binding.root.postDelayed({
            bottomSheetBehavior?.peekHeight = binding.root.height
        }, 20)
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        binding.picker.apply {
            r(pickerValues)
            maxValue = pickerValues.size - 1
            minValue = 0
            value = if (selectedIndex >= pickerValues.size) 0 else selectedIndex
            setOnValueChangedListener { _, _, newVal ->
                selectedIndex = newVal
                updateSkipState(newVal)
            }
        }

        binding.btnPositive.apply {
            setOnClickListener {
                listener?.onSkipSelected(
                    selectedIndex,
                    pickerValues[binding.picker.value],
                    isSkipEnabled
                )
                dismiss()
            }
        }

        binding.btnNegative.apply {
            setOnClickListener {
                dismiss()
            }
        }

        binding.switchCompat.apply {
            setOnCheckedChangeListener { _, isChecked ->
                isSkipEnabled = isChecked
            }
        }

        binding.tvSkipTime.apply {
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }

        binding.fixedRecycler.apply {
            isNestedScrollingEnabled = false
            adapter = this@SmartSkipDialog.adapter
            addItemDecoration(SpaceItemDecoration(9, 10))
        }
        updateSkipState(selectedIndex)
    }

    fun updateSkipState(index: Int) {
        val isSkip: Boolean = if (skipTimeMillis == -1L) {
            false
        } else {
            val timeSkip = Prefs.getTimeSkip()
            val fromTime = if (timeSkip <= System.currentTimeMillis()) timeSkip else -1L
            val toTime = SkipDurations.durationMillis(index) + fromTime
            skipTimeMillis in fromTime until toTime
        }
        if (isSkip) {
            binding.switchCompat.visibility = View.VISIBLE
            val timeSkip = Prefs.getTimeSkip()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeSkip
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val startTime = calendar.timeInMillis
            val endTime = SkipDurations.durationMillis(index) + startTime
            val currentTime = System.currentTimeMillis()

            val newList = ArrayList<FixedTime>()
            when (Prefs.getTypeTime()) {
                0 -> {
                    val times = reminderTimes!!
                    times.sort()
                    times.forEach { reTime ->
                        if (reTime in startTime until endTime && reTime > currentTime) {
                            newList.add(FixedTime(-1, reTime.toDateHourMinute()))
                        }
                        // A time already passed today may fall into the skip range on the next day
                        if (reTime < currentTime && endTime > nextDayStart(currentTime)) {
                            val time = toNextDay(reTime)
                            if (time in startTime until endTime) {
                                newList.add(FixedTime(-1, reTime.toDateHourMinute()))
                            }
                        }
                    }
                    adapter.setItems(newList)
                    updateSpan()
                }

                1 -> {
                    ReminderTimes.getTimeCustom().forEach { reTime ->
                        if (reTime in startTime until endTime && reTime > currentTime) {
                            newList.add(FixedTime(-1, reTime.toDateHourMinute()))
                        }
                        if (reTime < currentTime && endTime > nextDayStart(currentTime)) {
                            val time = toNextDay(reTime)
                            if (time in startTime until endTime) {
                                newList.add(FixedTime(-1, reTime.toDateHourMinute()))
                            }
                        }
                    }
                    adapter.setItems(newList)
                    updateSpan()
                }

                2 -> {
                    val newListReminder = arrayListOf<Long>()
                    val timeReminder = Prefs.getTimeReminder()
                    if (timeReminder.isNotEmpty()) {
                        timeReminder.split(StringDecoder.decode("", "")).forEach {
                            newListReminder.add(parseTime(it))
                        }
                        newListReminder.sort()
                        newListReminder.forEach { reTime ->
                            if (reTime in startTime until endTime && reTime > currentTime) {
                                newList.add(FixedTime(-1, reTime.toDateHourMinute()))
                            }
                            if (reTime < currentTime && endTime > nextDayStart(currentTime)) {
                                val time = toNextDay(reTime)
                                if (time in startTime until endTime) {
                                    newList.add(FixedTime(-1, reTime.toDateHourMinute()))
                                }
                            }
                        }
                        adapter.setItems(newList)
                        updateSpan()
                    }
                }
                else -> {
                    adapter.setItems(newList)
                    updateSpan()
                }
            }

            val skipStart = Prefs.getTimeSkip()
            val durationLabel = SkipDurations.label(index)
            val skipEnd = SkipDurations.durationMillis(index) + skipStart
            binding.title.text =
                HtmlCompat.fromHtml(
                    context.resources.getString(
                        R.string.reminder_skipped,
                        skipStart.toDateHourMinute(),
                        durationLabel,
                        skipStart.toDateHourMinute(),
                        skipEnd.toDateHourMinute()
                    ), 2
                )
        } else {
            adapter.setItems(ArrayList())
            updateSpan()
            binding.switchCompat.visibility = View.GONE

            val appContext = app.prefs.AppContextHolder.appContext
            val durationLabel = SkipDurations.label(index)
            binding.title.text =
                HtmlCompat.fromHtml(appContext.resources.getString(R.string.smart_skip_des, durationLabel), 2)
        }
        binding.root.postDelayed({
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }, 20)
    }

    fun updateSpan() {
        var spanCount = 1
        if (adapter.items.size == 2) {
            spanCount = adapter.items.size
        } else if (adapter.items.size >= 3) {
            spanCount = 3
        }
        binding.fixedRecycler.layoutManager = object : GridLayoutManager(context, spanCount) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setOnDismissListener {
            listener = null
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
