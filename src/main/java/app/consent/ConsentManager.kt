package app.consent

import app.core.WaterUtils
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

/**
 * Holds this run's consent state: the consent information asked for at start, the form that was
 * loaded for it and the callback that is told how the consent steps end.
 */
class ConsentManager private constructor() {

    /** Told how the consent steps end. */
    @JvmField
    var callback: WaterUtils? = null

    /** The consent information of this run, once it was asked for. */
    @JvmField
    var info: ConsentInformation? = null

    /** The consent form loaded for this run, if one was needed. */
    @JvmField
    var consentForm: ConsentForm? = null

    companion object {
        private val instance = ConsentManager()

        @JvmStatic
        fun getInstance(): ConsentManager = instance

        /** The name of a [ConsentInformation.ConsentStatus] value, for the log. */
        @JvmStatic
        fun describeStatus(status: Int): String =
            when (status) {
                ConsentInformation.ConsentStatus.NOT_REQUIRED -> "NOT_REQUIRED"
                ConsentInformation.ConsentStatus.REQUIRED -> "REQUIRED"
                ConsentInformation.ConsentStatus.OBTAINED -> "OBTAINED"
                else -> "UNKNOWN"
            }
    }
}
