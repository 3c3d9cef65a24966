/*
 * Binds the badge screen's layout to typed fields. inflate inflates activity_badge without
 * attaching it and adds it to the parent only on request. bind then looks up the progress bar, the
 * achieved text, the list and the back icon under the root. A missing view throws a
 * NullPointerException that names its resource, so a layout that drops or renames one of these ids
 * fails at bind time, not later on first use.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of the badge screen (activity_badge). */
public final class ActivityBadgeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progress;
    public final TextView tvAchieved;
    public final RecyclerView recyclerView;
    public final ImageView ivBack;

    private ActivityBadgeBinding(LinearLayout rootView, ProgressBar progress, TextView tvAchieved, RecyclerView recyclerView, ImageView ivBack) {
        this.rootView = rootView;
        this.progress = progress;
        this.tvAchieved = tvAchieved;
        this.recyclerView = recyclerView;
        this.ivBack = ivBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBadgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBadgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand afterwards, so bind
        // always receives the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.activity_badge, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static ActivityBadgeBinding bind(View view) {
        ProgressBar progress = ViewBindings.findChildViewById(view, R.id.progress);
        if (progress == null) throw missingView(view, R.id.progress);
        TextView tvAchieved = ViewBindings.findChildViewById(view, R.id.tvAchieved);
        if (tvAchieved == null) throw missingView(view, R.id.tvAchieved);
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) throw missingView(view, R.id.recyclerView);
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack == null) throw missingView(view, R.id.ivBack);
        // The cast assumes the layout's top-level view is a LinearLayout; any other root type
        // throws ClassCastException here.
        return new ActivityBadgeBinding((LinearLayout) view, progress, tvAchieved, recyclerView, ivBack);
    }

    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
