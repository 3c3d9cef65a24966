/*
 * Inflates the permission guide sheet, looks up its twelve required views by id into an array, and
 * hands the array to a private constructor that unpacks it into named fields by index. The id list
 * in inflate() and the indexes in the constructor must stay in the same order, since a shift would
 * move views into the wrong fields or break the casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.views.ViewFinder;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundConstraintLayout;

/**
 * View binding of the permission guide sheet: the title, the close layer, and two steps (keep
 * alive: progressView with protectButton, ring1, spinner and doneIcon; auto start: chart with
 * autoStartButton, ring2, errorIcon and checkIcon).
 */
public final class PermissionGuideBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final TextView titleView;
    public final View layer;
    public final View progressView;
    public final View protectButton;
    public final DJRoundConstraintLayout ring1;
    public final View spinner;
    public final View doneIcon;
    public final View chart;
    public final View autoStartButton;
    public final DJRoundConstraintLayout ring2;
    public final View errorIcon;
    public final View checkIcon;

    /**
     * Only inflate() calls this, after checking that every entry is non-null. v[0] must be a
     * TextView, and v[4] and v[9] must be DJRoundConstraintLayout, or the casts throw.
     */
    private PermissionGuideBinding(View rootView, View[] v) {
        this.rootView = rootView;
        this.titleView = (TextView) v[0];
        this.layer = v[1];
        this.progressView = v[2];
        this.protectButton = v[3];
        this.ring1 = (DJRoundConstraintLayout) v[4];
        this.spinner = v[5];
        this.doneIcon = v[6];
        this.chart = v[7];
        this.autoStartButton = v[8];
        this.ring2 = (DJRoundConstraintLayout) v[9];
        this.errorIcon = v[10];
        this.checkIcon = v[11];
    }

    /** Inflates the sheet; a missing view is reported by its resource name. */
    public static PermissionGuideBinding inflate(LayoutInflater inflater) {
        // With a null parent there are no parent layout parameters to build, so the sheet root's
        // layout_ attributes are dropped.
        View root = inflater.inflate(R.layout.dialog_permission_guide, null, false);
        int[] ids = {R.id.tv_permission_title, R.id.iv_permission_close, R.id.cl_protect_step,
                R.id.tv_protect_go, R.id.ring_protect, R.id.pb_protect, R.id.iv_protect_done,
                R.id.cl_auto_start_step, R.id.tv_auto_start_go, R.id.ring_auto_start,
                R.id.pb_auto_start, R.id.iv_auto_start_done};
        View[] views = new View[ids.length];
        // Stops at the first id with no view and reports it by resource name, so the ids after it
        // are not checked.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new PermissionGuideBinding(root, views);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
