package app.util2

import android.app.Dialog

/** The dialog of the new user guide that is open now, so that it can be closed from elsewhere. */
object DialogHolder {
    @JvmField
    var activeDialog: Dialog? = null
}
