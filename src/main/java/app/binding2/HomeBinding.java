/*
 * Holds the root, a menu icon, a RingProgressView, three text views and one plain view of a home
 * screen, all passed in by the caller. This class does no lookup and no checks, so every field is
 * exactly the argument at its position.
 */
package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView ivMenu;
    public final RingProgressView progressRing;
    public final AppCompatTextView tvPercent;
    public final AppCompatTextView tvReminderName;
    public final AppCompatTextView tvReminderNext;
    public final View view;

    /**
     * Stores each argument in its field unchanged. The three AppCompatTextView parameters share a
     * type, so swapping them at a call site compiles but binds the wrong texts.
     */
    public HomeBinding(ConstraintLayout root, AppCompatImageView ivMenu, RingProgressView progressRing, AppCompatTextView tvPercent, AppCompatTextView tvReminderName, AppCompatTextView tvReminderNext, View view) {
        this.root = root;
        this.ivMenu = ivMenu;
        this.progressRing = progressRing;
        this.tvPercent = tvPercent;
        this.tvReminderName = tvReminderName;
        this.tvReminderNext = tvReminderNext;
        this.view = view;
    }

    /**
     * Returns the root field, which is declared as ConstraintLayout but returned here as a View.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
