package chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** Told which value of a chart the user tapped ([entry]) and where it is drawn ([highlight]). */
interface OnValueSelectedListener {
    fun onValueSelected(entry: Entry?, highlight: Highlight?)
}
