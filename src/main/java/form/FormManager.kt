package form

import com.google.android.ump.ConsentForm
import startup.StartupState

/** Keeps the consent form that was loaded for this run, and who is told of its steps. */
class FormManager private constructor() {

    /** The loaded form; setting one marks it for the main screen to show. */
    var form: ConsentForm? = null
        set(value) {
            field = value
            StartupState.showForm = value != null
        }

    /** Told of each step of the form (for the log), when set. */
    var listener: ((String) -> Unit)? = null

    companion object {
        private val instance = FormManager()

        @JvmStatic
        fun getInstance(): FormManager = instance
    }
}
