package app.support2

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.internal.play_billing.zzc

/** Told whether a billing log event was handed to the transport; a failure is only logged. */
class BillingLogScheduleCallback : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        if (error != null) {
            zzc.zzo("BillingLogger", "logging failed.")
        }
    }
}
