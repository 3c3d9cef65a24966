/*
 * Binds several layouts that share four slots: titleView, idView, divider and an Object-typed
 * subtitleView. An integer variant chooses the type getRoot casts the root to. Each typed
 * constructor fixes its variant, from 3 to 6, while the general one takes it from the caller. bind
 * builds variant 3 after checking twelve children by id. The getters rename slots for particular
 * variants and cast them, so each one is meaningful only for the variant that filled those slots.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringDecoder;
import app.util2.AppUtils;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundClipConstraintLayout;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
    // Which layout this binding was built from; decides the root's type.
    public final int variant;
    public final ViewGroup rootView;

    /**
     * The caller's i must match the root's real type or getRoot fails its cast. For example, 1
     * needs a DJRoundClipConstraintLayout and 2 needs a LinearLayout.
     */
    public SettingsBinding(ViewGroup rootView, TextView titleView, TextView idView, Object subtitleView, View divider, int i) {
        this.variant = i;
        this.rootView = rootView;
        this.titleView = titleView;
        this.idView = idView;
        this.subtitleView = (Object) subtitleView;
        this.divider = divider;
    }

    /**
     * The last TextView argument is not stored. The switch goes into subtitleView, so it is what
     * getControl returns.
     */
    public SettingsBinding(ConstraintLayout root, TextView titleView, View divider, View idView, SwitchCompat switchView, TextView textView) {
        this.variant = 4;
        this.rootView = root;
        this.titleView = titleView;
        this.divider = divider;
        this.idView = idView;
        this.subtitleView = switchView;
    }

    /**
     * Only the first RecyclerView is kept, as subtitleView, for getDays. The second one is not
     * stored.
     */
    public SettingsBinding(ConstraintLayout root, AppCompatImageView titleView, AppCompatImageView idView, RecyclerView subtitleView, RecyclerView recyclerView, AppCompatTextView divider) {
        this.variant = 6;
        this.rootView = root;
        this.titleView = titleView;
        this.idView = idView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    /**
     * In this variant idView holds a ConstraintLayout and subtitleView holds a plain View.
     */
    public SettingsBinding(ConstraintLayout root, TextView titleView, View divider, ConstraintLayout idView, View subtitleView) {
        this.variant = 5;
        this.rootView = root;
        this.titleView = titleView;
        this.divider = divider;
        this.idView = idView;
        this.subtitleView = subtitleView;
    }

    public SettingsBinding(ConstraintLayout root, View divider, View titleView, View idView, AppCompatTextView subtitleView) {
        this.variant = 3;
        this.rootView = root;
        this.divider = divider;
        this.titleView = titleView;
        this.idView = idView;
        this.subtitleView = subtitleView;
    }

    /**
     * Precondition: root must be a ConstraintLayout for the cast on success. The twelve lookups
     * run in a fixed order, and each assigns its id to i first. A failed check therefore falls
     * through to the throw with i holding the missing id.
     */
    public static SettingsBinding bind(View root) {
        int i;
        String str = "";
        // Every listed child is required; a missing one is reported by its resource name.
        AppCompatImageView checkImg = (AppCompatImageView) AppUtils.findDescendantById(i = 2131362242, root);
        if (checkImg != null) {
            AppCompatImageView entryImg = (AppCompatImageView) AppUtils.findDescendantById(i = 2131362243, root);
            if (entryImg != null) {
                AppCompatImageView unreadImg = (AppCompatImageView) AppUtils.findDescendantById(i = 2131362244, root);
                if (unreadImg != null) {
                    AppCompatImageView nextImg = (AppCompatImageView) AppUtils.findDescendantById(i = 2131362245, root);
                    if (nextImg != null) {
                        AppCompatImageView iconImg = (AppCompatImageView) AppUtils.findDescendantById(i = 2131362279, root);
                        if (iconImg != null) {
                            // Of the twelve views, only these three buttons and selectCountTxt are
                            // stored. The five images and the other three texts are checked for
                            // presence only.
                            View selectAllButton = AppUtils.findDescendantById(i = 2131362394, root);
                            if (selectAllButton != null) {
                                View deleteButton = AppUtils.findDescendantById(i = 2131362395, root);
                                if (deleteButton != null) {
                                    View checkAllButton = AppUtils.findDescendantById(i = 2131362396, root);
                                    if (checkAllButton != null) {
                                        AppCompatTextView checkAllTxt = (AppCompatTextView) AppUtils.findDescendantById(i = 2131363027, root);
                                        if (checkAllTxt != null) {
                                            AppCompatTextView selectAllTxt = (AppCompatTextView) AppUtils.findDescendantById(i = 2131363028, root);
                                            if (selectAllTxt != null) {
                                                AppCompatTextView deleteTxt = (AppCompatTextView) AppUtils.findDescendantById(i = 2131363029, root);
                                                if (deleteTxt != null) {
                                                    AppCompatTextView selectCountTxt = (AppCompatTextView) AppUtils.findDescendantById(i = 2131363030, root);
                                                    if (selectCountTxt != null) {
                                                        // Matches the variant 3 constructor's order:
                                                        // selectAllButton becomes divider, deleteButton
                                                        // becomes titleView, checkAllButton becomes idView,
                                                        // and selectCountTxt becomes subtitleView.
                                                        SettingsBinding settingsBinding = new SettingsBinding((ConstraintLayout) root, selectAllButton, deleteButton, checkAllButton, selectCountTxt);
                                                        return settingsBinding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the id that was not found. A view of the
        // wrong type fails earlier with ClassCastException.
        String resourceName = root.getResources().getResourceName(i);
        NullPointerException pointerException = new NullPointerException(StringDecoder.decodeString(str, str).concat(resourceName));
        throw pointerException;
    }

    @Override
    public final View getRoot() {
        // Variant 6 has no case of its own and falls to the default ConstraintLayout cast, as do
        // any unknown values.
        switch (variant) {
            case 0:
                return (RelativeLayout)rootView;
            case 1:
                return (DJRoundClipConstraintLayout)rootView;
            case 2:
                return (LinearLayout)rootView;
            case 3:
                return (ConstraintLayout)rootView;
            case 4:
                return (ConstraintLayout)rootView;
            case 5:
                return (ConstraintLayout)rootView;
            default:
                return (ConstraintLayout)rootView;
        }
    }

    public final View divider;
    public final View titleView;
    public final View idView;
    public final Object subtitleView;

    /** The control area of the input dialog's binding (its subtitleView). */
    public final Object getControl() {
        return subtitleView;
    }

    // The drink guide mask (variant 5) names its text the label and its highlight the icon.
    public final View getLabel() {
        return titleView;
    }

    public final View getIcon() {
        return divider;
    }

    // The drinking record calendar (variant 6): its month title, arrows and day grid.
    public final androidx.appcompat.widget.AppCompatTextView getMonthYear() {
        // For variant 6, divider holds the AppCompatTextView passed last. For other variants this
        // cast can throw ClassCastException.
        return (androidx.appcompat.widget.AppCompatTextView) divider;
    }

    /**
     * The variant 6 constructor puts its first image in titleView, which this returns as the
     * next-month arrow. Its second image goes in idView for the previous-month arrow.
     */
    public final AppCompatImageView getNextMonthButton() {
        return (AppCompatImageView) titleView;
    }

    public final AppCompatImageView getPrevMonthButton() {
        return (AppCompatImageView) idView;
    }

    /**
     * Returns the first RecyclerView given to the variant 6 constructor.
     */
    public final RecyclerView getDays() {
        return (RecyclerView) subtitleView;
    }
}
