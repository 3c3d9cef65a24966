/*
 * Binds each language entry to a row of the guide layout, showing its name, a flag picked by its
 * code, a checkbox and a divider line. Only the row whose layout position equals selectedPosition
 * is checked, so whoever changes selectedPosition must also refresh the list for the new pick to
 * show. Row clicks go through the base adapter's item click listener, which is reached through
 * confirmListener.
 */
package app.ui.tasks

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity
import language.LanguageItem
import language.Languages
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * The given list is copied into a mutable list for the base adapter, which stores items as Any?;
 * convert casts each one back to LanguageItem.
 */
class GuideLanguageAdapter(
    val activity: GuideLanguageActivity,
    list: List<LanguageItem?>
) : BaseQuickAdapter<Any?, BaseViewHolder>(
    R.layout.item_guide,
    list.toMutableList()
) {
    /**
     * Layout position of the checked row; it starts at 0, so the first row shows as checked until
     * this is changed.
     */
    var selectedPosition = 0

    /** Told when a language row is picked. */
    var confirmListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Null entries are not supported even though the list type allows them, because the
        // non-null cast throws on null.
        val languageItem = item as LanguageItem
        holder.getView<TextView>(R.id.tv1).text = languageItem.name

        // Codes are compared in order and the first match wins; any code matching none of the
        // listed languages gets guide_flag_hi.
        val resourceId = when {
            languageItem.code == Languages.english.code -> R.drawable.guide_flag_en
            languageItem.code == Languages.french.code -> R.drawable.guide_flag_fr
            languageItem.code == Languages.italian.code -> R.drawable.guide_flag_it
            languageItem.code == Languages.german.code -> R.drawable.guide_flag_de
            languageItem.code == Languages.spanish.code -> R.drawable.guide_flag_es
            languageItem.code == Languages.russian.code -> R.drawable.guide_flag_ru
            languageItem.code == Languages.portuguese.code -> R.drawable.guide_flag_pt
            languageItem.code == Languages.japanese.code -> R.drawable.guide_flag_ja
            languageItem.code == Languages.korean.code -> R.drawable.guide_flag_ko
            languageItem.code == Languages.indonesian.code -> R.drawable.guide_flag_id
            languageItem.code == Languages.persian.code -> R.drawable.guide_flag_fa
            languageItem.code == Languages.simplifiedChinese.code -> R.drawable.guide_flag_zh_s
            languageItem.code == Languages.traditionalChinese.code -> R.drawable.guide_flag_zh_t
            else -> R.drawable.guide_flag_hi
        }
        holder.setImageResource(R.id.iv2, resourceId)

        // Set on every bind, not only for the selected row, because a recycled holder keeps the
        // checked state of the row it showed before.
        holder.getView<CheckBox>(R.id.cb).isChecked =
            selectedPosition == holder.layoutPosition

        // The last row has no divider line.
        if (holder.layoutPosition == (activity.providerLazy.value as List<*>).size - 1) {
            // The count comes from activity.providerLazy's list, not this adapter's data. For
            // example, with 14 entries there, only position 13 hides its line.
            holder.setVisible(R.id.line, false)

        } else {
            // Shown again explicitly because a recycled holder may still have the line hidden from
            // an earlier last row.
            holder.setVisible(R.id.line, true)
        }
    }
}
