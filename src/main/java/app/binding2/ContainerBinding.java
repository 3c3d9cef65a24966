/*
 * Binds a layout that holds a ContainerView and a TextView under a ConstraintLayout root. Both
 * children are found by id, and a NullPointerException naming the first missing one stops binding.
 * There is no inflate method, so callers must hand bind a view that is already inflated.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ContainerBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.setting.view.ContainerView b;
    public final android.widget.TextView c;
    public final androidx.constraintlayout.widget.ConstraintLayout d;

    public ContainerBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.appcompat.widget.setting.view.ContainerView view1, android.widget.TextView view2, androidx.constraintlayout.widget.ConstraintLayout view3) {
        this.a = view0;
        this.root = view0;
        this.b = view1;
        this.c = view2;
        this.d = view3;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static ContainerBinding bind(View view) {
        // The ContainerView is looked up first, so if both children are missing, the error names
        // its id.
        androidx.appcompat.widget.setting.view.ContainerView view1 = ViewBindings.findChildViewById(view, 2131362089);
        if (view1 == null) {
            throw missing(view, 2131362089);
        }
        android.widget.TextView view2 = ViewBindings.findChildViewById(view, 2131363046);
        if (view2 == null) {
            throw missing(view, 2131363046);
        }
        // The root view is passed twice, so a, root and d all refer to the same ConstraintLayout;
        // if the view is not one, these casts throw ClassCastException.
        return new ContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) view, view1, view2, (androidx.constraintlayout.widget.ConstraintLayout) view);
    }

    private static NullPointerException missing(View view, int id) {
        // Builds the error message by joining the StringDecoder result with the resource's full
        // name.
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }

}
