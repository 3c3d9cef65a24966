/*
 * Lists sound names for a SoundSettingsActivity. Each bind sets the name and a SoundEffect
 * duration found by row position. It highlights the row whose position equals soundEffectIndex,
 * attaches an ItemClickHandler, and hides the divider on the last row.
 */
package app.dialog

import brirora.waterreminder.watertrackerapp.drinkwater.R
import com.android.waterplan.data.SoundEffect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui3.ItemClickHandler

class SoundListAdapter(
    val dialog: SoundSettingsActivity,
    items: ArrayList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.sound_item, items) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item_sound, item)
        holder.setText(
            R.id.textview_item_sound_duration,
            SoundEffect.getDuration(holder.getLayoutPosition()).toString()
        )

        val position = holder.getLayoutPosition()
        // The highlight is chosen at bind time, so a change to soundEffectIndex shows only on rows
        // that are rebound.
        val bgRes =
            if (position == dialog.soundEffectIndex) {
                R.drawable.round_rectangle_shape
            } else {
                R.drawable.round_rectangle_shape_b
            }
        holder.setBackgroundResource(R.id.parent, bgRes)

        val clickHandler = ItemClickHandler(dialog, holder, this, 1)
        holder.itemView.setOnClickListener(clickHandler)

        // For example, with 4 items countMinus1 is 3, so only position 3 hides view_item_sound.
        val countMinus1 = data.size - 1
        if (holder.getLayoutPosition() == countMinus1) {
            holder.setVisible(R.id.view_item_sound, false)
        } else {
            holder.setVisible(R.id.view_item_sound, true)
        }
    }

    /**
     * Copies any MutableList into a new ArrayList for the primary constructor.
     */
    constructor(dialog: SoundSettingsActivity, items: MutableList<String>) : this(dialog, ArrayList(items))
}
