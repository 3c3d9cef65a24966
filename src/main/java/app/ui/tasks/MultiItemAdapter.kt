/*
 * Binds rows for several lists with one adapter class. The viewType fixed at construction picks
 * the branch for every row, so all items in one instance must match the type that branch casts to.
 * Type 0 shows a picked image or an add-image tile, and type 1 styles an insight article by its
 * category. Type 2 shows a reminder option whose checkbox state comes from a saved text value. Any
 * other viewType shows the item as a review string.
 */
package app.ui.tasks

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.debug.DebugPrefs
import app.reminder.ReminderType
import app.ads4.JsonArrayParser as ReminderTypeList
import app.water.InsightData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.InsightBean
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem

class MultiItemAdapter(
    layoutResId: Int,
    private val viewType: Int,
    data: MutableList<Any>?
) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val imageItem = item as ImageItem
                // An image item of type 0 is a picked file: its thumbnail loads and the check mark
                // and gray overlay are shown. Any other image type is the add tile, which hides
                // both.
                if (imageItem.type == 0) {
                    Glide.with(context)
                        .load(imageItem.file)
                        .into(holder.getView(R.id.ivThumb) as ImageView)
                    holder.setGone(R.id.ivCheck, false)
                    holder.setGone(R.id.ivGrayBg, false)
                    // Returning here keeps the add-tile settings below from overwriting this row.
                    return
                }
                holder.setImageResource(R.id.ivThumb, R.drawable.icon_add_img)
                holder.setGone(R.id.ivCheck, true)
                holder.setGone(R.id.ivGrayBg, true)
            }

            1 -> {
                val insightBean = item as InsightBean
                // cId picks the entry from each of the three InsightData color tables, so the card
                // background, icon fill and title color stay matched for one category.
                holder.setBackgroundResource(
                    R.id.llArticle,
                    InsightData.primaryColors[insightBean.cId]
                )
                val iconView = holder.getView(R.id.rlIcon) as View
                val intValue = InsightData.secondaryColors[insightBean.cId]
                val dimension = context.resources.getDimension(R.dimen._8sdp)
                // A new rounded drawable is built on each bind, with its radius from the _8sdp
                // dimension, so rows never share a mutable background.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(ContextCompat.getColor(app.prefs.AppContextHolder.appContext, intValue))
                gradientDrawable.cornerRadius = dimension
                iconView.background = gradientDrawable
                Glide.with(context)
                    .load(insightBean.pic)
                    .into(holder.getView(R.id.ivArticle) as ImageView)
                holder.setText(R.id.tvTitle, insightBean.title)
                holder.setTextColorRes(
                    R.id.tvTitle,
                    InsightData.tertiaryColors[insightBean.cId]
                )
            }

            2 -> {
                val option = item as ReminderType
                holder.setText(R.id.tvItem, option.name)
                holder.setVisible(R.id.cbItem, true)
                val deReminderCheckBox = holder.getView(R.id.cbItem) as CheckBox
                val typeList = ReminderTypeList
                val savedTypes: String = DebugPrefs.textValue
                // The listener is removed before isChecked is set. Otherwise restoring a recycled
                // row's state would fire the previous row's listener and toggle the wrong option.
                deReminderCheckBox.setOnCheckedChangeListener(null)
                // Checked only when the list parsed from the saved text contains this option's
                // name.
                deReminderCheckBox.isChecked = typeList.parse(savedTypes).contains(option.name)
                deReminderCheckBox.setOnCheckedChangeListener(ReminderToggleListener(option, 4))
            }

            else -> holder.setText(R.id.tvReviewText, item as String)
        }
    }
}
