/*
 * Stores the views of one layout in public final fields from positional constructor arguments, and
 * getRoot returns the first of them. tvAmount and amountInput are the same text view, so reading
 * or changing either name affects one piece of text on screen.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class EditCupBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.view.View topBar;
    public final android.view.View btnEdit;
    public final android.widget.ImageView btnBack;
    public final android.widget.ImageView ivCup;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout layoutHint;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView btnConfirm;
    public final android.widget.TextView amountInput;
    public final android.widget.TextView unitText;

    /**
     * Arguments are matched to fields by position, so the caller's order must follow the parameter
     * list exactly; same-typed views passed in swapped order still compile.
     */
    public EditCupBinding(androidx.constraintlayout.widget.ConstraintLayout view0, androidx.constraintlayout.widget.ConstraintLayout view1, android.view.View view2, android.view.View view3, android.widget.ImageView view4, android.widget.ImageView view5, androidx.recyclerview.widget.RecyclerView view6, android.widget.RelativeLayout view7, android.widget.TextView view8, android.widget.TextView view9, android.widget.TextView view10, android.widget.TextView view11) {
        this.root = view0;
        this.topBar = view2;
        this.btnEdit = view3;
        this.btnBack = view4;
        this.ivCup = view5;
        this.recyclerView = view6;
        this.layoutHint = view7;
        this.tvAmount = view8;
        this.tvContent = view9;
        this.btnConfirm = view10;
        // Reuses view8, so amountInput and tvAmount are one object; for example, text set to "300"
        // through amountInput is what tvAmount returns from getText.
        this.amountInput = view8;
        this.unitText = view11;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
