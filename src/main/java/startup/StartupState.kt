package startup

/** What the main screen's start sequence waits on: the consent form and who hears it was closed. */
object StartupState {

    /** Whether a consent form is loaded and must be shown before the screen's other prompts. */
    @JvmStatic
    var showForm: Boolean = false

    /** Told once the consent form is closed (true: it was shown); cleared when told. */
    @JvmStatic
    var onFormResult: ((Boolean) -> Unit)? = null

    /** Tells [onFormResult], once, how the form ended. */
    @JvmStatic
    fun finishForm(shown: Boolean) {
        showForm = false
        val callback = onFormResult
        onFormResult = null
        callback?.invoke(shown)
    }
}
