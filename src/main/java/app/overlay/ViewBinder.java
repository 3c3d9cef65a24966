/*
 * Binds a view into the given AdContainer.
 */
package app.overlay;

import android.view.View;

public interface ViewBinder {
    void bindView(AdContainer container, View view);
}
