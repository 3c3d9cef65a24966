/*
 * Resolves nineteen child views of the guide page by id, stores them, then repeats twelve of them
 * under option names. bind fills an array in the order of its id list, and the private constructor
 * unpacks it by index, so the two must stay aligned. getRoot returns the root passed to bind,
 * which is kept without a cast.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.views.ViewFinder;
import brirora.waterreminder.watertrackerapp.drinkwater.R;

/**
 * View binding of the reminder-style guide page: its header (p) with the tip (o), the style list
 * (c, e) with four options (s, u, t, r: layout, title, subtitle) and the bottom part (b) with the
 * link (l) and the skip link (q).
 */
public final class UserGuideFragment2Binding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept as a plain View, so unlike the other bindings here no root type is required.
     */
    public final View rootView;
    public final View b;
    public final View c;
    public final View e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final View p;
    public final TextView q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;

    // The four options by their place: layout, title and description.
    public final View firstOptionView;
    public final TextView firstOptionTitle;
    public final TextView firstOptionDesc;
    public final View secondOptionView;
    public final TextView secondOptionTitle;
    public final TextView secondOptionDesc;
    public final View thirdOptionView;
    public final TextView thirdOptionTitle;
    public final TextView thirdOptionDesc;
    public final View fourthOptionView;
    public final TextView fourthOptionTitle;
    public final TextView fourthOptionDesc;

    /**
     * Index n of v is the view for ids[n] in bind. For example, ids[3] is tv_style_4_desc, which
     * lands in f and then in fourthOptionDesc. The casts throw ClassCastException if a listed text
     * id names another view type, and an array of fewer than nineteen entries fails with
     * ArrayIndexOutOfBoundsException.
     */
    private UserGuideFragment2Binding(View rootView, View[] v) {
        this.rootView = rootView;
        this.b = v[0];
        this.c = v[1];
        this.e = v[2];
        this.f = (TextView) v[3];
        this.g = (TextView) v[4];
        this.h = (TextView) v[5];
        this.i = (TextView) v[6];
        this.j = (TextView) v[7];
        this.k = (TextView) v[8];
        this.l = (TextView) v[9];
        this.m = (TextView) v[10];
        this.n = (TextView) v[11];
        this.o = (TextView) v[12];
        this.p = v[13];
        this.q = (TextView) v[14];
        this.r = v[15];
        this.s = v[16];
        this.t = v[17];
        this.u = v[18];
        // Option N is style N: first is cl_style_1, tv_style_1_title and tv_style_1_desc (s, i,
        // h), and fourth is r, g and f. These lines must stay after the lettered assignments,
        // because the compiler rejects reading a final field like s before it is assigned.
        this.firstOptionView = s;
        this.firstOptionTitle = i;
        this.firstOptionDesc = h;
        this.secondOptionView = u;
        this.secondOptionTitle = n;
        this.secondOptionDesc = m;
        this.thirdOptionView = t;
        this.thirdOptionTitle = k;
        this.thirdOptionDesc = j;
        this.fourthOptionView = r;
        this.fourthOptionTitle = g;
        this.fourthOptionDesc = f;
    }

    /** Binds the page's view; a missing view is reported by its resource name. */
    public static UserGuideFragment2Binding bind(View root) {
        // This order defines the array indices the constructor reads. Position 0 is the bottom
        // part, 13 the header, and 15 to 18 are the four option layouts in style order 4, 1, 3, 2.
        int[] ids = {R.id.ll_guide_style_bottom, R.id.ll_guide_style_list, R.id.ll_guide_style_items,
                R.id.tv_style_4_desc, R.id.tv_style_4_title, R.id.tv_style_1_desc, R.id.tv_style_1_title,
                R.id.tv_style_3_desc, R.id.tv_style_3_title, R.id.tv_guide_style_link,
                R.id.tv_style_2_desc, R.id.tv_style_2_title, R.id.tv_guide_style_tip,
                R.id.ll_guide_style_header, R.id.tv_guide_style_skip, R.id.cl_style_4,
                R.id.cl_style_1, R.id.cl_style_3, R.id.cl_style_2};
        View[] views = new View[ids.length];
        // The loop stops at the first missing id, so later ids are not checked. The message names
        // that id through getResourceName.
        for (int x = 0; x < ids.length; x++) {
            views[x] = ViewFinder.findChildViewById(root, ids[x]);
            if (views[x] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[x]));
            }
        }
        // The whole array is passed; the constructor reads indices 0 to 18.
        return new UserGuideFragment2Binding(root, views);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
