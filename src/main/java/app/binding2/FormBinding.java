/*
 * Binds 24 child views of a ConstraintLayout-rooted layout for view binding. bind looks up 26
 * children by resource id in a fixed nested order and throws a NullPointerException naming the
 * first one missing. It then passes 24 of them, with the root, to the constructor, which copies
 * each into a final field. The getters at the end rename those fields by role, returning the Nth
 * argument of each view type as the Nth icon, label or panel.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringDecoder;
import app.util2.AppUtils;

public final class FormBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout fillSoDay;

    /**
     * Arguments are grouped by type: one EditText, eight ImageViews, eight TextViews, six
     * ConstraintLayouts and one View. Each goes to the field of the same name, so argument order
     * alone decides which view a getter returns.
     */
    public FormBinding(ConstraintLayout fillSoDay, EditText pickDayIdx, ImageView dayTap, ImageView fillCoverDay, ImageView boyTxt, ImageView lastDayIdx, ImageView fillSoTag, ImageView boyTag, ImageView girlTxt, ImageView fillBoySo, TextView fillSoDayTxt, TextView girlTag, TextView fillSoTxt, TextView fillSoTap, TextView fillSo1, TextView fillSo2, TextView fillSo3, TextView fillSo4, ConstraintLayout fillSo2Tap, ConstraintLayout fillSo3Tap, ConstraintLayout fillSo1Tap, ConstraintLayout fillSo4Tap, ConstraintLayout dayTitleTxt, ConstraintLayout fillSo5Tap, View view) {
        this.fillSoDay = fillSoDay;
        this.pickDayIdx = pickDayIdx;
        this.dayTap = dayTap;
        this.fillCoverDay = fillCoverDay;
        this.boyTxt = boyTxt;
        this.lastDayIdx = lastDayIdx;
        this.fillSoTag = fillSoTag;
        this.boyTag = boyTag;
        this.girlTxt = girlTxt;
        this.fillBoySo = fillBoySo;
        this.fillSoDayTxt = fillSoDayTxt;
        this.girlTag = girlTag;
        this.fillSoTxt = fillSoTxt;
        this.fillSoTap = fillSoTap;
        this.fillSo1 = fillSo1;
        this.fillSo2 = fillSo2;
        this.fillSo3 = fillSo3;
        this.fillSo4 = fillSo4;
        this.fillSo2Tap = fillSo2Tap;
        this.fillSo3Tap = fillSo3Tap;
        this.fillSo1Tap = fillSo1Tap;
        this.fillSo4Tap = fillSo4Tap;
        this.dayTitleTxt = dayTitleTxt;
        this.fillSo5Tap = fillSo5Tap;
        this.view = view;
    }

    /**
     * Precondition: root must be a ConstraintLayout, since the success path casts it. It is also
     * the search scope for every id.
     */
    public static FormBinding bind(View root) {
        // anyId starts with no value. Reading it in the throw still compiles because every path
        // there passes the first lookup's assignment.
        int anyId;
        String str;
        // Every listed child is required; a missing one is reported by its resource name.
        EditText editText = (EditText) AppUtils.findDescendantById(anyId = 2131362179, root);
        if (editText != null) {
            // The eight image lookups fill dayTap through fillBoySo in this order, so the first is
            // returned by getIcon1 and the last by getIcon8.
            ImageView imageView = (ImageView) AppUtils.findDescendantById(anyId = 2131362289, root);
            if (imageView != null) {
                ImageView imageView1 = (ImageView) AppUtils.findDescendantById(anyId = 2131362294, root);
                if (imageView1 != null) {
                    // Despite its local name, this lookup is cast to ImageView. It is passed as
                    // the third image argument, boyTxt, and read back by getIcon3.
                    ImageView textView = (ImageView) AppUtils.findDescendantById(anyId = 2131362296, root);
                    if (textView != null) {
                        ImageView imageView2 = (ImageView) AppUtils.findDescendantById(anyId = 2131362297, root);
                        if (imageView2 != null) {
                            ImageView imageView3 = (ImageView) AppUtils.findDescendantById(anyId = 2131362298, root);
                            if (imageView3 != null) {
                                ImageView imageView4 = (ImageView) AppUtils.findDescendantById(anyId = 2131362299, root);
                                if (imageView4 != null) {
                                    ImageView imageView5 = (ImageView) AppUtils.findDescendantById(anyId = 2131362300, root);
                                    if (imageView5 != null) {
                                        ImageView imageView6 = (ImageView) AppUtils.findDescendantById(anyId = 2131362302, root);
                                        if (imageView6 != null) {
                                            // The first eight text lookups become fillSoDayTxt
                                            // through fillSo4 and are read back as getLabel1
                                            // through getLabel8.
                                            TextView textView1 = (TextView) AppUtils.findDescendantById(anyId = 2131362955, root);
                                            if (textView1 != null) {
                                                TextView textView2 = (TextView) AppUtils.findDescendantById(anyId = 2131362957, root);
                                                if (textView2 != null) {
                                                    TextView textView3 = (TextView) AppUtils.findDescendantById(anyId = 2131362958, root);
                                                    if (textView3 != null) {
                                                        TextView textView4 = (TextView) AppUtils.findDescendantById(anyId = 2131362959, root);
                                                        if (textView4 != null) {
                                                            TextView textView5 = (TextView) AppUtils.findDescendantById(anyId = 2131362960, root);
                                                            if (textView5 != null) {
                                                                TextView textView6 = (TextView) AppUtils.findDescendantById(anyId = 2131362966, root);
                                                                if (textView6 != null) {
                                                                    TextView textView7 = (TextView) AppUtils.findDescendantById(anyId = 2131362967, root);
                                                                    if (textView7 != null) {
                                                                        TextView textView8 = (TextView) AppUtils.findDescendantById(anyId = 2131362971, root);
                                                                        if (textView8 != null) {
                                                                            // This ninth text view must exist for bind to
                                                                            // succeed, but it is not passed to the constructor,
                                                                            // so no field or getter holds it.
                                                                            TextView textView9 = (TextView) AppUtils.findDescendantById(anyId = 2131363039, root);
                                                                            if (textView9 != null) {
                                                                                // The six ConstraintLayouts are passed in lookup
                                                                                // order, so this first one lands in fillSo2Tap and
                                                                                // is what getPanel1 returns.
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findDescendantById(anyId = 2131363171, root);
                                                                                if (constraintLayout != null) {
                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) AppUtils.findDescendantById(anyId = 2131363173, root);
                                                                                    if (constraintLayout2 != null) {
                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) AppUtils.findDescendantById(anyId = 2131363174, root);
                                                                                        if (constraintLayout3 != null) {
                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) AppUtils.findDescendantById(anyId = 2131363175, root);
                                                                                            if (constraintLayout4 != null) {
                                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) AppUtils.findDescendantById(anyId = 2131363176, root);
                                                                                                if (constraintLayout5 != null) {
                                                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) AppUtils.findDescendantById(anyId = 2131363177, root);
                                                                                                    if (constraintLayout6 != null) {
                                                                                                        // Like the ninth text view, the LinearLayout is only
                                                                                                        // checked for presence and is not stored.
                                                                                                        LinearLayout linearLayout = (LinearLayout) AppUtils.findDescendantById(anyId = 2131363179, root);
                                                                                                        if (linearLayout != null) {
                                                                                                            // The last plain View becomes the view field, which
                                                                                                            // getFooter returns.
                                                                                                            View view = AppUtils.findDescendantById(anyId = 2131363180, root);
                                                                                                            if (view != null) {
                                                                                                                // Arguments match the constructor position by
                                                                                                                // position: editText, the eight images, textView1 to
                                                                                                                // textView8, the six layouts, then view.
                                                                                                                FormBinding fortuneChanceBinding = new FormBinding((ConstraintLayout) root, editText, imageView, imageView1, textView, imageView2, imageView3, imageView4, imageView5, imageView6, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, view);
                                                                                                                return fortuneChanceBinding;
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
            }
        }
        // Reached only when a lookup returned null. The decoded prefix is followed by the resource
        // name of anyId.
        str = "";
        String resourceName = root.getResources().getResourceName(anyId);
        NullPointerException pointerException = new NullPointerException(StringDecoder.decodeString(str, str).concat(resourceName));
        throw pointerException;
    }

    @Override
    public final View getRoot() {
        // fillSoDay is the root passed to the constructor, which for bind is the view that was
        // searched.
        return this.fillSoDay;
    }

    /**
     * These public final fields are set once by the constructor. The getters below expose the same
     * views under role names.
     */
    public final EditText pickDayIdx;
    public final ImageView dayTap;
    public final ImageView fillCoverDay;
    public final ImageView boyTxt;
    public final ImageView lastDayIdx;
    public final ImageView fillSoTag;
    public final ImageView boyTag;
    public final ImageView girlTxt;
    public final ImageView fillBoySo;
    public final TextView fillSoDayTxt;
    public final TextView girlTag;
    public final TextView fillSoTxt;
    public final TextView fillSoTap;
    public final TextView fillSo1;
    public final TextView fillSo2;
    public final TextView fillSo3;
    public final TextView fillSo4;
    public final ConstraintLayout fillSo2Tap;
    public final ConstraintLayout fillSo3Tap;
    public final ConstraintLayout fillSo1Tap;
    public final ConstraintLayout fillSo4Tap;
    public final ConstraintLayout dayTitleTxt;
    public final ConstraintLayout fillSo5Tap;
    public final View view;

    // The reminder-settings sheet's names of the views: the amount input, icons 1-8 (1 closes),
    // labels 1-8 (8 saves), the six option panels and the footer.
    public EditText getInput() { return pickDayIdx; }
    public ImageView getIcon1() { return dayTap; }
    public ImageView getIcon2() { return fillCoverDay; }
    /**
     * Returns boyTxt, which bind fills from its local variable named textView.
     */
    public ImageView getIcon3() { return boyTxt; }
    public ImageView getIcon4() { return lastDayIdx; }
    public ImageView getIcon5() { return fillSoTag; }
    public ImageView getIcon6() { return boyTag; }
    public ImageView getIcon7() { return girlTxt; }
    public ImageView getIcon8() { return fillBoySo; }
    /**
     * Label numbers follow the TextView arguments in order. For example, getLabel2 returns
     * girlTag, the second text lookup in bind.
     */
    public TextView getLabel1() { return fillSoDayTxt; }
    public TextView getLabel2() { return girlTag; }
    public TextView getLabel3() { return fillSoTxt; }
    public TextView getLabel4() { return fillSoTap; }
    public TextView getLabel5() { return fillSo1; }
    public TextView getLabel6() { return fillSo2; }
    public TextView getLabel7() { return fillSo3; }
    public TextView getLabel8() { return fillSo4; }
    /**
     * Panel numbers follow the constructor's ConstraintLayout order, not the digits in the field
     * names. getPanel1 returns fillSo2Tap, and getPanel3 returns fillSo1Tap.
     */
    public ConstraintLayout getPanel1() { return fillSo2Tap; }
    public ConstraintLayout getPanel2() { return fillSo3Tap; }
    public ConstraintLayout getPanel3() { return fillSo1Tap; }
    public ConstraintLayout getPanel4() { return fillSo4Tap; }
    /**
     * Returns dayTitleTxt, the fifth ConstraintLayout found by bind.
     */
    public ConstraintLayout getPanel5() { return dayTitleTxt; }
    public ConstraintLayout getPanel6() { return fillSo5Tap; }
    public View getFooter() { return view; }
}
