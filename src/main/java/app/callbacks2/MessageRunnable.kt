package app.callbacks2

import android.content.Context
import android.widget.Toast

/** Shows the text [messageRes] briefly over [context]; run on the main thread. */
class MessageRunnable(
    private val context: Context,
    private val messageRes: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
