package app.dialog

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import app.binding2.PromptWithListBinding as PromptBinding

fun PromptDialog.loadMessage(text: String) {
    val description = (binding as PromptBinding).lblDescription as AppCompatTextView
    description.text = highlightText(
        (activity as ComponentActivity).getString(2131886580, text)
    )
}
