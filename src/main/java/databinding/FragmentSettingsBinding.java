/*
 * Keeps ready references to the three child views of the settings layout so callers do not look
 * them up again. A binding comes either from inflate, which builds the layout and passes its root
 * to bind, or from bind on a root that already exists. bind checks each view in turn and throws at
 * the first one that is absent, so a returned binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.setting.view.ContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/** The views of the settings screen (navigation_layout_variant_one). */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the exact view that was passed to bind.
     */
    private final View rootView;
    public final TextView appVersion;
    public final ContainerView container;
    public final View statusView;

    /**
     * Private, so instances are made only by bind once every lookup has succeeded.
     */
    private FragmentSettingsBinding(View rootView, TextView appVersion, ContainerView container, View statusView) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.container = container;
        this.statusView = statusView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added afterwards with addView.
     * When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.navigation_layout_variant_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static FragmentSettingsBinding bind(View view) {
        TextView appVersion = ViewBindings.findChildViewById(view, R.id.appVersion);
        if (appVersion == null) throw missingView(view, R.id.appVersion);
        ContainerView container = ViewBindings.findChildViewById(view, R.id.container);
        if (container == null) throw missingView(view, R.id.container);
        View statusView = ViewBindings.findChildViewById(view, R.id.statusView);
        if (statusView == null) throw missingView(view, R.id.statusView);
        return new FragmentSettingsBinding((View) view, appVersion, container, statusView);
    }

    private static NullPointerException missingView(View view, int id) {
        // The exception message is the StringDecoder result followed by the full resource name
        // that getResourceName returns for the missing id.
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
