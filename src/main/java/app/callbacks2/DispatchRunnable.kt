/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a kind code and
 * two untyped arguments, and run() switches on the kind, casts first and second to the types that
 * branch expects, and calls the matching handler. The object changes no state of its own, since
 * its fields are read-only. Every effect lands on the cast arguments or on static holders such as
 * CloudBridge and CrashShield. Callers must pair each kind with arguments of the right runtime
 * types, because a mismatch throws from run(), and any kind outside 0–28 falls to the
 * constraint-worker branch.
 */
package app.callbacks2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.dialog.ResultCallback
import app.dispatch.ExecutorOwner
import app.events.CloudBridge
import app.handler.MixedTaskHandler
import app.handler.Token
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import app.reminder.MonthStatsFragment
import app.util.AppUtils
import app.collections.CollectionUtils
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.c9_2
import com.inmobi.media.l2_2
import com.inmobi.media.we
import com.inmobi.media.x2_2
import com.inmobi.media.xc
import com.inmobi.media.yc
import com.inmobi.media.z5_2
import com.inmobi.media.z6_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import concurrent.PendingResult
import androidx.credentials.exceptions.CreateCredentialException as CredentialException
import androidx.credentials.exceptions.ClearCredentialException as ErrorHolder
import eventsync.EventKind
import eventsync.EventRelay
import eventsync.EventUploader
import fields.FieldOwner
import androidx.core.content.res.ResourcesCompat.FontCallback as TypefaceReceiver
import foreground.ForegroundUpdater
import callbacks.Callback
import futures.CancelledState
import futures.ResultFuture
import indexing.ViewTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import kotlin.jvm.internal.Ref
import launch.WorkLauncher
import limits.LauncherHolder
import listeners.StateListener
import logging.EventConverter
import analytics.EventLogger
import logging.IndexingScheduler
import logging.IndexingTask
import com.google.firebase.messaging.ImageDownload as TokenFetcher
import app.dialog.ResultCallback as ResponseHolder
import app.shield.CrashShield
import suggestions.PredictionHelper
import trackers.StateTracker
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity
import work.ExecutionListener
import work.ServiceOwner
import work.TaskOwner
import work.WorkToken

// Runs one of several deferred actions, chosen by kind, on the two stored arguments.
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * Casts to nullable types let a null argument through to the callee, while casts to non-null
     * types such as ExecutorOwner throw at once if the argument is null.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 call the same name and are told apart only by the static type of
            // second (ByteArray versus String), so overload resolution picks the callee.
            0 -> we.a(
                first as we?,
                second as ByteArray?
            )

            1 -> we.a(
                first as we?,
                second as String?
            )

            // Kinds 2 to 4 only cast both arguments and forward them unchanged to a static call.
            2 -> x2_2.a(
                first as l2_2?,
                second as z5_2?
            )

            3 -> xc.a(
                first as xc?,
                second as yc?
            )

            4 -> z6_2.a(
                first as z6_2?,
                second as c9_2?
            )

            // Kinds 5 to 8 all deliver through owner.callback(): kind 5 reports a result, and
            // kinds 6 to 8 report an error of differing type.
            5 -> {
                val owner =
                    first as ExecutorOwner

                val response =
                    second as ResponseHolder

                owner.callback().onResult(
                    response
                )
            }

            6 -> {
                val owner =
                    first as ExecutorOwner

                // The holder's element is read when run() executes, not when the runnable was
                // built, so whatever was stored in it last is what reaches onError.
                val x =
                    second as Ref.ObjectRef<*>

                owner.callback().onError(
                    x.element
                )
            }

            7 -> {
                val owner =
                    first as ExecutorOwner

                val error =
                    second as CredentialException

                owner.callback().onError(
                    error
                )
            }

            8 -> {
                val owner =
                    first as ExecutorOwner

                // Unlike kind 7, this cast is nullable, so a null second argument is passed to
                // onError as null.
                val error =
                    second as ErrorHolder?

                owner.callback().onError(
                    error
                )
            }

            // The listener and text are forwarded as given.
            9 -> InMobiSdk.c(
                first as SdkInitializationListener?,
                second as String?
            )

            10 -> {
                val view =
                    first as View?

                val owner =
                    second as FieldOwner

                // When CrashShield has turned FieldOwner off, this branch does nothing; otherwise
                // any Throwable, Errors included, goes to handleThrowable instead of escaping
                // run().
                if (!CrashShield.isDisabled(FieldOwner::class.java)) {
                    try {
                        // A null view or any view that is not an EditText is ignored.
                        when (view) {
                            is EditText -> owner.processEditText(view)

                            else -> {}
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(FieldOwner::class.java, throwable)
                    }
                }
            }

            // The id must be absent from excludedIds and present in includedIds; if either check
            // fails, the history is left untouched.
            11 -> {
                val interactions =
                    second as List<Nothing>

                val id =
                    first as Int?

                if (!CollectionUtils.contains(
                        CloudBridge.excludedIds,
                        id
                    ) && CollectionUtils.contains(
                        CloudBridge.includedIds,
                        id
                    )
                ) {
                    // Every qualifying batch that is prepended raises resetCounter by one. For
                    // example, starting at 0, five batches bring it to 5, so the sixth call clears
                    // the history and resets the counter instead of adding its interactions, which
                    // drops that batch.
                    if (CloudBridge.resetCounter >= 5) {
                        CloudBridge.interactionHistory().clear()
                        CloudBridge.resetCounter = 0
                    } else {
                        // Inserting at index 0 puts the newest batch in front of older entries
                        // while keeping that batch's own order.
                        CloudBridge.interactionHistory()
                            .addAll(0, interactions)
                        CloudBridge.resetCounter++
                    }
                }
            }

            // A new logger is built on the application context for every event; event name and
            // parameters pass through, nulls included.
            12 -> {
                val eventName =
                    first as String?

                val parameters =
                    second as Bundle?

                if (!CrashShield.isDisabled(EventLogger::class.java)) {
                    try {
                        val context =
                            com.facebook.FacebookSdk.getApplicationContext()

                        com.facebook.appevents.InternalAppEventsLogger(
                            context,
                            null
                        ).logEvent(
                            eventName,
                            parameters
                        )
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(EventLogger::class.java, throwable)
                    }
                }
            }

            // Cancelling any earlier timer first keeps one repeating timer per scheduler. Clearing
            // previousHash means the next kind 14 call treats any non-null hash as new and applies
            // it, even if the settings are unchanged.
            13 -> {
                val owner =
                    first as IndexingScheduler

                val task =
                    second as IndexingTask?

                if (!CrashShield.isDisabled(IndexingScheduler::class.java)) {
                    try {
                        try {
                            owner.timer?.cancel()
                            owner.previousHash = null

                            val timer = Timer()

                            // With zero delay and a 1000 ms period, the task runs at once and then
                            // once a second. If the task was already scheduled or cancelled, Timer
                            // throws IllegalStateException; the inner catch only logs it, and
                            // owner.timer is not replaced.
                            timer.scheduleAtFixedRate(
                                task,
                                0L,
                                1000L
                            )

                            // Kept so that the next call can cancel this timer.
                            owner.timer = timer
                        } catch (e: Exception) {
                            Log.e(
                                IndexingScheduler.TAG,
                                "Error scheduling indexing job",
                                e
                            )
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(IndexingScheduler::class.java, throwable)
                    }
                }
            }

            // Applies indexing settings only when they differ from the last ones seen, using the
            // MD5 of the raw settings string as the fingerprint.
            14 -> {
                val settingsString =
                    first as String

                val owner =
                    second as IndexingScheduler

                if (!CrashShield.isDisabled(IndexingScheduler::class.java)) {
                    try {
                        val hash = com.facebook.internal.Utility.md5hash(settingsString)

                        val accessToken =
                            com.facebook.AccessToken.getCurrentAccessToken()

                        // If the same string arrives twice in a row, the second time the hashes
                        // match and nothing is rebuilt. A null hash always counts as changed.
                        if (hash == null || hash != owner.previousHash) {
                            owner.applySettings(
                                com.facebook.appevents.codeless.ViewIndexer.buildAppIndexingRequest(
                                    settingsString,
                                    accessToken,
                                    com.facebook.FacebookSdk.getApplicationId(), com.facebook.appevents.codeless.internal.Constants.APP_INDEXING
                                ),
                                hash
                            )
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(IndexingScheduler::class.java, throwable)
                    }
                }
            }

            // processViews gets a fresh ArrayList copy of trackedViews, so changes to the tracked
            // list during processing do not affect this pass.
            15 -> {
                val owner =
                    first as ViewTracker

                val callback =
                    second as ResultCallback?

                if (!CrashShield.isDisabled(ViewTracker::class.java)) {
                    try {
                        owner.processViews(
                            ArrayList(owner.trackedViews),
                            callback
                        )
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(
                            ViewTracker::class.java,
                            throwable
                        )
                    }
                }
            }

            // Holding taskHandler.lock serialises the bitmap update with other code that locks the
            // same object. A failure while setting the image is only printed and does not leave
            // run().
            16 -> {
                val taskHandler =
                    first as MixedTaskHandler

                val bitmap =
                    second as Bitmap?

                val imageView =
                    taskHandler.target as ImageView

                synchronized(
                    taskHandler.lock
                ) {
                    try {
                        imageView.setImageBitmap(
                            bitmap
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Returns without touching the binding once the fragment is detached or its view is
            // gone, because the chart lives in that view.
            17 -> {
                val fragment =
                    first as MonthStatsFragment

                if (!fragment.isAdded)
                    return

                if (fragment.view == null)
                    return

                val queryResult =
                    second as Ref.ObjectRef<*>

                // The query result is taken from the holder at run time.
                val waterList =
                    queryResult.element as List<Nothing>

                val selectedTime =
                    fragment.referenceTime

                val now =
                    System.currentTimeMillis()

                // Both times are formatted with the same pattern, so the check below is true when
                // the selected time and now give the same text under it.
                val sdf =
                    SimpleDateFormat(
                        AppUtils.datePattern(
                            "",
                            ""
                        )
                    )

                // When they match, the chart gets the selected day twice. For example, a reference
                // time on the 14th gives updateData(list, 14f, 14f); otherwise the fixed values
                // -1f and 31f are used.
                if (sdf.format(selectedTime)
                    == sdf.format(now)
                ) {
                    val c =
                        Calendar.getInstance()

                    c.timeInMillis =
                        fragment.referenceTime

                    val dayOfMonth =
                        c.get(
                            Calendar.DAY_OF_MONTH
                        )

                    fragment.binding
                        .chart
                        .updateData(
                            waterList,
                            dayOfMonth.toFloat(),
                            dayOfMonth.toFloat()
                        )
                } else {
                    val monthChart =
                        fragment.binding.chart

                    monthChart.updateData(
                        waterList,
                        -1f,
                        31f
                    )
                }

                // The header is refreshed in both cases, after the chart has its data.
                fragment.updateHeader()
            }

            // Every listener is called while holding owner.lock, each with the same token and
            // false. An empty listener list does nothing.
            18 -> {
                val owner =
                    first as ServiceOwner

                val token =
                    second as Token?

                synchronized(owner.lock) {
                    for (listener in owner.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(
                            token,
                            false
                        )
                    }
                }
            }

            // The given future is cancelled only when the owner's resultFuture already holds a
            // CancelledState; otherwise this branch does nothing.
            19 -> {
                val owner =
                    first as TaskOwner

                val future =
                    second as ResultFuture<*>

                val result =
                    owner.resultFuture.value as? CancelledState

                if (result != null) {
                    future.cancel(true)
                }
            }

            // Asks the launcher to stop the work named by token, passing the fixed code 3.
            20 -> {
                val owner =
                    first as LauncherHolder

                val token =
                    second as WorkToken

                (owner.launcher as WorkLauncher).stopWork(
                    token,
                    3
                )
            }

            // The guards are nested. A failure while converting the event goes to EventRelay's
            // handler, while a failure while sending goes to EventUploader's handler. The send is
            // skipped when EventUploader is disabled even though conversion ran.
            21 -> {
                val applicationId =
                    first as String

                val event =
                    second as com.facebook.appevents.AppEvent

                if (!CrashShield.isDisabled(EventRelay::class.java)) {
                    try {
                        val events =
                            EventConverter.convert(event)

                        if (!CrashShield.isDisabled(EventUploader::class.java)) {
                            try {
                                EventUploader.instance.send(
                                    EventKind.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    events
                                )
                            } catch (throwable: Throwable) {
                                CrashShield.handleThrowable(
                                    EventUploader::class.java,
                                    throwable
                                )
                            }
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(
                            EventRelay::class.java,
                            throwable
                        )
                    }
                }
            }

            // Passes an empty feature array along with the event name and button text.
            22 -> {
                val eventName =
                    first as String?

                val buttonText =
                    second as String
                PredictionHelper.processPrediction(
                    eventName, buttonText, FloatArray(0)
                )
            }

            // The callback runs only while the activity is neither finishing nor destroyed, so
            // nothing acts on a closing screen.
            23 -> {
                val activity: Activity =
                    first as WidgetGuideActivity

                if (!activity.isFinishing && !activity.isDestroyed) {
                    (second as Callback).invoke()
                }
            }

            // currentState is read again for each listener, so a state change during the loop can
            // give later listeners a different value.
            24 -> {
                val listeners =
                    first as List<*>

                val tracker =
                    second as StateTracker

                for (observer in listeners) {
                    (observer as StateListener).onStateChanged(
                        tracker.currentState
                    )
                }
            }

            // Blocks the running thread until the token is fetched, then completes the task with
            // the token or with the thrown exception.
            25 -> {
                val messaging = first as FirebaseMessaging

                val taskCompletionSource =
                    second as TaskCompletionSource<String>

                try {
                    taskCompletionSource.setResult(
                        messaging.blockingGetToken()
                    )
                } catch (e: Exception) {
                    taskCompletionSource.setException(
                        e
                    )
                }
            }

            // Same pattern as kind 25: the download blocks, and its bitmap or exception completes
            // the task.
            26 -> {
                val fetcher = first as TokenFetcher

                val taskCompletionSource = second as TaskCompletionSource<Bitmap>

                try {
                    taskCompletionSource.setResult(fetcher.blockingDownload())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            // If the owner's future is already cancelled, the given future is cancelled too.
            // Otherwise it is chained to the worker's foreground-info future, so it completes when
            // that one does.
            27 -> {
                val owner =
                    first as ForegroundUpdater

                val future =
                    second as ResultFuture<Any?>

                val result =
                    owner.future.value as? CancelledState

                if (result == null) {
                    future.setFuture(
                        owner.worker.getForegroundInfoAsync()
                    )
                } else {
                    future.cancel(true)
                }
            }

            // Delivers the typeface to the receiver without any null check beyond the non-null
            // cast.
            28 -> {
                (first as TypefaceReceiver).onFontRetrieved(
                    second as Typeface
                )
            }

            else -> {
                // Under worker.lock, the outcome is decided from areConstraintsUnmet. When it is
                // true, the worker's future is set to a retry result. Otherwise the future follows
                // the pending result.
                val worker =
                    first as ConstraintWorkerState

                val result =
                    second as PendingResult?

                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(
                            RetryResult()
                        )
                    } else {
                        worker.future.setFuture(
                            result
                        )
                    }
                }
            }
        }
    }
}
