/*
 * Holds the views of one drink list item, each set once by the constructor from its arguments in
 * declaration order. It has no bind method and does no lookup of its own, so the caller must find
 * and pass every view.
 */
package app.binding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.account.settings.DrinkCardView;
import android.widget.ImageView;

public final class DrinkItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as the DrinkCardView class, which getRoot returns widened to View.
     */
    public final DrinkCardView root;
    public final ConstraintLayout cardView;
    public final ImageView drinkIconImg;
    public final AppCompatImageView imgAdd;
    public final AppCompatImageView imgRemove;
    public final AppCompatTextView quantityTxt;
    public final AppCompatTextView subTitleTxt;
    public final AppCompatTextView titleTxt;
    public final View toneRippleView;
    public final View toneView;

    /**
     * Nothing is checked here: a null argument is stored as is and only surfaces when a caller
     * uses that field.
     */
    public DrinkItemBinding(DrinkCardView root, ConstraintLayout cardView, ImageView drinkIconImg, AppCompatImageView imgAdd, AppCompatImageView imgRemove, AppCompatTextView quantityTxt, AppCompatTextView subTitleTxt, AppCompatTextView titleTxt, View toneRippleView, View toneView) {
        this.root = root;
        this.cardView = cardView;
        this.drinkIconImg = drinkIconImg;
        this.imgAdd = imgAdd;
        this.imgRemove = imgRemove;
        this.quantityTxt = quantityTxt;
        this.subTitleTxt = subTitleTxt;
        this.titleTxt = titleTxt;
        this.toneRippleView = toneRippleView;
        this.toneView = toneView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
