/*
 * Checks that twelve views exist below the root of one pager page, but keeps only the root, one
 * text view and the pager in fields. bind looks up each view by resource ID, throws at the first
 * one it cannot find, and hands all thirteen views to the constructor. The constructor drops all
 * but three of them. The getters at the end fetch the other views again from the root with
 * findViewById on each call, using the same IDs that bind checked. Because of that, they return
 * the views bind confirmed, as long as the hierarchy is not changed afterwards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class IndicatorPagerBinding implements ViewBinding {
    /**
     * The root that bind casts to ConstraintLayout. The getters below search within it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView skipTv;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager mViewPager;
    /** The pager ([mViewPager]). */
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager viewPager;

    /**
     * Of the thirteen views, only view0, view7 and view12 are stored. view7 goes to skipTv, and
     * view12 to both mViewPager and viewPager. The other ten arguments are used only to prove in
     * bind that the views exist.
     */
    public IndicatorPagerBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.constraintlayout.widget.ConstraintLayout view1, androidx.constraintlayout.widget.ConstraintLayout view2, net.lucode.hackware.magicindicator.MagicIndicator view3, android.widget.ImageView view4, android.widget.LinearLayout view5, android.widget.TextView view6, android.widget.TextView view7, android.widget.TextView view8, android.widget.TextView view9, android.widget.LinearLayout view10, android.view.View view11, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager view12) {
        this.root = view0;
        this.skipTv = view7;
        this.mViewPager = view12;
        this.viewPager = view12;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static IndicatorPagerBinding bind(View view) {
        // Lookups run in the order of the constructor's parameters, and bind stops with the
        // exception from missing at the first one not found. A view of the wrong class under an ID
        // fails with ClassCastException on assignment.
        androidx.constraintlayout.widget.ConstraintLayout view1 = ViewBindings.findChildViewById(view, 2131362082);
        if (view1 == null) {
            throw missing(view, 2131362082);
        }
        androidx.constraintlayout.widget.ConstraintLayout view2 = ViewBindings.findChildViewById(view, 2131362224);
        if (view2 == null) {
            throw missing(view, 2131362224);
        }
        net.lucode.hackware.magicindicator.MagicIndicator view3 = ViewBindings.findChildViewById(view, 2131362255);
        if (view3 == null) {
            throw missing(view, 2131362255);
        }
        android.widget.ImageView view4 = ViewBindings.findChildViewById(view, 2131362340);
        if (view4 == null) {
            throw missing(view, 2131362340);
        }
        android.widget.LinearLayout view5 = ViewBindings.findChildViewById(view, 2131362417);
        if (view5 == null) {
            throw missing(view, 2131362417);
        }
        android.widget.TextView view6 = ViewBindings.findChildViewById(view, 2131363071);
        if (view6 == null) {
            throw missing(view, 2131363071);
        }
        android.widget.TextView view7 = ViewBindings.findChildViewById(view, 2131363004);
        if (view7 == null) {
            throw missing(view, 2131363004);
        }
        android.widget.TextView view8 = ViewBindings.findChildViewById(view, 2131363132);
        if (view8 == null) {
            throw missing(view, 2131363132);
        }
        android.widget.TextView view9 = ViewBindings.findChildViewById(view, 2131363137);
        if (view9 == null) {
            throw missing(view, 2131363137);
        }
        android.widget.LinearLayout view10 = ViewBindings.findChildViewById(view, 2131363200);
        if (view10 == null) {
            throw missing(view, 2131363200);
        }
        android.view.View view11 = ViewBindings.findChildViewById(view, 2131363241);
        if (view11 == null) {
            throw missing(view, 2131363241);
        }
        brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager view12 = ViewBindings.findChildViewById(view, 2131363250);
        if (view12 == null) {
            throw missing(view, 2131363250);
        }
        // The root is cast, not looked up, so bind needs a ConstraintLayout root and throws
        // ClassCastException for any other type.
        return new IndicatorPagerBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12);
    }

    /**
     * Builds the exception for an absent view. Its message is the decoded prefix joined with the
     * resource name of the ID.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

    // The reminder-times guide page's names of the views (looked up under the root).
    public android.widget.TextView getTipTitle() { return root.findViewById(2131363071); }
    /**
     * Uses the ID that bind stored as view8, which is not the skipTv field. Each call searches the
     * root again instead of reading a stored field.
     */
    public android.widget.TextView getTipTv() { return root.findViewById(2131363132); }
    /**
     * The only text getter that reads a stored field: skipTv, found by bind under ID 2131363004 as
     * view7.
     */
    public android.widget.TextView getLinkTv() { return skipTv; }
    /**
     * Uses the ID bind checked as view9. Like the other lookups here, it returns null if that view
     * has since been removed from the root.
     */
    public android.widget.TextView getSelectTV() { return root.findViewById(2131363137); }
    public android.widget.ImageView getSelectIV() { return root.findViewById(2131362340); }
    public View getPagerLayout() { return root.findViewById(2131362082); }
    public View getSelectLayout() { return root.findViewById(2131362417); }
    /**
     * Uses the ID that bind found as a LinearLayout (view10), typed here only as View.
     */
    public View getNextBtn() { return root.findViewById(2131363200); }
    /**
     * Uses the ID that bind checked as view3, so the MagicIndicator it returns is that same view.
     */
    public net.lucode.hackware.magicindicator.MagicIndicator getMagicIndicator() { return root.findViewById(2131362255); }
    /**
     * Returns the pager bind found under ID 2131363250, the same object held in both mViewPager
     * and viewPager.
     */
    public brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager getViewPager() { return mViewPager; }
}
