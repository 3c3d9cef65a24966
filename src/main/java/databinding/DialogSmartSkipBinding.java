/*
 * Holds the views of the smart skip dialog as public final fields for the dialog's code to read.
 * Unlike bindings that have inflate and bind, it does no lookup itself: whoever constructs it
 * passes views it has already found.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.picker.NumberPickerView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of the smart skip dialog (dialog_smart_skip); the dialog finds them itself. */
public final class DialogSmartSkipBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btnNegative;
    public final TextView btnPositive;
    public final RecyclerView fixedRecycler;
    public final NumberPickerView picker;
    public final LinearLayout pickerLayout;
    public final NestedScrollView scrollView;
    public final SwitchCompat switchCompat;
    public final TextView title;
    public final TextView tvSkipTime;
    public final TextView tvTip;

    /**
     * This constructor is public so the dialog can build the binding from its own lookups. Nothing
     * here checks for null, so a null argument stays null in its field.
     */
    public DialogSmartSkipBinding(LinearLayout root, TextView btnNegative, TextView btnPositive,
                                  RecyclerView fixedRecycler, NumberPickerView picker, LinearLayout pickerLayout,
                                  NestedScrollView scrollView, SwitchCompat switchCompat, TextView title,
                                  TextView tvSkipTime, TextView tvTip) {
        this.root = root;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.fixedRecycler = fixedRecycler;
        this.picker = picker;
        this.pickerLayout = pickerLayout;
        this.scrollView = scrollView;
        this.switchCompat = switchCompat;
        this.title = title;
        this.tvSkipTime = tvSkipTime;
        this.tvTip = tvTip;
    }

    /**
     * Returns the root that was passed in; this class never inflates or attaches it.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
