package eventsync

import app.callbacks2.DispatchRunnable
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent

/** Relays app events to the on-device processing service, off the calling thread. */
object EventRelay {
    @JvmStatic
    fun sendCustomEventAsync(applicationId: String, event: AppEvent) {
        FacebookSdk.getExecutor().execute(DispatchRunnable(21, applicationId, event))
    }
}
