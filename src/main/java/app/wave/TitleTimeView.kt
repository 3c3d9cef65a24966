/*
 * A selectable list row showing a title and an optional time; activation marks the title selected,
 * colours it green and makes both texts fully opaque.
 */
package app.wave

import android.content.Context
import android.view.View
import android.widget.TextView
import app.water.AppPreferences
import app.widget.SelectableItemView
import brirora.waterreminder.watertrackerapp.drinkwater.R

class TitleTimeView(context: Context) : SelectableItemView(context) {

    /**
     * Both views must be assigned before any setter or activation, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var timeView: TextView

    override fun onActivated() {
        AppPreferences.instance.sortOrder

        titleView.isSelected = true
        titleView.alpha = 1f
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.tutorial_dialog_highlight_green))

        timeView.alpha = 1f
    }

    override fun onDeactivated() {
        AppPreferences.instance.sortOrder
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTime(time: String) {
        timeView.text = time
    }

    // The page has no time to show.
    fun hideTime() {
        // GONE rather than INVISIBLE, so the time view takes no layout space.
        timeView.visibility = View.GONE
    }
}
