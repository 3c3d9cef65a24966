/*
 * Schedules each reminder through three channels at once: an alarm through the aliased
 * ReminderScheduler, a JobScheduler job and a WorkManager one-time work. It also keeps the
 * reminder list stored in ReminderPrefs in step. init sets the receiver's launch class, sets up
 * alarms, resolves JobScheduler and WorkManager, re-arms the stored reminders and pushes a
 * fallback reminder 12 hours ahead. addReminder stores and schedules a new reminder, and
 * replaceReminder removes one by id from storage and from the job and work channels. The
 * JobScheduler is shared through AppUtils and the WorkManager through sharedWorkManager; each is
 * looked up again when still null.
 */
package reminder

import app.reminder4.ReminderScheduler as ReminderAlarmSync
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import androidx.utils.reminder2.ReminderReceiver
import androidx.utils.reminder2.jobscheduler.ReminderJobService
import androidx.utils.reminder2.workmanager.ReminderWorker
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import app.fcm.AlarmRemover
import app.fcm.FcmAlarmScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import util.AppUtils
import java.util.Collections
import java.util.concurrent.TimeUnit

object ReminderScheduler {

  // Resolved lazily; stays null while WorkManager can be neither found nor initialized.
  private var sharedWorkManager: WorkManagerImpl? = null

  @get:JvmName("instance")
  val instance: ReminderScheduler
    get() = this

  fun getInstance(): ReminderScheduler = this

  suspend fun initialize(context: Context, launchClass: Class<*>) = init(context, launchClass)

  suspend fun scheduleAndGetId(context: Context, data: ReminderData2): Int = addReminder(context, data)

  /** Removes the stored reminder with this id and cancels its alarm, job and work. */
  suspend fun cancelReminder(id: Int, context: Context) = replaceReminder(context, ReminderData2(id = id))

  /**
   * Only data.id is used, which is why cancelReminder can pass an otherwise default instance.
   */
  suspend fun replaceReminder(
    context : Context,
    data : ReminderData2
  ) {
    // Drop the stored entry with this id
    withContext(Dispatchers.IO) {
      // Entries are parsed only to read their ids; kept entries are copied back as their original
      // strings. An entry that fails to parse has id -1 and is dropped only when data.id is -1.
      val reminders = JSONArray(ReminderPrefs.reminderData)
      val kept = JSONArray()
      for (index in 0 until reminders.length()) {
        val item = ReminderData2()
        item.fromJson(reminders.optString(index))
        if (item.id != data.id) kept.put(reminders.optString(index))
      }
      ReminderPrefs.reminderData = kept.toString()
    }
    ReminderAlarmSync.setReminder(context, data.id)

    // Job ids are offset by 2000 from the reminder id
    val jobId = data.id + 2000
    if (AppUtils.jobScheduler == null) {
      AppUtils.jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
    }
    // Example: reminder 7 has job 2007, the id scheduleReminder gave it.
    AppUtils.jobScheduler?.cancel(jobId)

    // getInstance throws while WorkManager is uninitialized, so one initialization with a default
    // Configuration is tried. If that also fails, sharedWorkManager stays null, no work is
    // cancelled, and the lookup is retried on the next call.
    if (sharedWorkManager == null) {
      var workManager: WorkManagerImpl?
      try {
        workManager = WorkManagerImpl.getInstance(context)
      } catch (e: Exception) {
        // Not initialized yet
        try {
          WorkManagerImpl.initialize(context.applicationContext, Configuration.Builder().build())
          workManager = WorkManagerImpl.getInstance(context)
        } catch (e2: Exception) {
          workManager = null
        }
      }
      sharedWorkManager = workManager
    }

    // The same unique-work name scheduleReminder enqueues under, for example work_7_reminder.
    val tag = "work_${data.id}_reminder"
    sharedWorkManager?.cancelUniqueWork(tag)

    val fcmConfig = ReminderConfig.fcm
    // FCM-side removal runs only when FCM is enabled with a non-zero modeType.
    if (fcmConfig.enabled && fcmConfig.modeType != 0) {
      val id = data.id
      withContext(Dispatchers.IO) {
        AlarmRemover(id).removeExcluded()
      }
    }
  }

  suspend fun init(context: Context, launchClass: Class<*>) {
    ReminderReceiver.launchClass = launchClass
    withContext(Dispatchers.Main) {
      ReminderAlarmSync.initAlarmManager(context)
    }

    // Unlike the other methods, init always replaces the cached JobScheduler and WorkManager.
    AppUtils.jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
    var workManager: WorkManagerImpl?
    try {
      workManager = WorkManagerImpl.getInstance(context)
    } catch (e: Exception) {
      // Not initialized yet
      try {
        WorkManagerImpl.initialize(context.applicationContext, Configuration.Builder().build())
        workManager = WorkManagerImpl.getInstance(context)
      } catch (e2: Exception) {
        workManager = null
      }
    }
    sharedWorkManager = workManager

    val fcmConfig = ReminderConfig.fcm
    // These checks only log; init goes on to re-arm and schedule the fallback whatever the FCM
    // settings.
    if (fcmConfig.enabled) {
      if (fcmConfig.modeType == 0) {
        FcmAlarmScheduler.logFcm("fcm init error, modeType is 0")
      } else if (fcmConfig.noticeUrl.length == 0) {
        FcmAlarmScheduler.logFcm("fcm init error, noticeUrl is empty")
      }
    } else {
      FcmAlarmScheduler.logFcm("fcm Not enabled\uff01")
    }

    withContext(Dispatchers.IO) {
      // null excludes nothing, so every stored reminder that is neither deleted nor cancelled gets
      // its alarm set again; only the alarm is set here, not the job or work.
      rearmStoredReminders(context, null)
    }
    scheduleDefaultReminder(context)
  }

  /**
   * The fallback keeps the default id -1, so it always uses job 1999 and work tag
   * work_-1_reminder. Because the work uses REPLACE, each call moves it to 12 hours from now
   * instead of adding another. It is never stored and does not notify FCM.
   */
  suspend fun scheduleDefaultReminder(context: Context) {
    scheduleReminder(context, ReminderData2(arriveTime = System.currentTimeMillis() + 12 * 60 * 60 * 1000L), false)
  }

  suspend fun addReminder(context: Context, data: ReminderData2): Int {
    // The id is assigned and the entry appended in one IO block, so the stored JSON holds the new
    // id.
    val saved = withContext(Dispatchers.IO) {
      val reminders = JSONArray(ReminderPrefs.reminderData)
      data.id = ReminderPrefs.nextId()
      reminders.put(data.toJson())
      ReminderPrefs.reminderData = reminders.toString()
      data
    }
    withContext(Dispatchers.IO) {
      // The new reminder is skipped here through isSameAs and scheduled on all channels just
      // below, with FCM notified.
      rearmStoredReminders(context, data)
    }
    scheduleReminder(context, saved, true)
    scheduleDefaultReminder(context)
    return saved.id
  }

  suspend fun scheduleReminder(context: Context, data: ReminderData2, notifyFcm: Boolean) {
    ReminderAlarmSync.setAlarm(context, data)

    if (AppUtils.jobScheduler == null) {
      AppUtils.jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
    }
    try {
      // The job is skipped when more than 60 jobs are pending, but the alarm and work are still
      // set. Any exception from building or scheduling is printed and ignored.
      val pendingCount = AppUtils.jobScheduler?.allPendingJobs?.size ?: 0
      if (pendingCount <= 60) {
        val jobId = data.id + 2000
        val now = System.currentTimeMillis()
        // Minimum latency and override deadline are both the time left until nextArriveTime, so
        // the job is due at that moment. For example, with nextArriveTime 10 minutes ahead, both
        // are 600,000 ms.
        val builder = JobInfo.Builder(jobId, ComponentName(context, ReminderJobService::class.java))
          .setPersisted(false)
          .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
          .setMinimumLatency(data.nextArriveTime - now)
          .setOverrideDeadline(data.nextArriveTime - now)
        val extras = PersistableBundle()
        extras.putString("reminderData", data.toJson())
        val info = builder.setExtras(extras).build()
        AppUtils.jobScheduler?.schedule(info)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    if (sharedWorkManager == null) {
      var workManager: WorkManagerImpl?
      try {
        workManager = WorkManagerImpl.getInstance(context)
      } catch (e: Exception) {
        // Not initialized yet
        try {
          WorkManagerImpl.initialize(context.applicationContext, Configuration.Builder().build())
          workManager = WorkManagerImpl.getInstance(context)
        } catch (e2: Exception) {
          workManager = null
        }
      }
      sharedWorkManager = workManager
    }

    val tag = "work_${data.id}_reminder"
    val now = System.currentTimeMillis()
    // The work gets the same delay and JSON payload as the job, and REPLACE under the per-id name
    // leaves one pending work per reminder id.
    val request = OneTimeWorkRequest.Builder(ReminderWorker::class.java)
      .addTag(tag)
      .setInitialDelay(data.nextArriveTime - now, TimeUnit.MILLISECONDS)
      .setInputData(workDataOf("reminderData" to data.toJson()))
      .build()
    sharedWorkManager?.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, Collections.singletonList(request))

    if (notifyFcm) {
      FcmAlarmScheduler.scheduleAlarm(context, data)
    }
  }

  // Re-arms the alarms of the stored reminders, except the given one
  private suspend fun rearmStoredReminders(context: Context, data: ReminderData2?) {
    // An item is skipped when deleted, cancelled or isSameAs data. Since isSameAs compares only
    // timing and payload, another stored reminder equal in those fields is skipped too.
    val reminders = JSONArray(ReminderPrefs.reminderData)
    for (index in 0 until reminders.length()) {
      val item = ReminderData2()
      item.fromJson(reminders.optString(index))
      if (!item.isDeleted && !item.hasCanceled && (data == null || !item.isSameAs(data))) {
        ReminderAlarmSync.setAlarm(context, item)
      }
    }
  }

}
