package app.binding2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

/**
 * View binding of the reminder card of the settings list (layout {@code layout_settings}):
 * its two switches, status text, icon, "new" badge and the rows that open the reminder screen
 * and the drink sheet. The jobs that update the card name the badge {@link #overlay} and the
 * icon {@link #image}; they are the same views as {@link #notificationsBadge} and {@link #iconView}.
 */
public final class ViewBinding implements androidx.viewbinding.ViewBinding {
    public final View root;
    public final CompoundButton reminderToggle;
    public final CompoundButton reminderSwitch;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final View notificationsBadge;
    public final View contentLayout;
    public final View helpButton;
    public final View editButton;
    public final View overlay;
    public final ImageView image;

    public ViewBinding(View root, CompoundButton reminderToggle, CompoundButton reminderSwitch, TextView subtitleText,
                       ImageView iconView, View notificationsBadge, View contentLayout, View helpButton, View editButton) {
        this.root = root;
        this.reminderToggle = reminderToggle;
        this.reminderSwitch = reminderSwitch;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.notificationsBadge = notificationsBadge;
        this.contentLayout = contentLayout;
        this.helpButton = helpButton;
        this.editButton = editButton;
        this.overlay = notificationsBadge;
        this.image = iconView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Finds the card's views under {@code view}; a missing one is reported by its resource name. */
    public static ViewBinding bind(View view) {
        CompoundButton reminderToggle = ViewBindings.findChildViewById(view, R.id.reminderToggle);
        if (reminderToggle == null) {
            throw missing(view, R.id.reminderToggle);
        }
        CompoundButton reminderSwitch = ViewBindings.findChildViewById(view, R.id.reminderSwitch);
        if (reminderSwitch == null) {
            throw missing(view, R.id.reminderSwitch);
        }
        TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitleText);
        if (subtitleText == null) {
            throw missing(view, R.id.subtitleText);
        }
        ImageView iconView = ViewBindings.findChildViewById(view, R.id.iconView);
        if (iconView == null) {
            throw missing(view, R.id.iconView);
        }
        View notificationsBadge = ViewBindings.findChildViewById(view, R.id.notificationsBadge);
        if (notificationsBadge == null) {
            throw missing(view, R.id.notificationsBadge);
        }
        View contentLayout = ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (contentLayout == null) {
            throw missing(view, R.id.contentLayout);
        }
        View helpButton = ViewBindings.findChildViewById(view, R.id.helpButton);
        if (helpButton == null) {
            throw missing(view, R.id.helpButton);
        }
        View editButton = ViewBindings.findChildViewById(view, R.id.editButton);
        if (editButton == null) {
            throw missing(view, R.id.editButton);
        }
        return new ViewBinding(view, reminderToggle, reminderSwitch, subtitleText, iconView, notificationsBadge,
                contentLayout, helpButton, editButton);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }
}
