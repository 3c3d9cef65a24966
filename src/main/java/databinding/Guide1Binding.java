/*
 * Keeps references to the seventeen child views of the gender guide page, plus the root. inflate
 * builds the layout without attaching it, adds it to the parent by hand if asked, and then hands
 * the root to bind. bind looks up each id under that root and throws a NullPointerException naming
 * the first id it cannot find, so no field of a returned binding is null. The object holds no
 * other state; the image views, check marks and background views are exposed as they are for the
 * calling code to drive.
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

/** The views of the gender guide page (layout_guide_1). */
public final class Guide1Binding implements ViewBinding {
    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvTip;
    public final ImageView ivMale;
    public final ImageView ivFemale;
    public final TextView tvMale;
    public final TextView tvFemale;
    public final ImageView ivMaleCheck;
    public final ImageView ivFemaleCheck;
    public final TextView tvGenderOtherM;
    public final TextView tvGenderOtherF;
    /**
     * femaleOther, bgPregnant, bgBreastfeeding, conMaleFemale and guideTip are held as plain View,
     * so calling code that needs a more specific type has to cast them itself.
     */
    public final View femaleOther;
    public final View bgPregnant;
    public final View bgBreastfeeding;
    public final ImageView ivCheckPregnant;
    public final ImageView ivCheckBreastfeeding;
    public final View conMaleFemale;
    public final View guideTip;

    /**
     * Private, so bind is the only way in. Many arguments share a type (TextView, ImageView,
     * View), so a swapped pair would still compile; the order must match the order of the fields.
     */
    private Guide1Binding(View rootView, TextView tvTitle, TextView tvTip, ImageView ivMale, ImageView ivFemale, TextView tvMale, TextView tvFemale, ImageView ivMaleCheck, ImageView ivFemaleCheck, TextView tvGenderOtherM, TextView tvGenderOtherF, View femaleOther, View bgPregnant, View bgBreastfeeding, ImageView ivCheckPregnant, ImageView ivCheckBreastfeeding, View conMaleFemale, View guideTip) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
        this.ivMale = ivMale;
        this.ivFemale = ivFemale;
        this.tvMale = tvMale;
        this.tvFemale = tvFemale;
        this.ivMaleCheck = ivMaleCheck;
        this.ivFemaleCheck = ivFemaleCheck;
        this.tvGenderOtherM = tvGenderOtherM;
        this.tvGenderOtherF = tvGenderOtherF;
        this.femaleOther = femaleOther;
        this.bgPregnant = bgPregnant;
        this.bgBreastfeeding = bgBreastfeeding;
        this.ivCheckPregnant = ivCheckPregnant;
        this.ivCheckBreastfeeding = ivCheckBreastfeeding;
        this.conMaleFemale = conMaleFemale;
        this.guideTip = guideTip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static Guide1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is created unattached and added with addView only when attachToParent is true. In
     * that case parent must not be null, or addView throws a NullPointerException.
     */
    public static Guide1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views under [view]; a missing one is reported by its resource name. */
    public static Guide1Binding bind(View view) {
        // The lookups run in field order and stop at the first miss. If several views are absent,
        // only the first one in this order appears in the exception.
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) throw missingView(view, R.id.tvTitle);
        TextView tvTip = ViewBindings.findChildViewById(view, R.id.tvTip);
        if (tvTip == null) throw missingView(view, R.id.tvTip);
        ImageView ivMale = ViewBindings.findChildViewById(view, R.id.ivMale);
        if (ivMale == null) throw missingView(view, R.id.ivMale);
        ImageView ivFemale = ViewBindings.findChildViewById(view, R.id.ivFemale);
        if (ivFemale == null) throw missingView(view, R.id.ivFemale);
        TextView tvMale = ViewBindings.findChildViewById(view, R.id.tvMale);
        if (tvMale == null) throw missingView(view, R.id.tvMale);
        TextView tvFemale = ViewBindings.findChildViewById(view, R.id.tvFemale);
        if (tvFemale == null) throw missingView(view, R.id.tvFemale);
        ImageView ivMaleCheck = ViewBindings.findChildViewById(view, R.id.ivMaleCheck);
        if (ivMaleCheck == null) throw missingView(view, R.id.ivMaleCheck);
        ImageView ivFemaleCheck = ViewBindings.findChildViewById(view, R.id.ivFemaleCheck);
        if (ivFemaleCheck == null) throw missingView(view, R.id.ivFemaleCheck);
        TextView tvGenderOtherM = ViewBindings.findChildViewById(view, R.id.tvGenderOtherM);
        if (tvGenderOtherM == null) throw missingView(view, R.id.tvGenderOtherM);
        TextView tvGenderOtherF = ViewBindings.findChildViewById(view, R.id.tvGenderOtherF);
        if (tvGenderOtherF == null) throw missingView(view, R.id.tvGenderOtherF);
        View femaleOther = ViewBindings.findChildViewById(view, R.id.femaleOther);
        if (femaleOther == null) throw missingView(view, R.id.femaleOther);
        View bgPregnant = ViewBindings.findChildViewById(view, R.id.bgPregnant);
        if (bgPregnant == null) throw missingView(view, R.id.bgPregnant);
        View bgBreastfeeding = ViewBindings.findChildViewById(view, R.id.bgBreastfeeding);
        if (bgBreastfeeding == null) throw missingView(view, R.id.bgBreastfeeding);
        ImageView ivCheckPregnant = ViewBindings.findChildViewById(view, R.id.ivCheckPregnant);
        if (ivCheckPregnant == null) throw missingView(view, R.id.ivCheckPregnant);
        ImageView ivCheckBreastfeeding = ViewBindings.findChildViewById(view, R.id.ivCheckBreastfeeding);
        if (ivCheckBreastfeeding == null) throw missingView(view, R.id.ivCheckBreastfeeding);
        View conMaleFemale = ViewBindings.findChildViewById(view, R.id.conMaleFemale);
        if (conMaleFemale == null) throw missingView(view, R.id.conMaleFemale);
        View guideTip = ViewBindings.findChildViewById(view, R.id.guideTip);
        if (guideTip == null) throw missingView(view, R.id.guideTip);
        // All seventeen lookups have succeeded by this point. The cast to View has no effect, and
        // the root is stored as it was given.
        return new Guide1Binding((View) view, tvTitle, tvTip, ivMale, ivFemale, tvMale, tvFemale, ivMaleCheck, ivFemaleCheck, tvGenderOtherM, tvGenderOtherF, femaleOther, bgPregnant, bgBreastfeeding, ivCheckPregnant, ivCheckBreastfeeding, conMaleFemale, guideTip);
    }

    private static NullPointerException missingView(View view, int id) {
        // The message is the StringDecoder result followed by the resource name of the missing id.
        return new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(id)));
    }
}
