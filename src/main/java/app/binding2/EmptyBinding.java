/*
 * Wraps a ConstraintLayout root for view binding. The constructor also takes four child views but
 * stores only the root, which getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public EmptyBinding(ConstraintLayout root, TextView addMessageTxt, RecyclerView recyclerView, ImageView addMessageImg, TextView cursor) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
