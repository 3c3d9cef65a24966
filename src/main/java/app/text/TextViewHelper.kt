package app.text

import android.widget.TextView

/** Helps a [TextView] that it is created for. */
class TextViewHelper(@JvmField val textView: TextView)
