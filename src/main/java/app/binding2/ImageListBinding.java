/*
 * Holds the root, a top bar with back and save icons, and a RecyclerView of one list screen. These
 * are given ready-made to the constructor, because this class has no lookup of its own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ImageListBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView btnSave;
    public final androidx.constraintlayout.widget.ConstraintLayout topBar;
    public final android.widget.ImageView ivBack;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stores each view in the field at its position. Both the root and the top bar are
     * ConstraintLayouts, so view0 and view2 must not be swapped at the call site.
     */
    public ImageListBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.appcompat.widget.AppCompatImageView view1, androidx.constraintlayout.widget.ConstraintLayout view2, android.widget.ImageView view3, androidx.recyclerview.widget.RecyclerView view4) {
        this.root = view0;
        this.btnSave = view1;
        this.topBar = view2;
        this.ivBack = view3;
        this.recyclerView = view4;
    }

    /**
     * Returns view0, the root handed to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
