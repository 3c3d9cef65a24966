package chartview

import android.graphics.Color
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * The bars of a week chart, one per day of the week (x 1 Sunday to 7 Saturday), with the days
 * that [CustomBarChartRenderer] marks: today and the day selected.
 */
open class CustomBarDataSet(entries: List<BarEntry>, label: String) : BarDataSet(entries, label) {
    /** Whether a triangle under the labels points at the selected day. */
    var isShowBottomIndicator = true

    /** Today (its x). */
    var calendar = 0

    /** The day the chart opened on (its x). */
    var currentIndex = 0

    /** The day selected (its x); its bar and label are highlighted. */
    var selectedIndex = 0

    /** The color of the triangle under the selected day. */
    var triangleColor = Color.parseColor("#FF7000")

    /** The color of the short bar drawn for a day with nothing recorded. */
    var emptyColor = Color.parseColor("#88FFD4B3")
}
