/*
 * Wraps the account card's views so settings code can reach them as typed fields. bind searches
 * below the given root for nine view ids and stops at the first absent one with a
 * NullPointerException; otherwise it casts the found views by array index into the constructor.
 * The ids array and the casts in the return statement share one order, so adding or moving a view
 * means editing both together.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brirora.waterreminder.watertrackerapp.drinkwater.R;

// View binding of the account card (layout item_drink_card) that the settings list shows.
public final class DrinkCardBinding implements ViewBinding {
    public final View root;
    public final ImageView ivMore;
    public final TextView tvSignInTip;
    public final TextView btnSignIn;
    public final TextView tvAccount;
    public final TextView tvSyncTime;
    public final ImageView ivAvatar;
    public final ImageView ivSyncSpinner;
    public final TextView btnSync;
    public final View layoutAccount;

    public DrinkCardBinding(View root, ImageView ivMore, TextView tvSignInTip, TextView btnSignIn, TextView tvAccount, TextView tvSyncTime, ImageView ivAvatar, ImageView ivSyncSpinner, TextView btnSync, View layoutAccount) {
        this.root = root;
        this.ivMore = ivMore;
        this.tvSignInTip = tvSignInTip;
        this.btnSignIn = btnSignIn;
        this.tvAccount = tvAccount;
        this.tvSyncTime = tvSyncTime;
        this.ivAvatar = ivAvatar;
        this.ivSyncSpinner = ivSyncSpinner;
        this.btnSync = btnSync;
        this.layoutAccount = layoutAccount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the card's views under [root]; a missing one fails with its resource name. */
    public static DrinkCardBinding bind(View root) {
        int[] ids = {R.id.ivMore, R.id.tvSignInTip, R.id.btnSignIn, R.id.tvAccount, R.id.tvSyncTime,
                R.id.ivAvatar, R.id.ivSyncSpinner, R.id.btnSync, R.id.layoutAccount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only descendants of root are searched; if tvAccount were absent, the loop would stop
            // at index 3 with a message ending in its full resource name, of the form
            // package:id/tvAccount.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Index i here matches ids[i]; a found view whose class differs from its cast, such as a
        // plain View at index 0, throws ClassCastException.
        return new DrinkCardBinding(root, (ImageView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (ImageView) views[5], (ImageView) views[6],
                (TextView) views[7], views[8]);
    }
}
