package app.recaptcha

import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.FirebaseApp

/** The reCAPTCHA clients of one app, one per tenant, and the site-key answer they were made from. */
class RecaptchaClientCache(
    @JvmField val platformApp: FirebaseApp,
    @JvmField val clientFactory: Any?,
) {
    @JvmField
    var siteKeyConfig: zzafn? = null

    @JvmField
    val clientsByTenant: HashMap<String, Task<RecaptchaTasksClient>> = HashMap()
}
