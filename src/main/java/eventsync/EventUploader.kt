/*
 * Sends install or custom app events to the on-device processing service and reports success as a
 * boolean; callers reach the one shared instance through the companion, since the constructor is
 * private.
 */
package eventsync

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/** Sends events to the on-device processing service, when that service is there. */
class EventUploader private constructor() {
    fun send(kind: EventKind, applicationId: String, events: List<AppEvent>): Boolean {
        // If the service is unavailable, nothing is sent and the call returns false.
        if (!RemoteServiceWrapper.isServiceAvailable()) return false
        val result = when (kind) {
            EventKind.MOBILE_INSTALL_EVENT -> RemoteServiceWrapper.sendInstallEvent(applicationId)
            EventKind.CUSTOM_APP_EVENTS -> RemoteServiceWrapper.sendCustomEvents(applicationId, events)
        }
        // Any result other than OPERATION_SUCCESS counts as failure.
        return result == RemoteServiceWrapper.ServiceResult.OPERATION_SUCCESS
    }

    companion object {
        @JvmStatic
        val instance = EventUploader()
    }
}
