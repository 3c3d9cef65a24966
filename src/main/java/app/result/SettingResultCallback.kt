package app.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.reminder3.ReminderViewModel

// Back from the water settings: a saved change refreshes the home screen's goal and progress.
class SettingResultCallback(private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || !fragment.isAdded) return
        val viewModel = ViewModelProvider(fragment).get(ReminderViewModel::class.java)
        ReminderViewModel.refreshTargets(viewModel)
        viewModel.reload()
    }
}
