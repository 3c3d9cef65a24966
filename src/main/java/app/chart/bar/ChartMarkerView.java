package app.chart.bar;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

public final class ChartMarkerView extends e4.h_2 {

    public final Context context;
    public final TextView titleView;
    public final TextView valueView;
    public final ConstraintLayout contentLayout;

    public i4.d_2 chart;
    public String text;

    public ChartMarkerView(Context context, i4.d_2 chart) {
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
    public n4.c_2 getOffset() {
        return new n4.c_2(-(getWidth() / 2), -getHeight() - n4.f_2.c(10f));
    }
}
