package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.util.AppUtils

class InsightIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    var currentIndex: Int = 0

    init {
        AppUtils.decodeString("", "")
    }

    /** How many pages the indicator stands for. */
    var pageCount: Int = 0

    /** The number of pages (the same as pageCount). */
    val count: Int
        get() = pageCount
}
