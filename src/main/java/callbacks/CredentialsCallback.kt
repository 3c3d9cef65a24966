package callbacks

import android.content.Context
import app.core.WaterUtils
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Hears that the consent information could not be updated: the error is logged and the waiting
 * start-up session is let go, as when no consent form is needed.
 */
class CredentialsCallback(
    val context: Context,
    val consentCallback: WaterUtils,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        WaterUtils.logAndReset(formError.errorCode.toString() + formError.message)
    }
}
