/*
 * Holds a ConstraintLayout root with a RecyclerView and a TextView for view binding. The
 * constructor's emptyView argument is stored in titleView, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public RecyclerBinding(ConstraintLayout root, RecyclerView recyclerView, TextView emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleView = emptyView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final RecyclerView recyclerView;
    public final TextView titleView;

}
