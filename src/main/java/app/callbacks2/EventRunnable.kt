/*
 * Bundles several deferred actions behind one Runnable taking four untyped arguments and a kind
 * code. run() switches on the kind, casts the arguments and calls the handler. Kinds 0 to 3
 * forward to static calls, 4 refreshes a week-history screen, 5 reschedules work and 6 runs an
 * on-device event prediction. Every other kind hands an event payload to a named transport backend
 * and reports the outcome to a callback. The object keeps no state of its own, and arguments of
 * the wrong type make run() throw.
 */
package app.callbacks2

import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.browser.trusted.Token
import androidx.work.Configuration as WorkConfig
import app.reminder.HistoryWeekFragment
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Se
import com.inmobi.media.Te
import com.inmobi.media.Y6_2
import com.inmobi.media.f7
import com.inmobi.media.h_2
import com.inmobi.media.s8_2
import com.inmobi.media.z5_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.ModelManager.Task as ModelTask
import org.json.JSONObject
import app.transport.TransportKey
import payload.EventPayload
import request.RequestExecutor
import runners.LockedRunner
import runners.PaidEventListener
import app.shield.CrashShield
import schedule.ScheduleCallback
import suggestions.PredictionHelper
import suggestions.PredictionStore
import suggestions.SuggestionListener
import transport.EventDecorator
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers

// Runs one of several deferred actions, chosen by kind, on the four stored arguments.
class EventRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {

    /**
     * Each branch reads only the argument slots it needs and ignores the rest.
     */
    override fun run() {
        when (kind) {

            // Kinds 0 to 3 cast all four arguments and forward them unchanged.
            0 -> Se.b(
                first as h_2?,
                second as AdConfig?,
                third as Te?,
                fourth as z5_2?
            )

            1 -> f7.a(
                first as f7?,
                second as Context?,
                third as String?,
                fourth as Y6_2?
            )

            2 -> s8_2.a(
                first as String?,
                second as s8_2?,
                third as JSONObject?,
                fourth as String?
            )

            3 -> InMobiSdk.a(
                first as Context?,
                second as SdkInitializationListener?,
                third as String?,
                fourth as JSONObject?
            )

            // Stops when the fragment is detached or has no view, because the chart and list below
            // belong to that view.
            4 -> {

                val fragment =
                    first as HistoryWeekFragment

                if (!fragment.isAdded || fragment.view == null) return

                val chart =
                    fragment.binding.b

                // second is cast to whatever element type bindData declares, so a wrong list type
                // fails only where the elements are used.
                WeekBarChartView.bindData(
                    chart,
                    second.uncheckedCast()
                )

                // With no adapter, the list and total are left alone, but the chart update above
                // and refreshUi below still happen.
                fragment.adapter?.let {

                    val provider =
                        it

                    // The start time is read from the LongRef at run time.
                    val startTime =
                        (fourth as Ref.LongRef).element

                    provider.setList(
                        third.uncheckedCast()
                    )

                    provider.total =
                        startTime
                }

                fragment.refreshUi()
            }

            // Cancels the work spec whose id is in second on every scheduler, then hands the list
            // to Schedulers.schedule with the configuration and database. With an empty list,
            // second is never cast and only schedule runs.
            5 -> {

                val schedulers =
                    first as List<Scheduler>

                for (scheduler in schedulers) {

                    scheduler.cancel(
                        second as String
                    )
                }

                Schedulers.schedule(
                    third as WorkConfig,
                    fourth as WorkDatabase,
                    schedulers
                )
            }

            // Predicts an app event for a tapped view and saves the label under pathId.
            6 -> {

                val viewData =
                    first as JSONObject?

                val buttonText =
                    second as String

                val owner =
                    third as SuggestionListener

                val pathId =
                    fourth as String?

                if (CrashShield.isDisabled(SuggestionListener::class.java)) {
                    return
                }

                try {
                    try {

                        // If no application name can be found, the branch ends without a
                        // prediction.
                        val applicationName =
                            com.facebook.internal.Utility
                                .getAppName(
                                    com.facebook.FacebookSdk.getApplicationContext()
                                )
                                ?: return

                        // Model inputs use the lowercased app name under the device's default
                        // locale.
                        val applicationKey =
                            applicationName.lowercase(Locale.getDefault())

                        val features =
                            PredictionHelper
                                .extractFeatures(
                                    applicationKey,
                                    viewData
                                )

                        val textPool =
                            PredictionHelper.buildText(
                                buttonText,
                                owner.screenName,
                                applicationKey
                            )

                        // Without features nothing is predicted or saved.
                        if (features != null) {

                            val predictions =
                                ModelManager.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(
                                        features
                                    ),
                                    arrayOf(
                                        textPool
                                    )
                                )

                            if (predictions != null) {

                                // Only the first label is used, since the model is given a single
                                // input row.
                                val predictionResult =
                                    predictions[0]

                                // The label is saved even when it is "other"; only the processing
                                // below skips that value.
                                PredictionStore.save(
                                    pathId,
                                    predictionResult
                                )

                                // Each Exception in this block is dropped silently, while Errors
                                // and other Throwables reach CrashShield through the outer catch.
                                if (predictionResult != "other") {

                                    PredictionHelper.processPrediction(
                                        predictionResult,
                                        buttonText,
                                        features
                                    )
                                }
                            }
                        }

                    } catch (ignored: Exception) {
                    }
                } catch (throwable: Throwable) {

                    CrashShield.handleThrowable(
                        SuggestionListener::class.java,
                        throwable
                    )
                }
            }

            else -> {
                // Looks up the backend by the factory's backendName and always finishes by calling
                // callback.onScheduled exactly once.
                val factory = second as TransportKey
                val backendName = factory.backendName
                val callback = third as ScheduleCallback
                val payload = fourth as EventPayload?
                val logger = RequestExecutor.LOGGER
                // backendRegistry, guard and the this passed to PaidEventListener all refer to the
                // RequestExecutor in first.
                with(first as RequestExecutor) {
                    try {
                        val backend = backendRegistry.get(backendName)
                        // An unknown backend name sends nothing and hands the callback an
                        // IllegalArgumentException carrying the same message that was logged.
                        if (backend == null) {
                            val reason = "Transport backend '$backendName' is not registered"
                            logger.warning(reason)
                            callback.onScheduled(IllegalArgumentException(reason))
                        } else {
                            // The payload is decorated by the backend first, and the decorated
                            // form is what runs under the lock.
                            val decorated = (backend as EventDecorator).decorate(payload)
                            (guard as LockedRunner).runLocked(PaidEventListener(this, factory, decorated))
                            // A null argument signals success, and it is sent only after runLocked
                            // returns without throwing.
                            callback.onScheduled(null)
                        }
                    } catch (e: Exception) {
                        // Any exception from lookup, decoration or the locked run is logged and
                        // passed to the callback instead of escaping run().
                        logger.warning("Error scheduling event ${e.message}")
                        callback.onScheduled(e)
                    }
                }
            }
        }
    }
}

// Lets the list arguments take whatever element type the receiving method declares.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
