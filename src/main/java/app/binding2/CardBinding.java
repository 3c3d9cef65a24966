/*
 * Wraps a view-group root and one content view for view binding. getRoot casts that same root to
 * the layout type its variant expects, and getChart hands back the content view.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements androidx.viewbinding.ViewBinding {

    // Which layout this binding was built from; decides the root's type.
    public final int variant;

    public final ViewGroup root;


    /**
     * The caller supplies the variant, and it must match the root's real type or getRoot fails on
     * its cast.
     */
    public CardBinding(int somethingInt, View someView, ViewGroup rootView) {
        variant = somethingInt;
        root = rootView;
        content = someView;
    }

    /**
     * Fixes the variant at 5, so getRoot casts the root to ConstraintLayout. The TextView argument
     * is not stored.
     */
    public CardBinding(ConstraintLayout root, TextView textView, View content) {
        this.variant = 5;
        this.root = (ViewGroup) root;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        // For example, variant 4 or 6 casts root to FrameLayout, so a root of any other type then
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return (LinearLayout)root;
            case 1:
                return (ConstraintLayout)root;
            case 2:
                return (ConstraintLayout)root;
            case 3:
                return (ConstraintLayout)root;
            case 4:
                return (FrameLayout)root;
            case 5:
                return (ConstraintLayout)root;
            case 6:
                return (FrameLayout)root;
            default:
                return (ConstraintLayout)root;
        }
    }

    public final View content;


    /** The day chart's line chart (the content view). */
    public final View getChart() {
        return content;
    }
}
