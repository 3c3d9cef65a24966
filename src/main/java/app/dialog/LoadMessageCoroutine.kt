/*
 * Puts a formatted, highlighted message into a PromptDialog's description, either directly or as a
 * coroutine body.
 */
package app.dialog

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import app.binding2.PromptWithListBinding as PromptBinding

/**
 * Formats a string resource with text, runs the result through highlightText and sets it on
 * lblDescription; binding and activity are cast, so other types throw ClassCastException.
 */
fun PromptDialog.loadMessage(text: String) {
    val description = (binding as PromptBinding).lblDescription as AppCompatTextView
    description.text = highlightText(
        (activity as ComponentActivity).getString(2131886580, text)
    )
}

/** Shows [text] as the prompt's message (run on the main thread). */
class LoadMessageCoroutine(
    private val owner: PromptDialog,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.loadMessage(text)
    }
}
