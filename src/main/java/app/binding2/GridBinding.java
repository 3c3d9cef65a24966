/*
 * Holds a ConstraintLayout root and its ExpandGridView for view binding. The constructor only
 * stores both, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ExpandGridView;

public final class GridBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public GridBinding(ConstraintLayout root, ExpandGridView gridView) {
        this.root = root;
        this.gridView = gridView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final ExpandGridView gridView;

}
