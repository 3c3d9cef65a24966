/*
 * Turns chart values into label text, with the format chosen by the type number given at
 * construction. Types 0, 1, 2 and the default branch read the value as millilitres and convert it
 * by the unit read from AppPreferences on each call. Type 3 uses the value as a one-based index
 * into the supported locale list. The no-argument constructor selects type 3.
 */
package app.chart.bar;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.core.DrinkUnit;
import app.util.AppUtils;
import app.water.AppPreferences;

import android.widget.FrameLayout;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.DayWaterRecordChart;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.MonthBarChartView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.YearBarChartView;

public final class ChartValueFormatter extends ValueFormatter {
    /**
     * Selects the switch branch in getFormattedValue; 3 is the locale-list mode.
     */
    public final int type;

    /**
     * The frame layout is not kept; only the type is stored.
     */
    public ChartValueFormatter(FrameLayout frameLayout, int type) {
        super();
        this.type = type;
    }

    public ChartValueFormatter() {
        super();
        this.type = 3;
    }

    // Values are in ml and get converted to the unit selected in the preferences.
    @Override
    public final String getFormattedValue(float value) {
        switch (this.type) {
            case 0: {
                String s;
                // Zero prints as "0" with no unit conversion.
                if (value == 0.0f) {
                    s = String.valueOf((int) value);
                } else {
                    int i = DayWaterRecordChart.DEFAULT_VALUE;
                    AppPreferences appPreference = AppPreferences.INSTANCE;
                    // With ml selected, none of the inner unit checks match, so the truncated ml
                    // count goes through round and is cast to int, and the label has no decimals.
                    if (appPreference.getSelectedTab() == DrinkUnit.ML.value) {
                        long ml = (long) value;
                        int unit = appPreference.getSelectedTab();
                        s = String.valueOf((int) app.core.NumberUtils.round(unit == DrinkUnit.L.value
                                ? app.core.NumberUtils.round(ml / 1000.0f, 2)
                                : unit == DrinkUnit.US_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 33.8f, 1)
                                : unit == DrinkUnit.UK_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 35.2f, 1) : ml, 1));
                    } else {
                        // Other units: litres are ml/1000 to two places, US ounces are litres
                        // times 33.8 and UK ounces litres times 35.2 to one place, otherwise the
                        // raw ml. E.g. 1500 ml is 1.5 litres, which becomes 50.7 for US and 52.8
                        // for UK ounces before rounding.
                        long ml = (long) value;
                        int unit = appPreference.getSelectedTab();
                        s = String.valueOf(unit == DrinkUnit.L.value ? app.core.NumberUtils.round(ml / 1000.0f, 2)
                                : unit == DrinkUnit.US_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 33.8f, 1)
                                : unit == DrinkUnit.UK_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 35.2f, 1) : ml);
                    }
                }
                return s;
            }
            case 1: {
                String s;
                if (value == 0.0f) {
                    s = String.valueOf((int) value);
                } else {
                    int i1 = MonthBarChartView.DEFAULT_VALUE;
                    AppPreferences appPreference1 = AppPreferences.INSTANCE;
                    // Unlike type 0, the ml setting here shows litres: the value divided by 1000,
                    // e.g. 1500 gives 1.5 before rounding to one place.
                    if (appPreference1.getSelectedTab() == DrinkUnit.ML.value) {
                        s = String.valueOf(app.core.NumberUtils.round(value / 1000.0f, 1));
                    } else {
                        long ml = (long) value;
                        int unit = appPreference1.getSelectedTab();
                        s = String.valueOf(unit == DrinkUnit.L.value ? app.core.NumberUtils.round(ml / 1000.0f, 2)
                                : unit == DrinkUnit.US_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 33.8f, 1)
                                : unit == DrinkUnit.UK_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 35.2f, 1) : ml);
                    }
                }
                return s;
            }
            case 2: {
                String s;
                if (value == 0.0f) {
                    // Type 2 is the only branch whose zero label comes from decodeString instead
                    // of "0".
                    s = AppUtils.decodeString("", "");
                } else {
                    int ml1 = WeekBarChartView.ZERO;
                    AppPreferences appPreference2 = AppPreferences.INSTANCE;
                    if (appPreference2.getSelectedTab() == DrinkUnit.ML.value) {
                        s = String.valueOf(app.core.NumberUtils.round(value / 1000.0f, 1));
                    } else {
                        long ml = (long) value;
                        int unit = appPreference2.getSelectedTab();
                        s = String.valueOf(unit == DrinkUnit.L.value ? app.core.NumberUtils.round(ml / 1000.0f, 2)
                                : unit == DrinkUnit.US_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 33.8f, 1)
                                : unit == DrinkUnit.UK_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 35.2f, 1) : ml);
                    }
                }
                return s;
            }
            case 3:
                try {
                    // Value 1 maps to the first locale; any exception, such as an index outside
                    // the list, gives an empty label.
                    return (String) app.util2.AppUtils.getSupportedLocales().get((int) value - 1);
                } catch (Exception e) {
                    return "";
                }
            // Handles every type other than 0 to 3 and formats like type 1.
            default: {
                String s;
                if (value == 0.0f) {
                    s = String.valueOf((int) value);
                } else {
                    int ml2 = YearBarChartView.ZERO;
                    AppPreferences appPreference3 = AppPreferences.INSTANCE;
                    if (appPreference3.getSelectedTab() == DrinkUnit.ML.value) {
                        s = String.valueOf(app.core.NumberUtils.round(value / 1000.0f, 1));
                    } else {
                        long ml = (long) value;
                        int unit = appPreference3.getSelectedTab();
                        s = String.valueOf(unit == DrinkUnit.L.value ? app.core.NumberUtils.round(ml / 1000.0f, 2)
                                : unit == DrinkUnit.US_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 33.8f, 1)
                                : unit == DrinkUnit.UK_OZ.value ? app.core.NumberUtils.round(ml / 1000.0f * 35.2f, 1) : ml);
                    }
                }
                return s;
            }
        }
    }

}
