package form

import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import startup.StartupState

/** Hears the consent form close: the form is used up, and the start sequence goes on. */
class FormShowListener(
    private val manager: FormManager,
    private val context: Context,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        manager.form = null
        if (error != null) {
            manager.listener?.invoke("consent form closed with an error in " + context.packageName)
        }
        StartupState.finishForm(true)
    }
}
