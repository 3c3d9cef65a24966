/*
 * Holds typed references to the views of the exercise guide layout, so callers reach them without
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * each child by id, stops at the first one that is absent, and passes the rest to the constructor.
 * getRoot returns the root passed in. The fields are set once and never reassigned, so a binding
 * stays tied to the one view tree it was built from.
 */
package oj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of the exercise guide page (layout_guide_3). */
public final class Guide3Binding implements ViewBinding {
    /**
     * The view that bind was called with, cast to ConstraintLayout. It is what getRoot returns and
     * is not one of the looked-up children.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout conExercise;
    public final ConstraintLayout guideTip;
    public final ImageView ivTip;
    public final Space space0;
    public final Space space1;
    public final Space space2;
    public final Space space5;
    public final TextView tvPartOfLifeSubtitle;
    public final TextView tvPartOfLifeTitle;
    public final TextView tvRarelySubtitle;
    public final AppCompatTextView tvRarelyTitle;
    public final TextView tvSomeTimesSubtitle;
    public final TextView tvSomeTimesTitle;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final View viewPartOfLife;
    public final View viewRarely;
    public final View viewSomeTimes;

    /**
     * Takes the root first and then each child in field order, and bind passes them in that same
     * order. Adding a view means a new field, a new parameter here and a matching lookup in bind.
     */
    public Guide3Binding(ConstraintLayout rootView, ConstraintLayout conExercise, ConstraintLayout guideTip, ImageView ivTip, Space space0, Space space1, Space space2, Space space5, TextView tvPartOfLifeSubtitle, TextView tvPartOfLifeTitle, TextView tvRarelySubtitle, AppCompatTextView tvRarelyTitle, TextView tvSomeTimesSubtitle, TextView tvSomeTimesTitle, TextView tvTip, TextView tvTitle, View viewPartOfLife, View viewRarely, View viewSomeTimes) {
        this.rootView = rootView;
        this.conExercise = conExercise;
        this.guideTip = guideTip;
        this.ivTip = ivTip;
        this.space0 = space0;
        this.space1 = space1;
        this.space2 = space2;
        this.space5 = space5;
        this.tvPartOfLifeSubtitle = tvPartOfLifeSubtitle;
        this.tvPartOfLifeTitle = tvPartOfLifeTitle;
        this.tvRarelySubtitle = tvRarelySubtitle;
        this.tvRarelyTitle = tvRarelyTitle;
        this.tvSomeTimesSubtitle = tvSomeTimesSubtitle;
        this.tvSomeTimesTitle = tvSomeTimesTitle;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewPartOfLife = viewPartOfLife;
        this.viewRarely = viewRarely;
        this.viewSomeTimes = viewSomeTimes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from the XML are not turned into
     * layout params. Use the three-argument form when the container is known.
     */
    public static Guide3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but with attach set to false, so the root gets layout params
     * that parent generates. The root is then added by hand only when attachToParent is true. The
     * binding returned is the same either way.
     */
    public static Guide3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static Guide3Binding bind(View view) {
        // Each lookup is followed at once by its null check, so the first absent id in this order
        // is the one named in the exception and later ids are never checked. For example, a layout
        // lacking both con_exercise and tv_tip reports only con_exercise.
        ConstraintLayout conExercise = ViewBindings.findChildViewById(view, R.id.con_exercise);
        if (conExercise == null) throw missingView(view, R.id.con_exercise);
        ConstraintLayout guideTip = ViewBindings.findChildViewById(view, R.id.guide_tip);
        if (guideTip == null) throw missingView(view, R.id.guide_tip);
        ImageView ivTip = ViewBindings.findChildViewById(view, R.id.iv_tip);
        if (ivTip == null) throw missingView(view, R.id.iv_tip);
        Space space0 = ViewBindings.findChildViewById(view, R.id.space_0);
        if (space0 == null) throw missingView(view, R.id.space_0);
        Space space1 = ViewBindings.findChildViewById(view, R.id.space_1);
        if (space1 == null) throw missingView(view, R.id.space_1);
        Space space2 = ViewBindings.findChildViewById(view, R.id.space_2);
        if (space2 == null) throw missingView(view, R.id.space_2);
        Space space5 = ViewBindings.findChildViewById(view, R.id.space_5);
        if (space5 == null) throw missingView(view, R.id.space_5);
        TextView tvPartOfLifeSubtitle = ViewBindings.findChildViewById(view, R.id.tv_part_of_life_subtitle);
        if (tvPartOfLifeSubtitle == null) throw missingView(view, R.id.tv_part_of_life_subtitle);
        TextView tvPartOfLifeTitle = ViewBindings.findChildViewById(view, R.id.tv_part_of_life_title);
        if (tvPartOfLifeTitle == null) throw missingView(view, R.id.tv_part_of_life_title);
        TextView tvRarelySubtitle = ViewBindings.findChildViewById(view, R.id.tv_rarely_subtitle);
        if (tvRarelySubtitle == null) throw missingView(view, R.id.tv_rarely_subtitle);
        AppCompatTextView tvRarelyTitle = ViewBindings.findChildViewById(view, R.id.tv_rarely_title);
        if (tvRarelyTitle == null) throw missingView(view, R.id.tv_rarely_title);
        TextView tvSomeTimesSubtitle = ViewBindings.findChildViewById(view, R.id.tv_some_times_subtitle);
        if (tvSomeTimesSubtitle == null) throw missingView(view, R.id.tv_some_times_subtitle);
        TextView tvSomeTimesTitle = ViewBindings.findChildViewById(view, R.id.tv_some_times_title);
        if (tvSomeTimesTitle == null) throw missingView(view, R.id.tv_some_times_title);
        TextView tvTip = ViewBindings.findChildViewById(view, R.id.tv_tip);
        if (tvTip == null) throw missingView(view, R.id.tv_tip);
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle == null) throw missingView(view, R.id.tv_title);
        View viewPartOfLife = ViewBindings.findChildViewById(view, R.id.view_part_of_life);
        if (viewPartOfLife == null) throw missingView(view, R.id.view_part_of_life);
        View viewRarely = ViewBindings.findChildViewById(view, R.id.view_rarely);
        if (viewRarely == null) throw missingView(view, R.id.view_rarely);
        View viewSomeTimes = ViewBindings.findChildViewById(view, R.id.view_some_times);
        if (viewSomeTimes == null) throw missingView(view, R.id.view_some_times);
        // The root is cast without a check, so a root that is not a ConstraintLayout fails here
        // with ClassCastException, after every child lookup has succeeded.
        return new Guide3Binding((ConstraintLayout) view, conExercise, guideTip, ivTip, space0, space1, space2, space5, tvPartOfLifeSubtitle, tvPartOfLifeTitle, tvRarelySubtitle, tvRarelyTitle, tvSomeTimesSubtitle, tvSomeTimesTitle, tvTip, tvTitle, viewPartOfLife, viewRarely, viewSomeTimes);
    }

    /**
     * Builds the exception but does not throw it; the callers in bind throw it. The message is the
     * text from StringDecoder followed by the full resource name of id (package, type and entry),
     * so the absent view is named rather than given as a bare number.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
