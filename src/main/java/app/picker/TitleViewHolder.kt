package app.picker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brirora.waterreminder.watertrackerapp.drinkwater.R

/** A row of a picker list that shows one title. */
class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = (view as? TextView) ?: view.requireViewById<TextView>(R.id.tv_title)
}
