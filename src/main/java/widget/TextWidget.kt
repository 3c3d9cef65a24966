package widget

/** The text view of a settings row that shows the row's current value. */
typealias TextWidget = android.widget.TextView
