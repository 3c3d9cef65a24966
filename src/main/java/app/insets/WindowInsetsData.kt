package app.insets

/** The window insets a view is handed; the same class as AndroidX's. */
typealias WindowInsetsData = androidx.core.view.WindowInsetsCompat
