package app.ui3

import app.core.DrinkUnit
import app.core.WaterUtils
import app.util.AppUtils
import app.water.AppPreferences
import app.water.WaterHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.prefs.AppContextHolder
import java.text.DecimalFormat
import p3.c_2
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

class RecordProvider(layoutResId: Int, data: MutableList<WaterRecord>?)
    : c_2<WaterRecord, BaseViewHolder>(layoutResId, data) {

    var total: Long = 0

    override fun a(helper: BaseViewHolder, item: WaterRecord) {

        val iconName = item.getIcon()
        val resId = app.prefs.AppContextHolder.appContext.getResources().getIdentifier(
            iconName,
            AppUtils.decodeString("", ""),
            app.prefs.AppContextHolder.appContext.getPackageName())
        helper.setImageResource(R.id.iv__, resId)

        val name = item.getName()
        var resolvedName = ""
        if (!name.isNullOrBlank()) {
            val rname = app.prefs.AppContextHolder.appContext.getResources().getIdentifier(
                name, AppUtils.decodeString("", ""),
                app.prefs.AppContextHolder.appContext.getPackageName())
            if (rname != 0) {
                resolvedName = app.prefs.AppContextHolder.appContext.getResources().getString(rname)
            }
        }

        helper.setText(R.id.tv_tu, resolvedName)

        helper.setText(R.id.tv_te, item.getCount().toString())

        helper.setText(
            R.id.tv_tzzg,
            if (item.getCount() == 1) R.string.time else R.string.ssy
        )
        b()

        val amount = item.getAmount()
        // Large metric amounts are shown in the bigger unit with two decimals
        val display = if (AppPreferences.instance.getUnit() == DrinkUnit.ML.value && amount >= 1000L) {
            val rounded = com.bumptech.glide.c_2.g(amount / 1000.0f, 2)
            rounded.toString() + " " + WaterHelper.getUnitLabels(false)[3]
        } else {
            WaterUtils.FIRST.formatWithUnit(amount, true)
        }
        helper.setText(R.id.tv_tw, display)


        val position = helper.getBindingAdapterPosition()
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

        if ((item.getAmount() > 0) && (total > 0)) {
            val mm = item.getAmount().toDouble() / total.toDouble()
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
