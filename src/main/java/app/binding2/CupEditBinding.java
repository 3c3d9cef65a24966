package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.views.ViewFinder;
import brirora.waterreminder.watertrackerapp.drinkwater.R;

/**
 * View binding of the activity-level guide page: the header, the three intake options (each a
 * button with its label) in the first container, and the action button with the underlined link
 * in the second container. The options are also named first/second/third (background, text).
 */
public final class CupEditBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final View headerText;
    public final View firstContainer;
    public final View secondContainer;
    public final View buttonLightIntake;
    public final TextView lightIntakeCup;
    public final View buttonRegularIntake;
    public final TextView regularIntakeCup;
    public final View buttonHighIntake;
    public final TextView highIntakeCup;
    public final View actionButton;
    public final TextView underlinedText;

    public final View firstOptionBackground;
    public final TextView firstOptionText;
    public final View secondOptionBackground;
    public final TextView secondOptionText;
    public final View thirdOptionBackground;
    public final TextView thirdOptionText;

    private CupEditBinding(View rootView, View[] v) {
        this.rootView = rootView;
        this.headerText = v[0];
        this.firstContainer = v[1];
        this.secondContainer = v[2];
        this.buttonLightIntake = v[3];
        this.lightIntakeCup = (TextView) v[4];
        this.buttonRegularIntake = v[5];
        this.regularIntakeCup = (TextView) v[6];
        this.buttonHighIntake = v[7];
        this.highIntakeCup = (TextView) v[8];
        this.actionButton = v[9];
        this.underlinedText = (TextView) v[10];
        this.firstOptionBackground = buttonLightIntake;
        this.firstOptionText = lightIntakeCup;
        this.secondOptionBackground = buttonRegularIntake;
        this.secondOptionText = regularIntakeCup;
        this.thirdOptionBackground = buttonHighIntake;
        this.thirdOptionText = highIntakeCup;
    }

    /** Binds the page's view; a missing view is reported by its resource name. */
    public static CupEditBinding bind(View root) {
        int[] ids = {R.id.tv_intake_header, R.id.ll_intake_options, R.id.ll_intake_bottom,
                R.id.cl_intake_light, R.id.tv_intake_light, R.id.cl_intake_regular, R.id.tv_intake_regular,
                R.id.cl_intake_high, R.id.tv_intake_high, R.id.tv_intake_skip, R.id.tv_intake_link};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new CupEditBinding(root, views);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
