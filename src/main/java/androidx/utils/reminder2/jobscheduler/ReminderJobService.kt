package androidx.utils.reminder2.jobscheduler

import android.app.job.JobParameters
import android.app.job.JobService
import coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import reminder.jobs.ReminderJobLauncher

// The job scheduler's way of delivering a due reminder: the job's extras hold the reminder.
class ReminderJobService : JobService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // The running delivery, replaced when the job starts again.
    @JvmField
    var job: Job? = null

    override fun onStartJob(params: JobParameters): Boolean {
        scope.launch(block = ReminderJobLauncher(null, params, this))
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        job?.cancel(null)
        return false
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
