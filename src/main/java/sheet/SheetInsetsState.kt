package sheet

/**
 * How a bottom sheet takes the window insets: [behavior] is the sheet's behaviour, and
 * [handleGestureInsets] whether the gesture inset counts for the sheet's peek height.
 */
class SheetInsetsState(@JvmField val behavior: Any?, @JvmField val handleGestureInsets: Boolean)
