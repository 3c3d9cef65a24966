/*
 * Keeps references to the welcome guide page's title text, tip text and icon, plus the root.
 * inflate creates the layout and passes the root to bind. bind finds the three children and throws
 * a NullPointerException naming the first absent id, so a returned binding never holds null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of the welcome guide page (layout_guide_0). */
public final class GuideLayoutBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvWelcome;
    public final TextView tvWelcomeTip;
    public final ImageView ivIcon;

    /**
     * Private, so instances exist only after bind has checked all three views.
     */
    private GuideLayoutBinding(View rootView, TextView tvWelcome, TextView tvWelcomeTip, ImageView ivIcon) {
        this.rootView = rootView;
        this.tvWelcome = tvWelcome;
        this.tvWelcomeTip = tvWelcomeTip;
        this.ivIcon = ivIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GuideLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false. Otherwise addView throws a
     * NullPointerException.
     */
    public static GuideLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static GuideLayoutBinding bind(View view) {
        // The checks run in this order, so a layout that lacks both tvWelcome and ivIcon reports
        // tvWelcome.
        TextView tvWelcome = ViewBindings.findChildViewById(view, R.id.tvWelcome);
        if (tvWelcome == null) throw missingView(view, R.id.tvWelcome);
        TextView tvWelcomeTip = ViewBindings.findChildViewById(view, R.id.tvWelcomeTip);
        if (tvWelcomeTip == null) throw missingView(view, R.id.tvWelcomeTip);
        ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon == null) throw missingView(view, R.id.ivIcon);
        return new GuideLayoutBinding((View) view, tvWelcome, tvWelcomeTip, ivIcon);
    }

    private static NullPointerException missingView(View view, int id) {
        // The message is the StringDecoder result followed by the missing id's resource name.
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
