/*
 * Holds a home-screen activity and a boolean flag, both fixed at construction. The class has no
 * behaviour of its own.
 */
package app.binding;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity;

public final class HomeScreenParams {
    public final WidgetHomeScreenActivity activity;
    public final boolean showFirstButton;

    public HomeScreenParams(WidgetHomeScreenActivity widgetHomeScreenActivity, boolean showFirstButton) {
        this.activity = widgetHomeScreenActivity;
        this.showFirstButton = showFirstButton;
    }
}
