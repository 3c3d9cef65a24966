/*
 * Builds feedback text from the reasons selected in the activity's ViewModel, then either sends it
 * or closes the screen. The text lives in a Ref.ObjectRef shared with the caller, so the caller
 * sees the appended result.
 */
package app.ui.tasks

import app.core.EventTracker
import X5.Feedback
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import kotlin.jvm.internal.Ref

class FeedbackTextBuilder(
    private val activity: FeedbackActivity,
    private val label: String,
    private val text: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val textRef = this.text
        val b = this.activity
        b.isSending = true
        // Each selected index appends a decoded string and then the title at
        // reasonTitleIds[index]. With states [true, false, true], titles 0 and 2 are appended in
        // that order. reasonTitleIds needs an entry for every index.
        b.viewModel.reasonStates.value.forEachIndexed { index, selected ->
            if (selected as Boolean) {
                val builder = StringBuilder()
                builder.append(textRef.element).append(AppUtils.decodeString("", ""))
                textRef.element = builder.append(b.getString(b.reasonTitleIds[index])).toString()
                // Only indices 0 to 5 record an event; any other selected reason adds text only.
                when (index) {
                    0 -> EventTracker.track(b, AppUtils.decodeString("", ""))
                    1 -> EventTracker.track(b, AppUtils.decodeString("", ""))
                    2 -> EventTracker.track(b, AppUtils.decodeString("", ""))
                    3 -> EventTracker.track(b, AppUtils.decodeString("", ""))
                    4 -> EventTracker.track(b, AppUtils.decodeString("", ""))
                    5 -> EventTracker.track(b, AppUtils.decodeString("", ""))
                }
            }
        }
        // A label of six or more characters sends the text. Otherwise, while isSending is still
        // set, the flag is cleared and the screen is closed.
        if (this.label.length >= 6) {
            Feedback.send(this.activity, textRef.element, "", true)
        } else if (b.isSending) {
            b.isSending = false
            Feedback.submitted = true
            b.finish()
        }
    }
}
