/*
 * Gives the insight result screen typed access to its views. inflate builds the layout and hands
 * its root to bind, which looks up each child by id and then passes all of them to the private
 * constructor. After that the object only holds them, and getRoot returns the view the lookups ran
 * under. bind expects that view to be a LinearLayout, because it casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of the insight result screen (activity_insight_result). */
public final class ActivityInsightResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBg;
    public final TextView tvTitle;
    public final TextView tvQ;
    public final TextView tvNo;
    public final TextView tvYes;
    public final View vNo;
    public final View vYes;
    public final ImageView ivNo;
    public final ImageView ivYes;
    public final TextView tvStudy;
    public final TextView tvStudyContent0;
    public final TextView tvStudyContent1;
    public final TextView tvStudyContent2;
    public final TextView tvStudyContent3;
    public final TextView btnClose;
    public final TextView tvTips;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the public
     * fields is ever null.
     */
    private ActivityInsightResultBinding(LinearLayout rootView, ImageView ivBg, TextView tvTitle, TextView tvQ, TextView tvNo, TextView tvYes, View vNo, View vYes, ImageView ivNo, ImageView ivYes, TextView tvStudy, TextView tvStudyContent0, TextView tvStudyContent1, TextView tvStudyContent2, TextView tvStudyContent3, TextView btnClose, TextView tvTips) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
        this.tvQ = tvQ;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
        this.vNo = vNo;
        this.vYes = vYes;
        this.ivNo = ivNo;
        this.ivYes = ivYes;
        this.tvStudy = tvStudy;
        this.tvStudyContent0 = tvStudyContent0;
        this.tvStudyContent1 = tvStudyContent1;
        this.tvStudyContent2 = tvStudyContent2;
        this.tvStudyContent3 = tvStudyContent3;
        this.btnClose = btnClose;
        this.tvTips = tvTips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static ActivityInsightResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInsightResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching keeps the returned view the layout's own root, which
        // bind needs; inflating with true would return the parent instead. Passing parent still
        // lets the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.activity_insight_result, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static ActivityInsightResultBinding bind(View view) {
        // The first id that is not found throws at once, so later ids are not checked and no
        // partly built binding is ever returned.
        ImageView ivBg = ViewBindings.findChildViewById(view, R.id.ivBg);
        if (ivBg == null) throw missingView(view, R.id.ivBg);
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) throw missingView(view, R.id.tvTitle);
        TextView tvQ = ViewBindings.findChildViewById(view, R.id.tvQ);
        if (tvQ == null) throw missingView(view, R.id.tvQ);
        TextView tvNo = ViewBindings.findChildViewById(view, R.id.tvNo);
        if (tvNo == null) throw missingView(view, R.id.tvNo);
        TextView tvYes = ViewBindings.findChildViewById(view, R.id.tvYes);
        if (tvYes == null) throw missingView(view, R.id.tvYes);
        View vNo = ViewBindings.findChildViewById(view, R.id.vNo);
        if (vNo == null) throw missingView(view, R.id.vNo);
        View vYes = ViewBindings.findChildViewById(view, R.id.vYes);
        if (vYes == null) throw missingView(view, R.id.vYes);
        ImageView ivNo = ViewBindings.findChildViewById(view, R.id.ivNo);
        if (ivNo == null) throw missingView(view, R.id.ivNo);
        ImageView ivYes = ViewBindings.findChildViewById(view, R.id.ivYes);
        if (ivYes == null) throw missingView(view, R.id.ivYes);
        TextView tvStudy = ViewBindings.findChildViewById(view, R.id.tvStudy);
        if (tvStudy == null) throw missingView(view, R.id.tvStudy);
        TextView tvStudyContent0 = ViewBindings.findChildViewById(view, R.id.tvStudyContent0);
        if (tvStudyContent0 == null) throw missingView(view, R.id.tvStudyContent0);
        TextView tvStudyContent1 = ViewBindings.findChildViewById(view, R.id.tvStudyContent1);
        if (tvStudyContent1 == null) throw missingView(view, R.id.tvStudyContent1);
        TextView tvStudyContent2 = ViewBindings.findChildViewById(view, R.id.tvStudyContent2);
        if (tvStudyContent2 == null) throw missingView(view, R.id.tvStudyContent2);
        TextView tvStudyContent3 = ViewBindings.findChildViewById(view, R.id.tvStudyContent3);
        if (tvStudyContent3 == null) throw missingView(view, R.id.tvStudyContent3);
        TextView btnClose = ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose == null) throw missingView(view, R.id.btnClose);
        TextView tvTips = ViewBindings.findChildViewById(view, R.id.tvTips);
        if (tvTips == null) throw missingView(view, R.id.tvTips);
        // This cast throws ClassCastException if the view given to bind is not a LinearLayout.
        return new ActivityInsightResultBinding((LinearLayout) view, ivBg, tvTitle, tvQ, tvNo, tvYes, vNo, vYes, ivNo, ivYes, tvStudy, tvStudyContent0, tvStudyContent1, tvStudyContent2, tvStudyContent3, btnClose, tvTips);
    }

    /**
     * Builds the exception but does not throw it, so the caller's throw is the failing line. The
     * message ends with the name from getResourceName, in the form package:id/tvQ.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
