/*
 * Fills one recent-drink row: it loads the Drinks record off the main thread, then sets the icon,
 * the amount text, an optional drink name and a click handler. The view updates run in the
 * caller's coroutine context, which the quick adapter sets to Main.
 */
package app.ui3

import app.ads.AdsInitializer
import app.core.WaterUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

suspend fun bindRecentItem(holder: BaseViewHolder, type: RecentType, adapter: RecentDrinksQuickAdapter) {
    // getDrinks runs on the IO dispatcher so that the lookup does not block the UI thread.
    val drinks: Drinks = withContext(Dispatchers.IO) {
        type.getDrinks()
    }
    val resName = drinks.icon
    val resType = app.util.AppUtils.decodeString("", "")
    // getIdentifier returns 0 when no resource matches the name.
    val resId = app.prefs.AppContextHolder.appContext.resources.getIdentifier(resName, resType, app.prefs.AppContextHolder.appContext.packageName)
    holder.setImageResource(R.id.icon, resId)
    holder.setText(R.id.content, WaterUtils.formatWithUnit(type.capacity, true))
    // Rows with drinksId 1 hide the name line entirely; every other drink shows its formatted
    // amount there.
    if (type.drinksId != 1) {
        holder.setVisible(R.id.drinkName, true)
        holder.setText(R.id.drinkName, WaterUtils.instance.formatDrinkAmount(type.capacity, drinks))
    } else {
        holder.setGone(R.id.drinkName, true)
    }
    AdsInitializer.setOnClick(holder.itemView, ClickHandler(adapter, type, holder, drinks, 0))
}
