/*
 * Keeps references to the widget tutorial screen: a close button, a ring progress preview, three
 * step texts and a top bar, under a LinearLayout root. inflate creates the layout unattached, adds
 * it to the parent if asked, and calls bind. bind tries the six ids in nested order and returns
 * only when all are found. Otherwise it falls out of the nesting and throws a NullPointerException
 * that names the id it was trying when a lookup came back null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brirora.waterreminder.watertrackerapp.drinkwater.R;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView;
import strings.StringDecoder;

/** The views of the widget tutorial screen (activity_widget_tutorial). */
public final class TutorialBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot returns it as that type. bind's cast is what guarantees
     * it.
     */
    private final LinearLayout rootView;
    public final TextView closeButton;
    public final RingProgressView previewProgress;
    public final TextView stepOneText;
    public final TextView stepTwoText;
    public final TextView stepThreeText;
    public final View topBar;

    private TutorialBinding(LinearLayout rootView, TextView closeButton, RingProgressView previewProgress,
                            TextView stepOneText, TextView stepTwoText, TextView stepThreeText, View topBar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.previewProgress = previewProgress;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_widget_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static TutorialBinding bind(View view) {
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // that view's id. For example, if closeButton and previewProgress are found but
        // stepOneText is not, id is R.id.stepOneText when the exception is built.
        int id = R.id.closeButton;
        TextView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.previewProgress;
            RingProgressView previewProgress = ViewBindings.findChildViewById(view, id);
            if (previewProgress != null) {
                id = R.id.stepOneText;
                TextView stepOneText = ViewBindings.findChildViewById(view, id);
                if (stepOneText != null) {
                    id = R.id.stepTwoText;
                    TextView stepTwoText = ViewBindings.findChildViewById(view, id);
                    if (stepTwoText != null) {
                        id = R.id.stepThreeText;
                        TextView stepThreeText = ViewBindings.findChildViewById(view, id);
                        if (stepThreeText != null) {
                            id = R.id.topBar;
                            View topBar = ViewBindings.findChildViewById(view, id);
                            if (topBar != null) {
                                // The cast throws a ClassCastException if the root is not a
                                // LinearLayout. This is checked only after all six children were
                                // found.
                                return new TutorialBinding((LinearLayout) view, closeButton, previewProgress,
                                        stepOneText, stepTwoText, stepThreeText, topBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the single successful path returns
        // above.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the StringDecoder result followed by the resource name held in id.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
