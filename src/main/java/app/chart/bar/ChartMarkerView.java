/*
 * Marker popup shown at chart highlights; it looks up its title, value and content views when
 * built and shifts itself to appear centered above the highlighted point. The two constructors
 * differ only in keeping either a chart reference or a text string.
 */
package app.chart.bar;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

public final class ChartMarkerView extends MarkerView {

    public final Context context;
    public final TextView titleView;
    public final TextView valueView;
    public final ConstraintLayout contentLayout;

    public LineDataProvider chart;
    public String text;

    public ChartMarkerView(Context context, LineDataProvider chart) {
        super(context);

        this.titleView = findViewById(R.id.dayLabel);
        this.valueView = findViewById(R.id.valueLabel);
        this.contentLayout = findViewById(R.id.content);

        this.chart = chart;
        this.context = context;
    }

    public ChartMarkerView(Context context, String text) {
        super(context);
        this.titleView = findViewById(R.id.dayLabel);
        this.valueView = findViewById(R.id.valueLabel);
        this.contentLayout = findViewById(R.id.content);

        this.text = text;
        this.context = context;
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and lifts it by its full height plus 10 dp; e.g. a 100
        // by 60 px marker moves by -50 and by -60 minus 10 dp. The width is halved in integer
        // math, so an odd width rounds toward zero.
        return new MPPointF(-(getWidth() / 2), -getHeight() - Utils.convertDpToPixel(10f));
    }
}
