package premium

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

/** The step shown once the premium subscription is active; [onFinished] runs when it is done. */
object PremiumFlow {
    @JvmStatic
    var onFinished: Runnable? = null

    @JvmStatic
    fun show(activity: ComponentActivity) {
        val done = onFinished ?: return
        onFinished = null
        activity.runOnUiThread {
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) done.run()
        }
    }
}
