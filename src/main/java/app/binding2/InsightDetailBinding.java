package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

// View binding of one layout: the views in the order the layout binder passes them.
public final class InsightDetailBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivPic;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvTitle;
    public final brirora.waterreminder.watertrackerapp.drinkwater.ui.view.InsightIndicator indicator;
    public final android.widget.LinearLayout swipeView;
    public final android.view.View topBar;

    public InsightDetailBinding(androidx.constraintlayout.widget.ConstraintLayout view0, android.widget.ImageView view1, android.widget.ImageView view2, android.widget.ImageView view3, androidx.recyclerview.widget.RecyclerView view4, android.widget.TextView view5, android.widget.TextView view6, brirora.waterreminder.watertrackerapp.drinkwater.ui.view.InsightIndicator view7, android.widget.LinearLayout view8, androidx.constraintlayout.widget.ConstraintLayout view9, android.view.View view10) {
        this.root = view0;
        this.ivBack = view1;
        this.ivIcon = view2;
        this.ivPic = view3;
        this.recyclerView = view4;
        this.tvLabel = view5;
        this.tvTitle = view6;
        this.indicator = view7;
        this.swipeView = view8;
        this.topBar = view10;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // The scroll listener's names for the views above: the label and arrow at the bottom invite
    // to scroll on (hidden on the last page), the title in the top bar stands for the pages after
    // the first, and the swipe area (swipe to close) belongs to the first page alone.
    public android.widget.TextView getNextButton() {
        return tvLabel;
    }

    public android.widget.TextView getPrevButton() {
        return tvTitle;
    }

    public android.widget.ImageView getBottomHint() {
        return ivIcon;
    }

    public android.widget.LinearLayout getTopHint() {
        return swipeView;
    }

    // The hint arrow that blinks while the list rests (the same view as the bottom hint).
    public android.widget.ImageView getBlinkView() {
        return ivIcon;
    }
}
