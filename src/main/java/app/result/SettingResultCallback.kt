package app.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.reminder3.LoadIntakeCoroutine
import app.reminder3.ReminderViewModel
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Back from the water settings: the drink logged there (kept with the drinks not yet stored) is
// stored and added to today's total, which refreshes the home screen's goal and progress.
class SettingResultCallback(private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || !fragment.isAdded) return
        val viewModel = ViewModelProvider(fragment).get(ReminderViewModel::class.java)
        val checked = result.data?.getBooleanExtra(WaterSettingActivity.KEY_AUTO_DRINK, false) ?: false
        viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadIntakeCoroutine(viewModel, checked, null) as suspend CoroutineScope.() -> Unit)
    }
}
