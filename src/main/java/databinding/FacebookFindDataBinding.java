/*
 * Gives the Facebook restore screen typed access to its views. inflate builds the layout and
 * passes its root to bind. bind looks up each required id in a loop, stops at the first one
 * missing, and builds the binding from the found views in the order of its id array. The root is
 * cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

/** The views of the screen that offers to restore data saved with a Facebook account (activity_facebook_find_data). */
public final class FacebookFindDataBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView descriptionText;
    public final TextView facebookText;
    public final ImageView headerImage;
    public final ImageView actionIcon;
    public final View restoreView;
    public final View statusBarView;

    private FacebookFindDataBinding(LinearLayout rootView, TextView descriptionText, TextView facebookText,
                                    ImageView headerImage, ImageView actionIcon, View restoreView, View statusBarView) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.facebookText = facebookText;
        this.headerImage = headerImage;
        this.actionIcon = actionIcon;
        this.restoreView = restoreView;
        this.statusBarView = statusBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FacebookFindDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FacebookFindDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps bind's argument the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_facebook_find_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static FacebookFindDataBinding bind(View view) {
        // This order is the contract with the constructor call below, because views[i] is cast by
        // position. Reordering or inserting an id without changing the casts there gives a
        // ClassCastException or binds the wrong view.
        int[] ids = {R.id.descriptionText, R.id.facebookText, R.id.headerImage, R.id.actionIcon,
                R.id.restoreView, R.id.statusBarView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Only the first missing id is reported, as the fixed text followed by its
                // resource name, e.g. package:id/restoreView.
                String name = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // restoreView and statusBarView are kept as plain View, so a view of any type passes for
        // them.
        return new FacebookFindDataBinding((LinearLayout) view, (TextView) views[0], (TextView) views[1],
                (ImageView) views[2], (ImageView) views[3], views[4], views[5]);
    }
}
