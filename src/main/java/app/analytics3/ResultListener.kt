/*
 * Acts as a Play services Task completion listener. Kind 0 passes a successful String result to
 * MapPutCallback.instance, and a null result becomes empty. Other kinds only read AppUpdater.app.
 */
package app.analytics3

import app.util.AppUtils
import appupdate.AppUpdater
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ResultListener(private val kind: Int) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                AppUtils.decodeString("", "")
                try {
                    if (task.isSuccessful) {
                        // A non-String result throws at this cast; the exception is printed and
                        // nothing is stored.
                        val result = task.result as String?
                        MapPutCallback.instance.invoke(result?.toString() ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> AppUpdater.app
        }
    }
}
