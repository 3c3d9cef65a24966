/*
 * Holds five views of one screen under eleven final field names, some with letter names and some
 * descriptive. The constructor takes the five views, found elsewhere, since this class has no bind
 * method. Each view is stored under two or three names, so the fields are aliases, not separate
 * views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class ImageLinearBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView b;
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    public final android.widget.LinearLayout c;
    public final android.widget.LinearLayout d;
    public final android.view.View e;
    public final android.view.View topBar;
    public final androidx.appcompat.widget.AppCompatImageView itemSubscription;
    public final android.widget.LinearLayout itemDeleteAccount;
    public final android.widget.LinearLayout itemLogout;

    /**
     * view0 goes to a and root, and view1 to b, ivBack and itemSubscription. view2 goes to c and
     * itemDeleteAccount, view3 to d and itemLogout, and view4 to e and topBar. A change made
     * through one alias shows through all the others.
     */
    public ImageLinearBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.appcompat.widget.AppCompatImageView view1, android.widget.LinearLayout view2, android.widget.LinearLayout view3, android.view.View view4) {
        this.a = view0;
        this.root = view0;
        this.b = view1;
        this.ivBack = view1;
        this.c = view2;
        this.d = view3;
        this.e = view4;
        this.topBar = view4;
        this.itemSubscription = view1;
        this.itemDeleteAccount = view2;
        this.itemLogout = view3;
    }

    /**
     * Returns view0, the same object stored in a.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
