/*
 * Callback contract for a drink list: one method reports a tapped drink with its position and id,
 * the other a tapped recent entry.
 */
package app.ui3;

import android.view.View;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks;
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType;

public interface DrinkItemActions {

    void onDrinkClick(int position, Drinks drinks, long id, View view);

    void onRecentClick(RecentType recentType, View view);
}
