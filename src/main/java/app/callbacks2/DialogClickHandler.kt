/*
 * Handles dialog button clicks, choosing the action by mode. Modes 0 to 2 pass the held JsResult,
 * the dialog and the button index to one of three Xb functions. Every other mode rebuilds the
 * content of a fragment's dialog.
 */
package app.callbacks2

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.inmobi.media.Xb

class DialogClickHandler(
    val target: Any,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            0 -> Xb.b(target as android.webkit.JsResult, di, i)
            1 -> Xb.c(target as android.webkit.JsResult, di, i)
            2 -> Xb.a(target as android.webkit.JsResult, di, i)
            else -> {
                val fragment = target as com.facebook.login.j_2
                val view: View = fragment.h0(false)
                val dialog: Dialog? = fragment.h0
                // A new view is always built, but it is set only when the fragment has a dialog.
                dialog?.setContentView(view)
                val state = fragment.w0
                // The stored state is applied only when it is present.
                if (state != null) {
                    fragment.o0(state)
                }
            }
        }
    }
}
