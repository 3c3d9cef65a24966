/*
 * Holds the record screen's views. The constructor takes nine child views from the caller, stores
 * them, exposes some of them under a second name, and looks up five more by id under the root.
 * inflate() gets the binding from BindingInflater for an activity, and getRoot returns the
 * LinearLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.binding.BindingInflater;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.view.calendar.CalendarView;

public final class RecordBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final FrameLayout bgTopHile;
    public final CalendarView calendarView;
    public final AppCompatTextView ivImperial;
    public final AppCompatTextView ivMetric;
    public final AppCompatImageView layoutBack;
    public final AppCompatImageView ivMenu;
    public final AppCompatTextView logTitle;
    public final AppCompatTextView statsTitle;
    public final AppCompatTextView statsWaterAmount;
    public final FrameLayout adContainer;
    public final FrameLayout parentNativeAd;
    public final AppCompatImageView backImage;
    public final AppCompatTextView recordTitle;
    public final android.widget.TextView totalCountText;
    public final android.widget.TextView statusCountText;
    public final android.widget.ImageView statusIcon;
    public final android.widget.TextView statusLabel;
    public final android.widget.TextView secondaryCountText;

    /**
     * Runs the five lookups below during construction, so root must already hold its children when
     * this is called.
     */
    public RecordBinding(LinearLayout root, FrameLayout bgTopHile, CalendarView calendarView, AppCompatTextView ivImperial, AppCompatTextView ivMetric, AppCompatImageView layoutBack, AppCompatImageView ivMenu, AppCompatTextView logTitle, AppCompatTextView statsTitle, AppCompatTextView statsWaterAmount) {
        this.root = root;
        this.bgTopHile = bgTopHile;
        this.calendarView = calendarView;
        this.ivImperial = ivImperial;
        this.ivMetric = ivMetric;
        this.layoutBack = layoutBack;
        this.ivMenu = ivMenu;
        this.logTitle = logTitle;
        this.statsTitle = statsTitle;
        this.statsWaterAmount = statsWaterAmount;
        // adContainer and parentNativeAd both point at bgTopHile, backImage at layoutBack and
        // recordTitle at logTitle, so each pair is one view under two names.
        this.adContainer = bgTopHile;
        this.parentNativeAd = bgTopHile;
        this.backImage = layoutBack;
        this.recordTitle = logTitle;
        // findViewById returns null for an id that is not in the tree under root, and no check
        // follows, so any of these five fields may be null.
        this.totalCountText = root.findViewById(R.id.totalCountText);
        this.statusCountText = root.findViewById(R.id.statusCountText);
        this.statusIcon = root.findViewById(R.id.statusIcon);
        this.statusLabel = root.findViewById(R.id.statusLabel);
        this.secondaryCountText = root.findViewById(R.id.secondaryCountText);
    }

    /** Binds the content view of the given activity (see {@link BindingInflater}, layout 5). */
    public static RecordBinding inflate(Object activity) {
        // The result of invoke is cast to RecordBinding, so any other object throws
        // ClassCastException, while a null result passes through as null.
        return (RecordBinding) new BindingInflater(1, 5).invoke(activity);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
