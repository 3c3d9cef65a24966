package app.core

import androidx.activity.result.ActivityResultLauncher

/**
 * The picture pickers that the feedback screen registers when it is created (the launchers live
 * here so that the attach dialog can start them). Both are launched with a mime type.
 */
object FeedbackPickers {
    /** Picks several pictures at once (GetMultipleContents). */
    @JvmField
    var multiplePicker: ActivityResultLauncher<String>? = null

    /** Picks one picture (GetContent), launched with an image mime type. */
    @JvmField
    var imagePicker: ActivityResultLauncher<String>? = null
}
