/*
 * Holds the popup's root LinearLayout and six child views handed in by whoever builds it, and
 * returns the root as the binding's view.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of the reminder schedule popup: the interval, its summary and the start and stop times. */
public final class InsightBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout a;
    public final View b;
    public final TextView c;
    public final View d;
    public final TextView e;
    public final TextView f;
    public final TextView g;

    /**
     * Stores each argument in parameter order, with no lookup or null check, so a null passed here
     * stays null in its field.
     */
    public InsightBinding(LinearLayout root, View firstView, TextView firstText, View secondView,
                          TextView secondText, TextView thirdText, TextView fourthText) {
        this.a = root;
        this.b = firstView;
        this.c = firstText;
        this.d = secondView;
        this.e = secondText;
        this.f = thirdText;
        this.g = fourthText;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
