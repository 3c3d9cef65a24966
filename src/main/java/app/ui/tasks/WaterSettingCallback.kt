/*
 * Drives the save flow of the water setting screen as a chain of callbacks chosen by actionType.
 * Types 1 and 3 receive a Boolean; when it is true, they launch a WaterSettingQueryCoroutine with
 * the current capacity and a follow-up callback of type 2 or 4. That follow-up reports its Boolean
 * result through onSaveFinished. When it is false, type 1 launches a WaterSettingSyncTask, while
 * type 3 finishes the save with false. Type 0 instead makes the capacity field focusable, focuses
 * it, and posts a ViewRunnable for it 300 ms later.
 */
package app.ui.tasks

import coroutines.launch
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.util.ViewRunnable
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/**
 * WaterSettingActivity 中匿名内部类的lambda实现
 */
class WaterSettingCallback(
    private val activity: WaterSettingActivity,
    private val actionType: Int,
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (actionType) {
            0 -> {
                val editText = activity.binding.etCapacity
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                Handler(Looper.getMainLooper()).postDelayed(ViewRunnable(editText, 15), 300L)
            }
            1 -> {
                val enabled = p0 as Boolean
                if (enabled) {
                    val capacity = activity.capacity
                    val callback = WaterSettingCallback(activity, 2)
                    activity.lifecycleScope.launch(block = WaterSettingQueryCoroutine(activity, capacity, callback, null))
                } else {
                    activity.lifecycleScope.launch(block = WaterSettingSyncTask(activity, null))
                }
            }
            // Type 2 and the default branch do the same thing; they are the follow-ups created by
            // types 1 and 3.
            2 -> WaterSettingActivity.onSaveFinished(activity, p0 as Boolean)
            3 -> {
                val enabled = p0 as Boolean
                if (enabled) {
                    val capacity = activity.capacity
                    val callback = WaterSettingCallback(activity, 4)
                    activity.lifecycleScope.launch(block = WaterSettingQueryCoroutine(activity, capacity, callback, null))
                } else {
                    WaterSettingActivity.onSaveFinished(activity, false)
                }
            }
            else -> WaterSettingActivity.onSaveFinished(activity, p0 as Boolean)
        }
        return Unit
    }
}
