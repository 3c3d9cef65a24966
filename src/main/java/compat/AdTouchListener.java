/*
 * Forwards each touch event on a view to one of four static handlers on `InMobiAdActivity`,
 * together with the activity and the touched view, picked by the `mode` fixed at construction.
 */
package compat;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {

    public final InMobiAdActivity activity;
    public final int mode;

    public AdTouchListener(InMobiAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Modes 0, 1 and 2 each pick their own handler, and any other value, negatives included,
        // goes to `d`, so every int is handled.
        switch (mode) {
            case 0:
                return InMobiAdActivity.a(activity, v, event);
            case 1:
                return InMobiAdActivity.b(activity, v, event);
            case 2:
                return InMobiAdActivity.c(activity, v, event);
            default:
                return InMobiAdActivity.d(activity, v, event);
        }
    }
}
