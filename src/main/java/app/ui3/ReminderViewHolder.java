/*
 * RecyclerView holder for one card row: the binding's root constraint layout becomes the item
 * view, and the adapter and binding are kept so binding code can reach both the views and the
 * adapter.
 */
package app.ui3;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardBinding;

import app.util.AppUtils;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public final RecentDrinksAdapter callbacks;
    public final CardBinding binding;

    public ReminderViewHolder(RecentDrinksAdapter callbacks, CardBinding binding) {
        super((ConstraintLayout) binding.root);
        AppUtils.decodeString("", "");
        this.callbacks = callbacks;
        this.binding = binding;
    }
}
