/*
 * Lists the cup icon names from CupIcons.names and marks the one equal to the activity's current
 * cup icon. At bind time each name is turned into a drawable id through getIdentifier on the app
 * context, using the app's package name and a decoded resource type. The selected row shows its
 * check mark and a gradient background; every other row hides the check and gets a white
 * background.
 */
package app.ui.tasks

import androidx.core.content.ContextCompat
import strings.StringDecoder
import app.water.CupIcons
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity

/**
 * EditCupActivity 中选择杯子图标的Adapter
 */
class IconPickerAdapter(private val activity: EditCupActivity) :
    BaseQuickAdapter<String, BaseViewHolder>(2131558564, CupIcons.names) {

    /** Told when an icon is picked. */
    var listener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    /**
     * The selection is read from activity.cup.icon on each bind, so a row changes its look only
     * when the adapter binds it again after the cup icon changes.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val defType = StringDecoder.decode("", "")
        holder.setImageResource(
            R.id.iv_cup_icon,
            app.prefs.AppContextHolder.appContext.resources
                .getIdentifier(item, defType, app.prefs.AppContextHolder.appContext.packageName)
        )
        holder.setVisible(R.id.iv_cup_icon_check, item == activity.cup.icon)
        if (item == activity.cup.icon) {
            holder.setBackgroundResource(R.id.iv_cup_icon, R.drawable.bg_gradient_cup_icon_cupcolor)
        } else {
            holder.setBackgroundColor(R.id.iv_cup_icon, ContextCompat.getColor(context, R.color.white))
        }
    }
}
