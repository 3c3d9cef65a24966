/*
 * Binds water record rows: an icon and name looked up by resource name, the count with a singular
 * or plural label, the formatted amount, a rank badge for the first three rows and the record's
 * share of total. Callers must set total before binding, because the share is computed from it at
 * bind time.
 */
package app.ui3

import app.core.DrinkUnit
import app.core.WaterUtils
import app.util.AppUtils
import app.water.AppPreferences
import app.water.WaterHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.prefs.AppContextHolder
import java.text.DecimalFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

class RecordProvider(layoutResId: Int, data: MutableList<WaterRecord>?)
    : BaseQuickAdapter<WaterRecord, BaseViewHolder>(layoutResId, data) {

    var total: Long = 0

    override fun convert(helper: BaseViewHolder, item: WaterRecord) {

        val iconName = item.icon
        val resId = app.prefs.AppContextHolder.appContext.getResources().getIdentifier(
            iconName,
            AppUtils.decodeString("", ""),
            app.prefs.AppContextHolder.appContext.getPackageName())
        helper.setImageResource(R.id.iv__, resId)

        val name = item.name
        var resolvedName = ""
        // A blank or unresolved name shows as an empty string, since getIdentifier returns 0 when
        // no resource matches.
        if (!name.isNullOrBlank()) {
            val rname = app.prefs.AppContextHolder.appContext.getResources().getIdentifier(
                name, AppUtils.decodeString("", ""),
                app.prefs.AppContextHolder.appContext.getPackageName())
            if (rname != 0) {
                resolvedName = app.prefs.AppContextHolder.appContext.getResources().getString(rname)
            }
        }

        helper.setText(R.id.tv_tu, resolvedName)

        helper.setText(R.id.tv_te, item.count.toString())

        // A count of exactly one gets the first label; zero and every other count get the second.
        helper.setText(
            R.id.tv_tzzg,
            if (item.count == 1) R.string.time else R.string.ssy
        )
        context

        val amount = item.amount
        // Large metric amounts are shown in the bigger unit with two decimals
        val display = if (AppPreferences.instance.currentUnit() == DrinkUnit.ML.value && amount >= 1000L) {
            // For example, 1250 becomes 1.25 followed by the fourth unit name, while 999 takes the
            // other branch.
            val rounded = app.core.NumberUtils.round(amount / 1000.0f, 2)
            rounded.toString() + " " + WaterHelper.unitNames(false)[3]
        } else {
            WaterUtils.FIRST.formatWithUnit(amount, true)
        }
        helper.setText(R.id.tv_tw, display)


        val position = helper.getBindingAdapterPosition()
        // Only the first three rows get a badge, whose drawable name ends in 1, 2 or 3; other rows
        // hide it explicitly, because a recycled holder may still show one from an earlier
        // position.
        if (position == 0 || position == 1 || position == 2) {
            try {
                helper.setVisible(R.id.iv___3, true)
                val drawable = AppUtils.decodeString("", "") + (helper.getBindingAdapterPosition() + 1)
                val resourceId = app.prefs.AppContextHolder.appContext.getResources().getIdentifier(
                    drawable, AppUtils.decodeString("", ""), app.prefs.AppContextHolder.appContext.getPackageName()
                )
                helper.setImageResource(R.id.iv___3, resourceId)
            } catch (e: Exception) {
                e.printStackTrace()
                helper.setGone(R.id.iv___3, true)
            }

        } else {
            helper.setGone(R.id.iv___3, true)
        }

        // The share is written only when both values are positive, which also avoids dividing by
        // zero; for example, 250 out of 1000 gives 0.25 before formatting, and a format failure
        // falls back to another decoded string.
        if ((item.amount > 0) && (total > 0)) {
            val mm = item.amount.toDouble() / total.toDouble()
            var format: String


            try {
                format = DecimalFormat(AppUtils.decodeString("", "")).format(mm)
            } catch (ex: Exception) {
                ex.printStackTrace()
                format = AppUtils.decodeString("", "")
            }

            helper.setText(R.id.tv_f, format)
        }
    }
}
