package command

import android.view.View

/** An action that an accessibility service can run on a [View]; true when it was handled. */
interface ViewCommand {
    fun perform(view: View): Boolean
}
