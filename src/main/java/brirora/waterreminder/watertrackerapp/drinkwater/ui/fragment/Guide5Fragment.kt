/*
 * A guide page that fills ReminderStore with meal and sleep reminder times worked out from saved
 * preferences, and plays a stepped progress animation that reveals step layouts one after another.
 * Each time the page becomes visible, reminder setup runs on an IO coroutine. While guideShown is
 * false, it also recalculates the goal and posts a guide runnable. Both animation methods share
 * objectAnimator: each call cancels the last animator and reads the progress bar's value to pick
 * the next segment, so successive calls advance through fixed thresholds. onDestroyView cancels
 * both animators so their listeners stop touching the view.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding2.FragmentGuide5Binding
import app.text.StringCodec
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.utils.stringTime
import viewbinding.ViewBindingProperty
import logging.AppLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.reminder.AnimationStepListener
import app.reminder.BasePickerFragment
import app.reminder.PercentUpdateListener
import app.reminder.TranslationUpdateListener
import app.startup.ShowGuideRunnable
import time.TimeUtils as TimeParser
import app.water.AppPreferences
import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.R

class Guide5Fragment : BasePickerFragment() {

  val binding: FragmentGuide5Binding by ViewBindingProperty(FragmentGuide5Binding::bind, 1)

  /**
   * Both animators are kept so that the next step and onDestroyView can cancel them.
   */
  var valueAnimator: ValueAnimator? = null
  var objectAnimator: ObjectAnimator? = null
  val animDuration = 1500L
  /**
   * The thresholds serve both as animation end values and as the when-branch keys that select the
   * next segment. progress4 shares progress2's value but is read only by playProgressAnimation.
   */
  val progress1 = lazy {25}
  val progress2 = lazy {50}
  val progress3 = lazy {75}
  val progress4 = lazy {50}

  /**
   * While this is false, every visible transition recalculates the water goal and posts the guide
   * runnable again.
   */
  var guideShown = false

  /**
   * Cancelling before super stops update listeners from writing to views that are being torn down.
   */
  override fun onDestroyView() {
    valueAnimator?.cancel()
    objectAnimator?.cancel()
    super.onDestroyView()
  }

  /**
   * A running sum of revealed step heights that is never reset here, so the container only grows
   * with each reveal.
   */
  var accumulatedHeight = 0

  /**
   * On small screens, the hint and description texts are clamped to one line.
   */
  override fun initView() {
    with(binding) {
      if (app.core.DisplayUtils.isSmallScreen()) {
        pickerHint.apply {
          maxLines = 1
        }
      }
      // Units 0, 1, 3 and 4 wrap their label in the adaptive_amount format, while unit 2 shows its
      // label bare. Units 0 and 1 are lowercased first, and any other value leaves the text
      // unchanged.
      when (AppPreferences.unitType) {
        4 -> pickerHintValue.text = getString(2131886172).let {String.format(getString(R.string.adaptive_amount), it)}
        3 -> pickerHintValue.text = getString(R.string.oz_us).let {String.format(getString(R.string.adaptive_amount), it)}
        2 -> pickerHintValue.text = getString(R.string.uk_fl_oz)
        1 -> pickerHintValue.text = getString(R.string.cup).let {String.format(getString(R.string.adaptive_amount), it.lowercase())}
        0 -> pickerHintValue.text = getString(R.string.ml).let {String.format(getString(R.string.adaptive_amount), it.lowercase())}
      }
      if (app.core.DisplayUtils.isSmallScreen()) {
        pickerHintValue.apply {
          maxLines = 1
        }
        progressDescription1.apply {
          maxLines = 1
        }
        progressDescription2.apply {
          maxLines = 1
        }
        progressDescription3.apply {
          maxLines = 1
        }
      }
    }
  }

  @Keep
  private fun initReminder() {
    // baseTime is used only as the lower bound that sleepTime is checked against in the switch
    // conditions below.
    val baseTime = StringCodec.decode("", "").stringTime()
    ReminderStore.apply {
      // The same theme value is parsed as wakeTime below and later becomes reminderStart, so it
      // acts as the wake-up time.
      afterWakeUp = AppPreferences.theme

      // The offset is twenty minutes in milliseconds (1,200,000). For example, a bedtime of 23:00
      // gives a beforeSleep of 22:40. The same offset also narrows the window for dinnerAfter.
      val sleepOffset = 1000L * 60 * 20
      beforeSleep = app.core.DateTexts.clockTime(AppPreferences.avatarUrl.stringTime() - sleepOffset)

      val wakeTime = AppPreferences.theme.stringTime()
      // a bedtime up to 5 o'clock counts as the previous day
      val sleepTime = if (TimeParser.parseHourMinute(AppPreferences.avatarUrl).first <= 5) AppPreferences.avatarUrl.stringTime() - 1000L * 60 * 60 * 24
      else AppPreferences.avatarUrl.stringTime()
      // Meal times are parsed to milliseconds, so they can be compared directly with wakeTime and
      // sleepTime.
      val breakfastAt = AppPreferences.breakfastTime.stringTime()
      val lunchAt = AppPreferences.lunchTime.stringTime()
      val dinnerAt = AppPreferences.dinnerTime.stringTime()

      // each switch follows the span between wake-up and bedtime
      val start = breakfastAt - 1000L * 60 * 10
      breakfastBefore = app.core.DateTexts.clockTime(start)
      // Example with wake-up at 07:00 and bedtime at 23:00: breakfast at 08:00 gives 07:50, which
      // lies inside the window, so the switch is on. Breakfast at 07:05 gives 06:55, which is
      // before wake-up, so the second branch turns it off.
      breakfastBeforeSw = if (sleepTime >= baseTime && start <= wakeTime - 1000L && sleepTime + 1000L <= start && wakeTime > sleepTime) false
      else if ((wakeTime > start || start > sleepTime) && wakeTime < sleepTime) false
      else start >= wakeTime

      val start1 = breakfastAt + 1000L * 60 * 60
      breakfastAfter = app.core.DateTexts.clockTime(start1)
      // The switch is on when the time lies between wake-up and bedtime, or when wakeTime is not
      // earlier than sleepTime. For example, lunch at 12:00 gives lunchBefore at 11:00, which is
      // inside 07:00–23:00, so it is on.
      breakfastAfterSw = if (sleepTime >= baseTime && start1 <= wakeTime - 1000L && sleepTime + 1000L <= start1 && wakeTime > sleepTime) false
      else wakeTime <= start1 && start1 <= sleepTime || wakeTime >= sleepTime

      val start2 = lunchAt - 1000L * 60 * 60
      lunchBefore = app.core.DateTexts.clockTime(start2)
      lunchBeforeSw = if (sleepTime >= baseTime && start2 <= wakeTime - 1000L && sleepTime + 1000L <= start2 && wakeTime > sleepTime) false
      else wakeTime <= start2 && start2 <= sleepTime || wakeTime >= sleepTime

      val start3 = lunchAt + 1000L * 60 * 60
      lunchAfter = app.core.DateTexts.clockTime(start3)
      lunchAfterSw = if (sleepTime >= baseTime && start3 <= wakeTime - 1000L && sleepTime + 1000L <= start3 && wakeTime > sleepTime) false
      else wakeTime <= start3 && start3 <= sleepTime || wakeTime >= sleepTime

      val start4 = dinnerAt - 1000L * 60 * 60
      dinnerBefore = app.core.DateTexts.clockTime(start4)
      dinnerBeforeSw = if (sleepTime >= baseTime && start4 <= wakeTime - 1000L && sleepTime + 1000L <= start4 && wakeTime > sleepTime) false
      else wakeTime <= start4 && start4 <= sleepTime || wakeTime >= sleepTime

      val start5 = dinnerAt + 1000L * 60 * 60
      dinnerAfter = app.core.DateTexts.clockTime(start5)
      // Unlike the other meals, the window closes twenty minutes before bedtime. With a bedtime of
      // 22:30 and dinner at 21:30, start5 is 22:30, which is later than 22:10, so the switch is
      // off.
      dinnerAfterSw = if (sleepTime >= baseTime && start5 <= wakeTime - 1000L && sleepTime + 1000L - sleepOffset <= start5 && wakeTime > sleepTime) false
      else wakeTime <= start5 && start5 <= sleepTime - sleepOffset || wakeTime >= sleepTime

      // Each set flag among darkMode, vibrate and soundEnabled turns off both switches for one
      // meal and adds one to quantity.
      var quantity = 0
      if (AppPreferences.darkMode) {
        breakfastBeforeSw = false
        breakfastAfterSw = false
        ++quantity
      }
      if (AppPreferences.vibrate) {
        lunchBeforeSw = false
        lunchAfterSw = false
        ++quantity
      }
      if (AppPreferences.soundEnabled) {
        dinnerBeforeSw = false
        dinnerAfterSw = false
        ++quantity
      }
      // The log records the count, the soundEnabled flag and both dinner switch states.
      AppLogger.log(StringCodec.decode("", "") + quantity + StringCodec.decode("", "")
          + AppPreferences.soundEnabled + StringCodec.decode("", "")
          + dinnerBeforeSw + StringCodec.decode("", "")
          + dinnerAfterSw)
      // With two or more meals switched off, mode becomes 1: hourly reminders running from the
      // theme time to the avatarUrl time. Otherwise mode is 0.
      if (quantity >= 2) {
        mode = 1
        interval = 1000L * 60 * 60
        reminderStop = AppPreferences.avatarUrl
        reminderStart = AppPreferences.theme
      } else mode = 0
    }
    // Week End
    ReminderStore.apply {
      // The weekend schedule is copied field by field from the weekday values just set.
      // afterWakeUpSw and beforeSleepSw are copied as they already stand, because this method does
      // not assign them.
      afterWakeUp4Weekend = ReminderStore.afterWakeUp
      breakfastBefore4Weekend = ReminderStore.breakfastBefore
      breakfastAfter4Weekend = ReminderStore.breakfastAfter
      lunchBefore4Weekend = ReminderStore.lunchBefore
      lunchAfter4Weekend = ReminderStore.lunchAfter
      dinnerBefore4Weekend = ReminderStore.dinnerBefore
      dinnerAfter4Weekend = ReminderStore.dinnerAfter
      beforeSleep4Weekend = ReminderStore.beforeSleep

      afterWakeUpSw4Weekend = ReminderStore.afterWakeUpSw
      breakfastBeforeSw4Weekend = ReminderStore.breakfastBeforeSw
      breakfastAfterSw4Weekend = ReminderStore.breakfastAfterSw
      lunchBeforeSw4Weekend = ReminderStore.lunchBeforeSw
      lunchAfterSw4Weekend = ReminderStore.lunchAfterSw
      dinnerBeforeSw4Weekend = ReminderStore.dinnerBeforeSw
      dinnerAfterSw4Weekend = ReminderStore.dinnerAfterSw
      beforeSleepSw4Weekend = ReminderStore.beforeSleepSw
    }
  }

  companion object {
    /** The page's delegated properties, as the providers read them. */
    @JvmField
    val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(Guide5Fragment::binding)

    @JvmStatic
    fun totalHeight(vararg cons: View): Int = cons.sumOf {
      it.measuredHeight + (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.let {
        if (it == null) 0
        else it
      }
    }

    /** Sets up the reminders from the guide's answers (run by [app.reminder.Guide5InitCoroutine]). */
    @JvmStatic
    fun initContent(fragment: Guide5Fragment) = fragment.initReminder()
  }


  /**
   * Every visible transition reruns the reminder setup off the main thread, overwriting the
   * ReminderStore values again.
   */
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if (isVisibleToUser) {
      lifecycleScope.launch(Dispatchers.IO) { initReminder() }
      if (!guideShown) {
        WaterHelper.calculateWaterGoal()
        // Posting to the main looper makes the runnable run after this call returns, on the UI
        // thread.
        Handler(Looper.getMainLooper()).post(ShowGuideRunnable(this, 8))
      }

    }
  }

  /**
   * The container grows by the child's height, and the child then slides up from its own height to
   * 0 over 300 ms. If the child's id matches a stepLayout id, that step's progress item is dimmed
   * and its sticky content is shown.
   */
  fun revealStep(childView: ConstraintLayout) {
    // Reassigning layoutParams makes the view request a new layout, so the new height takes
    // effect.
    binding.animationContainer.layoutParams.apply {
      accumulatedHeight += totalHeight(childView)
      height = accumulatedHeight
    }.let {binding.animationContainer.layoutParams = it}

    childView.translationY = (totalHeight(childView)).toFloat()
    childView.alpha = 1f
    childView.visibility = View.VISIBLE

    when(childView.id) {
      R.id.stepLayout1 -> {
        binding.progressItem1.alpha = 0.3f
        binding.actionClickToHide.visibility = View.INVISIBLE
        binding.stickyContent1.visibility = View.VISIBLE
      }
      R.id.stepLayout2 -> {
        binding.progressItem2.alpha = 0.3f
        binding.actionClickToHide1.visibility = View.INVISIBLE
        binding.stickyContent2.visibility = View.VISIBLE

      }
      R.id.stepLayout3 -> {
        binding.progressItem3.alpha = 0.3f
        binding.actionClickToHide2.visibility = View.INVISIBLE
        binding.stickyContent3.visibility = View.VISIBLE
      }
    }

    // The start value is read from totalHeight again, which equals the height just added to the
    // container.
    valueAnimator = ValueAnimator.ofInt((totalHeight(childView)), 0).apply {
      duration = 300L
      interpolator = LinearInterpolator()
      addUpdateListener(TranslationUpdateListener(childView, 0, this@Guide5Fragment))
      start()
    }
  }

  /**
   * Returns early when the fragment is detached, because the binding cannot be read then.
   */
  fun playStepAnimation() {
    if (!isAdded) return
    // Listeners are removed before cancel, because cancel would otherwise fire the end callbacks
    // of AnimationStepListener.
    objectAnimator?.removeAllListeners()
    objectAnimator?.cancel()
    // With no earlier animator, the segment starts at 0 whatever the bar shows. Otherwise the
    // bar's progress picks the segment: 25 goes to 50, then 75, then 100. A value equal to no
    // threshold falls to else and starts nothing.
    val currentProgress = objectAnimator?.let {binding.customAmount.progress} ?: 0
    when (currentProgress) {
      0 -> {
        revealStep(binding.progressItem1)
        objectAnimator = ObjectAnimator.ofInt(binding.customAmount, StringCodec.decode("", ""), 0, progress1.value).apply {
          duration = animDuration
          interpolator = LinearInterpolator()
          addListener(AnimationStepListener(this@Guide5Fragment, 0))
          start()
        }
      }

      progress1.value -> {
        revealStep(binding.progressItem2)
        // From the second segment on, a 300 ms startDelay matches revealStep's 300 ms slide, so
        // the bar moves after the step appears.
        objectAnimator = ObjectAnimator.ofInt(binding.customAmount, StringCodec.decode("", ""), progress1.value, progress2.value).apply {
          duration = animDuration
          interpolator = LinearInterpolator()
          addListener(AnimationStepListener(this@Guide5Fragment, 1))
          startDelay = 300L
          start()
        }
      }

      progress2.value -> {
        revealStep(binding.progressItem3)
        objectAnimator = ObjectAnimator.ofInt(binding.customAmount, StringCodec.decode("", ""), progress2.value, progress3.value).apply {
          duration = animDuration
          interpolator = LinearInterpolator()
          addListener(AnimationStepListener(this@Guide5Fragment, 2))
          startDelay = 300L
          start()
        }
      }

      progress3.value -> {
        revealStep(binding.progressItem4)
        objectAnimator = ObjectAnimator.ofInt(binding.customAmount, StringCodec.decode("", ""), progress3.value, 100).apply {
          duration = animDuration
          interpolator = LinearInterpolator()
          addListener(AnimationStepListener(this@Guide5Fragment, 3))
          startDelay = 300L
          start()
        }
      }

      else -> {}
    }
    // This listener is attached after the when block, so it goes on whichever animator now sits in
    // objectAnimator. Here it is tagged 0.
    objectAnimator?.addUpdateListener(PercentUpdateListener(this, 0))
  }


  /**
   * A two-segment variant with no reveals: 0 to 50 over 2000 ms, then 50 to 100 over 1000 ms, with
   * step indices 4 and 5 and update tag 1.
   */
  fun playProgressAnimation() {
    if (!isAdded) return
    objectAnimator?.removeAllListeners()
    objectAnimator?.cancel()
    val currentProgress = objectAnimator?.let {binding.customAmount.progress} ?: 0
    when (currentProgress) {
      0 -> {
        // This first segment has no startDelay, so it begins at once.
        objectAnimator = ObjectAnimator.ofInt(binding.customAmount, StringCodec.decode("", ""), 0, progress4.value).apply {
          duration = 2000L
          interpolator = LinearInterpolator()
          addListener(AnimationStepListener(this@Guide5Fragment, 4))
          start()
        }
      }

      progress4.value -> {
        objectAnimator = ObjectAnimator.ofInt(binding.customAmount, StringCodec.decode("", ""), progress4.value, 100).apply {
          duration = 1000L
          interpolator = LinearInterpolator()
          addListener(AnimationStepListener(this@Guide5Fragment, 5))
          startDelay = 300L
          start()
        }
      }

      else -> {}
    }
    objectAnimator?.addUpdateListener(PercentUpdateListener(this, 1))
  }

  override fun getLayoutId() = R.layout.fragment_guide5
}
