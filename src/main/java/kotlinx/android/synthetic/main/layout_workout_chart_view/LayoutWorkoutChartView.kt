package kotlinx.android.synthetic.main.layout_workout_chart_view

import android.view.View
import com.github.mikephil.charting.charts.BarChart
import brirora.waterreminder.watertrackerapp.drinkwater.R

// The views of layout_workout_chart_view, reached by their ids from the view it is inflated into.

val View.mBarChart: BarChart
    get() = findViewById<BarChart>(R.id.mBarChart)!!
