/*
 * Formats a water amount as display text. On the metric tab, amounts of 1000 and more are divided
 * by 1000 and given a label from WaterHelper. All other amounts go through the WaterUtils
 * formatter.
 */
package app.reminder;

import java.util.ArrayList;

import app.core.DrinkUnit;
import app.core.WaterUtils;
import app.water.AppPreferences;
import app.water.WaterHelper;
import base.ActivityStateHolder;

public abstract class BaseWaterFragment extends ActivityStateHolder
{
    public static String formatWaterAmount(BaseWaterFragment fragment, float waterAmount)
    {
        AppPreferences preferences = AppPreferences.instance;

        // Large metric amounts are shown in the bigger unit with two decimals
        if (preferences.getSelectedTab() == DrinkUnit.METRIC.value && waterAmount >= 1000.0f)
        {
            float converted = waterAmount / 1000.0f;
            // BigDecimal rounds HALF_UP to two places, so 1234.5 becomes 1.2345 and then 1.23, and
            // 1500 prints as 1.5.
            double rounded = new java.math.BigDecimal(converted).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
            ArrayList presets = WaterHelper.presetValues;
            // requireActivity throws if the fragment is not attached, so this branch needs an
            // attached fragment.
            String[] options = WaterHelper.getOptionLabelsFor(false, fragment.requireActivity());
            return rounded + " " + options[3];
        }

        WaterUtils formatter = WaterUtils.FIRST;
        // The cast drops the fraction, so 999.9 is formatted as 999.
        long amountMl = (long) waterAmount;
        return formatter.formatWithUnit(amountMl, true);
    }
}
