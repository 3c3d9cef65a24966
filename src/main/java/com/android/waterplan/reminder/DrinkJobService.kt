/*
 * Runs one reminder pass when the scheduled job fires. It logs, marks a pending reminder in the
 * repository, syncs it, then records a tracking event, all on the calling thread before returning.
 */
package com.android.waterplan.reminder

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService

import java.text.SimpleDateFormat
import java.util.Locale

import app.core.EventTracker

import com.android.waterplan.DrinkModelCenter as AppDatabase

import logging.AppLogger as DebugLog

import strings.StringDecoder

@SuppressLint("SpecifyJobSchedulerIdRange")
class DrinkJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        StringDecoder.decode("", "")
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""), Locale.US)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        DebugLog.log(
            StringDecoder.decode("", ""),
        )
        // Marking runs before sync, the same order the broadcast receiver and the FCM service use.
        AppDatabase.getInstance(applicationContext).repository().markPending(
            StringDecoder.decode("", "")
        )
        AppDatabase.getInstance(applicationContext).repository().sync()
        EventTracker.track(applicationContext,
            StringDecoder.decode("", "")
        )
        // False tells the scheduler the work already finished inside this call, so no later
        // jobFinished call is expected.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // False asks the system not to reschedule the job if it is stopped early.
        return false
    }
}
