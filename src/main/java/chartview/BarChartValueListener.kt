package chartview

import com.cytevex.widget.workoutchart.WorkoutChartView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Hears the bar picks of a [WorkoutChartView]'s chart: marks the picked day as selected and tells
 * the view's own listener.
 */
class BarChartValueListener(private val view: WorkoutChartView) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        val chart = view.findViewById<BarChart>(brirora.waterreminder.watertrackerapp.drinkwater.R.id.mBarChart)
        val dataSet = chart?.data?.getDataSetByIndex(h.dataSetIndex) as? CustomBarDataSet
        if (dataSet != null) {
            dataSet.selectedIndex = e.x.toInt()
            chart.invalidate()
        }
        view.onValueSelectedListener?.onValueSelected(e, h)
    }

    override fun onNothingSelected() {
        view.onValueSelectedListener?.onNothingSelected()
    }
}
