/*
 * Supplies a rounded-rectangle outline the size of the held ImageFilterView, with the corner
 * radius chosen by mode. The view passed to getOutline is not consulted.
 */
package app.ui.image;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final ImageFilterView view;

    public RoundedOutlineProvider(ImageFilterView imageView, int i) {
        this.mode = i;
        this.view = imageView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                ImageFilterView imageView = this.view;
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // The radius is roundPercent of half the shorter side: a 200 by 100 view at 0.5
                // gets 25, and 1.0 gives 50, which makes the ends fully round.
                outline.setRoundRect(0, 0, width, height, (Math.min(width, height) * imageView.getRoundPercent()) / 2.0f);
                break;
            // Any mode other than 0 uses getRound directly as the radius.
            default:
                ImageFilterView roundedView = this.view;
                outline.setRoundRect(0, 0, roundedView.getWidth(), roundedView.getHeight(), roundedView.getRound());
                break;
        }
    }
}
