package feedback

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.FeedbackState
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem

/**
 * The state of the feedback screen: the attached images, the chosen reasons and the typed
 * text, and whether that is enough to send. It survives a process restart through [stateStore].
 */
class FeedbackViewModel(private val handle: SavedStateHandle) : ViewModel() {

    private val saved: FeedbackState? = handle.get<FeedbackState>(STATE_KEY)

    /** The attached images, as the list shows them. */
    val imageList = MutableStateFlow<List<ImageItem>>(saved?.photos ?: emptyList())

    /** Which reasons are chosen, one flag per reason. */
    val reasonStates = MutableStateFlow<List<Boolean>>(saved?.tags ?: List(REASON_COUNT) { false })

    /** The text typed in. */
    @JvmField
    val inputText = MutableStateFlow("")

    private val submittable = MutableStateFlow(false)

    val images: StateFlow<List<ImageItem>> get() = imageList
    val attachments: StateFlow<List<ImageItem>> get() = imageList
    val selectedTags: StateFlow<List<Boolean>> get() = reasonStates
    val canSubmit: StateFlow<Boolean> get() = submittable

    /** The attached images and whether sending is possible, as the screen collects them. */
    @JvmField
    val state: StateFlow<List<ImageItem>> = imageList

    @JvmField
    val submitEnabled: StateFlow<Boolean> = submittable

    /** Where the screen's state is kept across a process restart. */
    val stateStore: FeedbackViewModel get() = this

    init {
        refresh()
    }

    /** Works out again whether there is something to send: some text or a chosen reason. */
    fun refresh() {
        submittable.value = inputText.value.isNotBlank() || reasonStates.value.any { it }
    }

    fun save(state: FeedbackState, key: String) {
        handle[key] = state
    }

    companion object {
        const val STATE_KEY = "feedback_state"
        private const val REASON_COUNT = 6
    }
}
