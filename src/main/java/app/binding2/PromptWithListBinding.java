/*
 * Serves two dialog layouts through one set of fields. inflate() builds the notification prompt
 * and the private constructor fills in its views, while the public constructor takes the reminder
 * dialog's views from the caller. Each constructor maps its views onto both naming schemes, so
 * message and contentView, and footer and confirmView, point at the same object. Callers must
 * null-check headline, iconView and the animations for the prompt, and arrowView for the reminder
 * dialog.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.views.ViewFinder;
import brirora.waterreminder.watertrackerapp.drinkwater.R;

/**
 * View binding of two prompts: the notification prompt with its list (arrow, close button, list,
 * text and confirm button) and the reminder dialog (headline, message, footer button and its two
 * animations). The views that one layout lacks are null.
 */
public final class PromptWithListBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup rootView;

    public final View arrowView;
    public final View closeView;
    public final View listLayout;
    public final TextView contentView;
    /** The text of the prompt (the same view as contentView). */
    public final TextView lblDescription;
    public final View confirmView;

    public final View headline;
    public final TextView message;
    public final View footer;
    public final ImageView iconView;
    public final LottieAnimationView firstAnimation;
    public final LottieAnimationView secondAnimation;

    /**
     * Used only by inflate(). lblDescription, message and contentView all receive the same
     * TextView, so text set through any of the three shows in one place.
     */
    private PromptWithListBinding(ViewGroup rootView, View arrowView, View closeView, View listLayout,
                                  TextView contentView, View confirmView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.closeView = closeView;
        this.listLayout = listLayout;
        this.contentView = contentView;
        this.lblDescription = contentView;
        this.confirmView = confirmView;
        this.headline = null;
        this.message = contentView;
        this.footer = confirmView;
        this.iconView = null;
        this.firstAnimation = null;
        this.secondAnimation = null;
    }

    /** The reminder dialog. */
    public PromptWithListBinding(RelativeLayout rootView, TextView footer, ImageView iconView,
                                 LottieAnimationView firstAnimation, LottieAnimationView secondAnimation,
                                 RelativeLayout container, TextView message, TextView headline) {
        this.rootView = rootView;
        this.arrowView = null;
        // Through these assignments, code that uses the prompt's names reaches the icon and
        // container here; only arrowView, which is null, has no counterpart.
        this.closeView = iconView;
        this.listLayout = container;
        this.contentView = message;
        this.lblDescription = message;
        this.confirmView = footer;
        this.headline = headline;
        this.message = message;
        this.footer = footer;
        this.iconView = iconView;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
    }

    /** Inflates the notification prompt; a missing view is reported by its resource name. */
    public static PromptWithListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent so its layout parameters apply, and it is added by
        // hand afterwards. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_prompt_list, parent, false);
        // The root is attached before the lookups, so a missing view throws with the root already
        // added to parent.
        if (attachToParent) parent.addView(root);
        int[] ids = {R.id.iv_arrow, R.id.iv_close, R.id.ll_list, R.id.tv_content, R.id.tv_confirm};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The indexes match the order of the ids array. views[3] must be a TextView and the root a
        // ViewGroup, or the casts throw.
        return new PromptWithListBinding((ViewGroup) root, views[0], views[1], views[2], (TextView) views[3], views[4]);
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
