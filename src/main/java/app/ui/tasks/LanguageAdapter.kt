/*
 * Binds language rows in a BaseQuickAdapter list. Each row shows the language's name, an icon
 * picked by language code, a checkbox and a bottom divider. A row is checked when the item's index
 * in Languages.pendingLanguages equals selectedPosition, which starts at -1. selectedIndex and
 * onItemClick are property views over that field and over the base adapter's click listener.
 */
package app.ui.tasks

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import language.LanguageItem
import language.Languages
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.LanguageSetActivity

/** Handles rendering of language items in the selection menu. */
class LanguageAdapter(
    val activity: LanguageSetActivity, list: MutableList<LanguageItem>,
) : BaseQuickAdapter<LanguageItem, BaseViewHolder>(
    R.layout.layout_langugae_card,
    list
) {
    /**
     * Alias of selectedPosition; reads and writes go to the same field.
     */
    var selectedIndex
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    /** The picked row ([selectedIndex]), as the save button reads it. */
    @JvmField
    var selectedPosition = -1

    /** Lists the languages of [activity]. */
    constructor(activity: LanguageSetActivity) : this(activity, activity.languageList)

    /** Told when a language row is picked. */
    var onItemClick: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    override fun convert(
        helper: BaseViewHolder,
        item: LanguageItem,
    ) {
        // The checkbox compares this index in pendingLanguages, not the row's adapter position,
        // with the selection.
        val i = Languages.pendingLanguages.indexOf(item)
        helper.getView<TextView>(R.id.language_name).text = item.name
        // Any code not listed falls back to ic_language_chinese_mall.
        val src = when (item.code) {
            Languages.english.code -> R.drawable.ic_language_english
            Languages.french.code -> R.drawable.ic_language_french
            Languages.italian.code -> R.drawable.ic_language_italian
            Languages.german.code -> R.drawable.ic_language_german
            Languages.spanish.code -> R.drawable.ic_language_spanish
            Languages.russian.code -> R.drawable.ic_language_russian
            Languages.portuguese.code -> R.drawable.ic_language_portuguese
            Languages.turkish.code -> R.drawable.ic_language_turkish
            Languages.arabic.code -> R.drawable.ic_language_arabic
            Languages.indonesian.code -> R.drawable.ic_language_indonesian
            Languages.persian.code -> R.drawable.ic_language_persian
            Languages.japanese.code -> R.drawable.ic_language_japanese
            Languages.korean.code -> R.drawable.ic_language_korean
            else -> R.drawable.ic_language_chinese_mall
        }
        helper.setImageResource(R.id.language_icon, src)
        helper.getView<CheckBox>(R.id.language_selected).isChecked = selectedIndex == i

        // Only the row at the last index of activity.languageList hides its divider. Both branches
        // set visibility because view holders are reused across rows.
        if (helper.layoutPosition == activity.languageList.size - 1) {
            helper.setVisible(R.id.bottomDivider, false)
        } else {
            helper.setVisible(R.id.bottomDivider, true)
        }
    }
}
