package app.ui3;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.k0_2;

import app.binding2.CardBinding;

import app.util.AppUtils;

public final class ReminderViewHolder extends k0_2 {
    public final RecentDrinksAdapter callbacks;
    public final CardBinding binding;

    public ReminderViewHolder(RecentDrinksAdapter callbacks, CardBinding binding) {
        super((ConstraintLayout) binding.root);
        AppUtils.decodeString("", "");
        this.callbacks = callbacks;
        this.binding = binding;
    }
}
