/*
 * Schedules a single drink reminder at the next reminder time and replaces the previously stored
 * reminder id when a new time comes up. Callers use scheduleDrinkReminder, which reads the next
 * time and then decides inside a coroutine whether to skip it, keep the request already running or
 * start processRequest. processRequest cancels the old reminder, schedules the new one and records
 * the time as scheduled. All of this runs on one single-threaded dispatcher, so the three state
 * fields are only read and written from that thread. Call shutdown last, because it stops the
 * scope and closes the dispatcher.
 */
package com.android.waterplan.reminder

import android.content.Context
import com.android.waterplan.data.ReminderStore
import com.android.waterplan.utils.ReminderUtils
import java.io.IOException
import java.util.Calendar
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import reminder.ReminderData2
import reminder.ReminderScheduler as ReminderManager
import strings.StringDecoder

class ReminderScheduler(private val appContext: Context) {

    private val singleThreadDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * SupervisorJob keeps the scope alive when one request coroutine fails.
     */
    private val scope = CoroutineScope(singleThreadDispatcher + SupervisorJob())

    /**
     * A value of -1 means no time is scheduled or in flight. Each of the three fields is only
     * touched on the single dispatcher thread.
     */
    private var lastScheduledTime: Long = -1
    private var processingJob: Job? = null
    private var processingTime: Long = -1

    private fun cancelProcessingJob() {
        processingJob?.let {
            if (it.isActive) {
                AppLogger.debug(StringDecoder.decode("", "") + formatTime(processingTime))
                processingJob?.cancel()
            }
        }
    }

    /**
     * The -1 sentinel and other non-positive times are logged as a decoded string instead of a
     * Date.
     */
    private fun formatTime(time: Long): Any = if (time > 0) {
        Calendar.getInstance().apply { timeInMillis = time }.time
    } else {
        StringDecoder.decode("", "")
    }

    private suspend fun processRequest(time: Long, delay: Boolean) {
        try {
            if (delay) {
                // Gives 500 ms plus 0 to 9 whole seconds. For example, nextInt returning 3 gives
                // 3500 ms.
                val randomDelay = 500 + Random().nextInt(10) * 1000L
                AppLogger.debug(StringDecoder.decode("", "") + formatTime(time) + StringDecoder.decode("", "") + randomDelay + StringDecoder.decode("", ""))
                delay(randomDelay)
            } else {
                AppLogger.debug(StringDecoder.decode("", "") + formatTime(time) + StringDecoder.decode("", ""))
            }
            // This is cleared before the reminder is replaced, so a failure partway through leaves
            // the time unscheduled and a later call with the same time tries again.
            lastScheduledTime = -1
            val data = ReminderData2(arriveTime = time, data = StringDecoder.decode("", ""))
            val drinkReminderId = ReminderStore.drinkReminderId
            // Only the cancel call moves to the IO pool. Execution comes back to the single thread
            // before any field is written.
            withContext(Dispatchers.IO) {
                ReminderManager.cancelReminder(drinkReminderId, appContext)
            }
            val reminderId = ReminderManager.scheduleAndGetId(appContext, data)
            ReminderStore.drinkReminderId = reminderId
            lastScheduledTime = time
            AppLogger.info(StringDecoder.decode("", "") + reminderId + StringDecoder.decode("", "") + formatTime(time))
        } catch (e: CancellationException) {
            AppLogger.warn(StringDecoder.decode("", "") + formatTime(time) + StringDecoder.decode("", ""))
        } catch (th: Exception) {
            AppLogger.error(th, StringDecoder.decode("", "") + formatTime(time) + StringDecoder.decode("", ""))
        } finally {
            // A cancelled older job reaches this block after the newer request has set
            // processingTime, so the check keeps it from clearing the newer job's state.
            if (processingTime == time) {
                processingTime = -1
                processingJob = null
            }
        }
    }

    /**
     * 安排饮水提醒
     * @param withRandomDelay 是否先随机延迟再安排
     */
    fun scheduleDrinkReminder(withRandomDelay: Boolean = false) {
        // The next time is read on the caller's thread, before the coroutine is launched.
        val nextReminderTime = ReminderUtils.nextReminder().startTime
        AppLogger.debug(StringDecoder.decode("", "") + withRandomDelay + StringDecoder.decode("", "") + formatTime(nextReminderTime))
        scope.launch {
            val currentTime = System.currentTimeMillis()
            when {
                nextReminderTime <= currentTime -> {
                    AppLogger.verbose(StringDecoder.decode("", "") + formatTime(nextReminderTime) + StringDecoder.decode("", ""))
                }
                // The time is already scheduled, so any job still running for another time is
                // cancelled and nothing new is started.
                nextReminderTime == lastScheduledTime -> {
                    AppLogger.debug(StringDecoder.decode("", "") + formatTime(nextReminderTime) + StringDecoder.decode("", ""))
                    cancelProcessingJob()
                }
                // A request for this same time is still running or waiting, so it is left as is.
                nextReminderTime == processingTime -> {
                    AppLogger.debug(StringDecoder.decode("", "") + formatTime(nextReminderTime) + StringDecoder.decode("", ""))
                }
                else -> {
                    cancelProcessingJob()
                    processingTime = nextReminderTime
                    // The job is launched as a child of this coroutine. Storing it lets a later
                    // call cancel it.
                    processingJob = launch {
                        processRequest(nextReminderTime, withRandomDelay)
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun shutdown() {
        // The scope is cancelled before the dispatcher closes its executor. After this, new
        // launches do not run.
        scope.cancel()
        singleThreadDispatcher.close()
        AppLogger.warn(StringDecoder.decode("", ""))
    }
}
