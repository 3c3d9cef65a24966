/*
 * Turns the callbacks of the platform MeasurementManager into suspend functions. Each call that
 * reaches the manager passes a CallbackExecutor and an OutcomeReceiverUtils built around the
 * continuation. The coroutine then stays suspended until the manager reports an outcome, and the
 * receiver resumes it. The delete and web registration calls go to AdServicesStubs instead of the
 * manager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.google.android.gms.common.api.AdServicesStubs
import executor.CallbackExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.OutcomeReceiverUtils

class MeasurementClient(context: Context) {
    /**
     * getSystemService returns a platform type, so if it yields null, assigning it to this
     * non-null property throws while the client is being constructed.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            AdServicesStubs.onDeleteRegistrations()
            throw NullPointerException()
        }
    }

    /**
     * The value the receiver resumes with becomes the return value of this function.
     */
    suspend fun getMeasurementApiStatus(): Any = suspendCancellableCoroutine { cont ->
        measurementManager.getMeasurementApiStatus(
            CallbackExecutor(1), OutcomeReceiverUtils(cont)
        )
    }

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerSource(
                attributionSource, inputEvent, CallbackExecutor(1), OutcomeReceiverUtils(cont)
            )
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerTrigger(
                trigger, CallbackExecutor(1), OutcomeReceiverUtils(cont)
            )
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            AdServicesStubs.onRegisterWebSource()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            AdServicesStubs.onRegisterWebTrigger()
            throw NullPointerException()
        }
    }

}
