/*
 * Turns an already-inflated activity or fragment screen into one of many binding objects, chosen
 * by the integer kind fixed when the instance is built. Each call to invoke casts its argument to
 * ComponentActivity or Fragment and takes that screen's root view. It then looks up every expected
 * descendant by resource id through the typed findDescendantById extension declared after the
 * class. Any lookup that yields null goes to fail, which throws with the resource name of the
 * missing id, so a binding object is built only when every looked-up view exists and every cast
 * succeeds. Kinds 0 to 14 are handled inline, 15 to 28 in private bind functions, and any other
 * value falls to the branch that builds RingLinearBinding.
 */
package app.ui.tasks

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextClock
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.appcompat.widget.setting.view.ContainerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.binding2.ActivityBinding
import app.binding2.ActivityReminderBinding
import app.binding2.ActivityWaterSettingBinding
import app.binding2.BottomBarBinding
import app.binding2.ChipGroupActivityBinding
import app.binding2.ClockFragmentBinding
import app.binding2.ContainerBinding
import app.binding2.CupPickerBinding
import app.binding2.DayChartBinding
import app.binding2.DoneBinding
import app.binding2.DrinkWaveBinding
import app.binding2.EditCupBinding
import app.binding2.FragmentGuide5Binding
import app.binding2.GroupFragmentBinding
import app.binding2.GuideBinding
import app.binding2.GuideLanguageBinding
import app.binding2.ImageLinearBinding
import app.binding2.ImageListBinding
import app.binding2.IndicatorPagerBinding
import app.binding2.InsightDetailBinding
import app.binding2.MonthChartBinding
import app.binding2.PickerLiteBinding
import app.binding2.RingActivityBinding
import app.binding2.RingLinearBinding
import app.binding2.ScrollSettingBinding
import app.binding2.SwitchBinding
import app.binding2.ThreePickerAltBinding
import app.binding2.ThreePickerBinding
import app.binding2.TwoPickerBinding
import app.binding2.WeekChartBinding
import app.util2.AppUtils

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.chip.ChipGroup

import kotlin.jvm.internal.Lambda

import net.lucode.hackware.magicindicator.MagicIndicator

import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupEdit
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingDrink
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingCup
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerTipWaterSettingEdit
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.DayWaterRecordChart
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.MonthBarChartView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.WeekBarChartView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.BottomBar
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.CircularProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.DrinkWaveProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.InsightIndicator
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.LottieWaveProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.MyViewPager
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RollingNumberView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.StatusBarView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.TextImageView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundConstraintLayout
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView

// Binds the root view of an activity or fragment to one of the binding classes, chosen by [kind].
class ViewBindingInflater(arity: Int, val kind: Int) : Lambda<Any>(arity), (Any) -> Any {
    /**
     * Returns the binding as Any, so the caller has to cast it to the class the chosen branch
     * builds. The target's type is not checked up front: each branch casts it with as. Passing a
     * Fragment to an activity kind (0 to 12, 28 and the else branch), or an activity to a fragment
     * kind (13 to 27), throws ClassCastException before any lookup runs. The class keeps no state
     * besides kind, so every call repeats every lookup and nothing is cached between calls.
     */
    override fun invoke(target: Any): Any = when (kind) {
        // Kind 0 builds EditCupBinding from an activity. The root is cast to ConstraintLayout
        // before any child lookup, so a root of another type raises ClassCastException here even
        // when every child is present. Fourteen ids are checked and ten of the found views are
        // passed on. The other four lookups have their results dropped, but they still make the
        // call fail when their id is absent.
        0 -> {
            // The root comes from app.util.AppUtils.getRootView, a different class from the
            // imported app.util2.AppUtils that performs the child lookups. Every activity branch,
            // and bindRingActivity, follows this same split.
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            // This one root object is passed to EditCupBinding twice, as the first and the second
            // argument, so both constructor slots refer to the same ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            // fail returns Nothing, so the elvis makes childView non-null without a further check.
            // Because lookups run top to bottom and stop at the first throw, the id reported for a
            // broken layout is the first missing one in source order, not necessarily the only
            // one.
            val childView = AppUtils.findDescendantById<View>(2131362143, view) ?: fail(view, 2131362143)
            // Ids are integer literals rather than R fields, so each must equal the value the
            // build assigns in the app's resource table. If that table's numbering shifts, these
            // lookups start failing or finding different views, and the compiler does not catch
            // it.
            val childView2 = AppUtils.findDescendantById<View>(2131362144, view) ?: fail(view, 2131362144)
            AppUtils.findDescendantById<Guideline>(2131362225, view) ?: fail(view, 2131362225)
            // The type argument sets the declared type of the local. The cast inside the extension
            // is unchecked because T is erased, so the extension itself does not reject a view of
            // another class; a mismatch surfaces, if at all, where the value is used under the
            // requested type.
            val imageView = AppUtils.findDescendantById<ImageView>(2131362338, view) ?: fail(view, 2131362338)
            AppUtils.findDescendantById<ImageView>(2131362286, view) ?: fail(view, 2131362286)
            val imageView2 = AppUtils.findDescendantById<ImageView>(2131362344, view) ?: fail(view, 2131362344)
            AppUtils.findDescendantById<ImageView>(2131362371, view) ?: fail(view, 2131362371)
            val recyclerView = AppUtils.findDescendantById<RecyclerView>(2131362657, view) ?: fail(view, 2131362657)
            val relativeLayout = AppUtils.findDescendantById<RelativeLayout>(2131362684, view) ?: fail(view, 2131362684)
            AppUtils.findDescendantById<TextView>(2131362734, view) ?: fail(view, 2131362734)
            val textView = AppUtils.findDescendantById<TextView>(2131363061, view) ?: fail(view, 2131363061)
            val textView2 = AppUtils.findDescendantById<TextView>(2131362951, view) ?: fail(view, 2131362951)
            val textView3 = AppUtils.findDescendantById<TextView>(2131363113, view) ?: fail(view, 2131363113)
            val textView4 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
            // Arguments are positional, so their order must match the EditCupBinding constructor.
            // Swapping two views of the same type, such as textView and textView3, would still
            // compile but would wire the wrong widgets.
            EditCupBinding(
                rootLayout,
                rootLayout,
                childView,
                childView2,
                imageView,
                imageView2,
                recyclerView,
                relativeLayout,
                textView,
                textView2,
                textView3,
                textView4
            )
        }
        // Kind 1 builds ChipGroupActivityBinding. Here the root cast comes after nine lookups, so
        // for a root that is not a ConstraintLayout, a missing child among those nine is reported
        // by fail before any ClassCastException can occur. Ten ids are checked; two are checked
        // and dropped.
        1 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val chipGroup = AppUtils.findDescendantById<ChipGroup>(2131362037, view) ?: fail(view, 2131362037)
            val linearLayoutCompat = AppUtils.findDescendantById<LinearLayoutCompat>(2131362091, view) ?: fail(view, 2131362091)
            val editText = AppUtils.findDescendantById<AppCompatEditText>(2131362259, view) ?: fail(view, 2131362259)
            val imageView = AppUtils.findDescendantById<AppCompatImageView>(2131362283, view) ?: fail(view, 2131362283)
            AppUtils.findDescendantById<AppCompatImageView>(2131362308, view) ?: fail(view, 2131362308)
            val scrollView = AppUtils.findDescendantById<NestedScrollView>(2131362560, view) ?: fail(view, 2131362560)
            val recyclerView = AppUtils.findDescendantById<RecyclerView>(2131362694, view) ?: fail(view, 2131362694)
            val roundTextView = AppUtils.findDescendantById<DJRoundTextView>(2131363020, view) ?: fail(view, 2131363020)
            AppUtils.findDescendantById<AppCompatTextView>(2131363039, view) ?: fail(view, 2131363039)
            // As in kind 0, the same root object fills two constructor slots, here the first and
            // the ninth argument.
            val rootLayout = view as ConstraintLayout
            val childView = AppUtils.findDescendantById<View>(2131363212, view) ?: fail(view, 2131363212)
            ChipGroupActivityBinding(
                rootLayout,
                chipGroup,
                linearLayoutCompat,
                editText,
                imageView,
                scrollView,
                recyclerView,
                roundTextView,
                rootLayout,
                childView
            )
        }
        // Kind 2 builds ActivityBinding from thirty-one lookups; ten of them only confirm
        // presence, and twenty-one views reach the constructor. Unlike kinds 0 and 1, the root is
        // passed only once. Kind 12 reads most of these same ids, so a layout change to a shared
        // id affects both branches.
        2 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131361942, view) ?: fail(view, 2131361942)
            val frameLayout2 = AppUtils.findDescendantById<FrameLayout>(2131361959, view) ?: fail(view, 2131361959)
            val frameLayout3 = AppUtils.findDescendantById<FrameLayout>(2131361960, view) ?: fail(view, 2131361960)
            val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131361999, view) ?: fail(view, 2131361999)
            // The cast sits after four lookups; a failing cast here means those four ids were
            // found but the root is not a ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362074, view) ?: fail(view, 2131362074)
            val constraintLayout3 = AppUtils.findDescendantById<ConstraintLayout>(2131362075, view) ?: fail(view, 2131362075)
            val editText = AppUtils.findDescendantById<EditText>(2131362180, view) ?: fail(view, 2131362180)
            AppUtils.findDescendantById<AppCompatImageView>(2131362274, view) ?: fail(view, 2131362274)
            AppUtils.findDescendantById<ImageView>(2131362336, view) ?: fail(view, 2131362336)
            val imageView = AppUtils.findDescendantById<ImageView>(2131362339, view) ?: fail(view, 2131362339)
            val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131362343, view) ?: fail(view, 2131362343)
            val imageView2 = AppUtils.findDescendantById<ImageView>(2131362304, view) ?: fail(view, 2131362304)
            val imageView3 = AppUtils.findDescendantById<ImageView>(2131362362, view) ?: fail(view, 2131362362)
            val childView = AppUtils.findDescendantById<View>(2131362467, view) ?: fail(view, 2131362467)
            // Six Space lookups in a row only confirm presence; none of them reaches
            // ActivityBinding, and removing a Space from the layout still makes this branch throw.
            AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
            AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
            AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
            AppUtils.findDescendantById<Space>(2131362797, view) ?: fail(view, 2131362797)
            AppUtils.findDescendantById<Space>(2131362798, view) ?: fail(view, 2131362798)
            AppUtils.findDescendantById<Space>(2131362799, view) ?: fail(view, 2131362799)
            val textView = AppUtils.findDescendantById<TextView>(2131362941, view) ?: fail(view, 2131362941)
            AppUtils.findDescendantById<TextView>(2131363072, view) ?: fail(view, 2131363072)
            val textView2 = AppUtils.findDescendantById<TextView>(2131362973, view) ?: fail(view, 2131362973)
            val textClock = AppUtils.findDescendantById<TextClock>(2131363026, view) ?: fail(view, 2131363026)
            val textView3 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
            val textView4 = AppUtils.findDescendantById<TextView>(2131363142, view) ?: fail(view, 2131363142)
            val textImageView = AppUtils.findDescendantById<TextImageView>(2131363144, view) ?: fail(view, 2131363144)
            val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363209, view) ?: fail(view, 2131363209)
            AppUtils.findDescendantById<DJRoundLinearLayout>(2131363210, view) ?: fail(view, 2131363210)
            val childView2 = AppUtils.findDescendantById<View>(2131363240, view) ?: fail(view, 2131363240)
            // This id is requested as a WaterCupView here and in kind 12, but as a
            // DrinkWaveProgressView in kind 11, so each branch's type argument has to suit the
            // layout that branch reads.
            val waterCupView = AppUtils.findDescendantById<WaterCupView>(2131363245, view) ?: fail(view, 2131363245)
            // Argument order here follows lookup order, minus the ten presence-only views and with
            // the root first.
            ActivityBinding(
                rootLayout,
                frameLayout,
                frameLayout2,
                frameLayout3,
                constraintLayout,
                constraintLayout2,
                constraintLayout3,
                editText,
                imageView,
                appCompatImageView,
                imageView2,
                imageView3,
                childView,
                textView,
                textView2,
                textClock,
                textView3,
                textView4,
                textImageView,
                linearLayout,
                childView2,
                waterCupView
            )
        }
        // Kind 3 builds GuideLanguageBinding from sixteen lookups, four of them presence-only.
        // logo is looked up ninth but passed last, so argument order here follows the constructor
        // signature rather than the order of the lookups.
        3 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val appCompatTextView = AppUtils.findDescendantById<AppCompatTextView>(2131361830, view) ?: fail(view, 2131361830)
            val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131361893, view) ?: fail(view, 2131361893)
            val frameLayout2 = AppUtils.findDescendantById<FrameLayout>(2131361907, view) ?: fail(view, 2131361907)
            val frameLayout3 = AppUtils.findDescendantById<FrameLayout>(2131361908, view) ?: fail(view, 2131361908)
            val animationView = AppUtils.findDescendantById<LottieAnimationView>(2131361909, view) ?: fail(view, 2131361909)
            val childView = AppUtils.findDescendantById<View>(2131361915, view) ?: fail(view, 2131361915)
            val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131361988, view) ?: fail(view, 2131361988)
            // Cast placed after seven lookups; this root later fills both the first and the ninth
            // constructor argument.
            val rootLayout = view as ConstraintLayout
            AppUtils.findDescendantById<LinearLayout>(2131362196, view) ?: fail(view, 2131362196)
            val frameLayout4 = AppUtils.findDescendantById<FrameLayout>(2131362210, view) ?: fail(view, 2131362210)
            val logo = AppUtils.findDescendantById<ImageView>(2131362280, view) ?: fail(view, 2131362280)
            AppUtils.findDescendantById<NestedScrollView>(2131362547, view) ?: fail(view, 2131362547)
            val recyclerView = AppUtils.findDescendantById<RecyclerView>(2131362695, view) ?: fail(view, 2131362695)
            AppUtils.findDescendantById<TextView>(2131362915, view) ?: fail(view, 2131362915)
            val textView = AppUtils.findDescendantById<TextView>(2131363081, view) ?: fail(view, 2131363081)
            AppUtils.findDescendantById<TextView>(2131362982, view) ?: fail(view, 2131362982)
            val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131363187, view) ?: fail(view, 2131363187)
            // Fourteen arguments: the root twice, then twelve kept children. recyclerView,
            // textView and constraintLayout come between frameLayout4 and logo.
            GuideLanguageBinding(
                rootLayout,
                appCompatTextView,
                frameLayout,
                frameLayout2,
                frameLayout3,
                animationView,
                childView,
                appCompatImageView,
                rootLayout,
                frameLayout4,
                recyclerView,
                textView,
                constraintLayout,
                logo
            )
        }
        // Kind 4 builds InsightDetailBinding. All nine lookups are kept, so no id here is
        // presence-only. The root cast comes after the lookups, and the same root fills the first
        // and tenth constructor argument.
        4 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val imageView = AppUtils.findDescendantById<ImageView>(2131362283, view) ?: fail(view, 2131362283)
            val imageView2 = AppUtils.findDescendantById<ImageView>(2131362285, view) ?: fail(view, 2131362285)
            val imageView3 = AppUtils.findDescendantById<ImageView>(2131362309, view) ?: fail(view, 2131362309)
            val recyclerView = AppUtils.findDescendantById<RecyclerView>(2131362654, view) ?: fail(view, 2131362654)
            val textView = AppUtils.findDescendantById<TextView>(2131362991, view) ?: fail(view, 2131362991)
            val textView2 = AppUtils.findDescendantById<TextView>(2131363039, view) ?: fail(view, 2131363039)
            val insightIndicator = AppUtils.findDescendantById<InsightIndicator>(2131363188, view) ?: fail(view, 2131363188)
            val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363193, view) ?: fail(view, 2131363193)
            val rootLayout = view as ConstraintLayout
            val childView = AppUtils.findDescendantById<View>(2131363223, view) ?: fail(view, 2131363223)
            // Eleven arguments: the root twice and the nine children in lookup order.
            InsightDetailBinding(
                rootLayout,
                imageView,
                imageView2,
                imageView3,
                recyclerView,
                textView,
                textView2,
                insightIndicator,
                linearLayout,
                rootLayout,
                childView
            )
        }
        // Kind 5 builds ImageListBinding. Five ids are checked; the Guideline and the TextView are
        // presence-only, so three children are passed on. Ids 2131362225 and 2131362338 are read
        // here under the same types as in kind 0.
        5 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131361979, view) ?: fail(view, 2131361979)
            val rootLayout = view as ConstraintLayout
            AppUtils.findDescendantById<Guideline>(2131362225, view) ?: fail(view, 2131362225)
            val imageView = AppUtils.findDescendantById<ImageView>(2131362338, view) ?: fail(view, 2131362338)
            val recyclerView = AppUtils.findDescendantById<RecyclerView>(2131362463, view) ?: fail(view, 2131362463)
            AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
            // The root is passed as both the first and the third argument.
            ImageListBinding(
                rootLayout,
                appCompatImageView,
                rootLayout,
                imageView,
                recyclerView
            )
        }
        // Kind 6 builds BottomBarBinding from four lookups, all kept. The root cast runs inside
        // the constructor call, after every lookup, so a missing child is always reported before a
        // root of the wrong type.
        6 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131361890, view) ?: fail(view, 2131361890)
            val bottomBar = AppUtils.findDescendantById<BottomBar>(2131361958, view) ?: fail(view, 2131361958)
            val frameLayout2 = AppUtils.findDescendantById<FrameLayout>(2131362203, view) ?: fail(view, 2131362203)
            val childView = AppUtils.findDescendantById<View>(2131362465, view) ?: fail(view, 2131362465)
            // The root is passed once, cast in place.
            BottomBarBinding(
                view as ConstraintLayout,
                frameLayout,
                bottomBar,
                frameLayout2,
                childView
            )
        }
        // Kind 7 builds ImageLinearBinding. Five ids are checked, and the LinearLayout at
        // 2131362909 is presence-only. Id 2131363212 is read here as a plain View.
        7 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131362283, view) ?: fail(view, 2131362283)
            AppUtils.findDescendantById<LinearLayout>(2131362909, view) ?: fail(view, 2131362909)
            val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363181, view) ?: fail(view, 2131363181)
            val linearLayout2 = AppUtils.findDescendantById<LinearLayout>(2131363182, view) ?: fail(view, 2131363182)
            val rootLayout = view as ConstraintLayout
            // Same id and View type as in kind 1 and the else branch.
            val childView = AppUtils.findDescendantById<View>(2131363212, view) ?: fail(view, 2131363212)
            ImageLinearBinding(
                rootLayout,
                appCompatImageView,
                linearLayout,
                linearLayout2,
                childView
            )
        }
        // Kind 8 builds GuideBinding from ten lookups, all kept. illustration and label are looked
        // up fifth and ninth but passed as the last two arguments. The root fills the first and
        // fifth slots.
        8 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131361889, view) ?: fail(view, 2131361889)
            val frameLayout2 = AppUtils.findDescendantById<FrameLayout>(2131361890, view) ?: fail(view, 2131361890)
            val animationView = AppUtils.findDescendantById<LottieAnimationView>(2131361891, view) ?: fail(view, 2131361891)
            val rootLayout = view as ConstraintLayout
            val illustration = AppUtils.findDescendantById<ImageView>(2131362280, view) ?: fail(view, 2131362280)
            val imageView = AppUtils.findDescendantById<ImageView>(2131362283, view) ?: fail(view, 2131362283)
            val progressBar = AppUtils.findDescendantById<ProgressBar>(2131362611, view) ?: fail(view, 2131362611)
            val textView = AppUtils.findDescendantById<TextView>(2131362949, view) ?: fail(view, 2131362949)
            val label = AppUtils.findDescendantById<TextView>(2131362982, view) ?: fail(view, 2131362982)
            val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131363187, view) ?: fail(view, 2131363187)
            val viewPager = AppUtils.findDescendantById<MyViewPager>(2131363250, view) ?: fail(view, 2131363250)
            // Twelve arguments: the root twice and the ten children, with illustration and label
            // moved to the end.
            GuideBinding(
                rootLayout,
                frameLayout,
                frameLayout2,
                animationView,
                rootLayout,
                imageView,
                progressBar,
                textView,
                constraintLayout,
                viewPager,
                illustration,
                label
            )
        }
        // Kind 9 builds DoneBinding. Nineteen ids are checked; eight only confirm presence,
        // including five Spaces, and eleven views are kept. The root cast runs last, inside the
        // constructor call.
        9 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            AppUtils.findDescendantById<ConstraintLayout>(2131362077, view) ?: fail(view, 2131362077)
            val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131362080, view) ?: fail(view, 2131362080)
            val childView = AppUtils.findDescendantById<View>(2131362143, view) ?: fail(view, 2131362143)
            // LottieWaveProgressView is requested by its own class, so the layout at this id has
            // to declare that view for the binding to receive it under that type.
            val waveProgressView = AppUtils.findDescendantById<LottieWaveProgressView>(2131362155, view) ?: fail(view, 2131362155)
            AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
            AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
            AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
            AppUtils.findDescendantById<Space>(2131362797, view) ?: fail(view, 2131362797)
            AppUtils.findDescendantById<Space>(2131362799, view) ?: fail(view, 2131362799)
            AppUtils.findDescendantById<AppCompatTextView>(2131363054, view) ?: fail(view, 2131363054)
            val textView = AppUtils.findDescendantById<TextView>(2131363061, view) ?: fail(view, 2131363061)
            val appCompatTextView = AppUtils.findDescendantById<AppCompatTextView>(2131363083, view) ?: fail(view, 2131363083)
            val appCompatTextView2 = AppUtils.findDescendantById<AppCompatTextView>(2131363087, view) ?: fail(view, 2131363087)
            val appCompatTextView3 = AppUtils.findDescendantById<AppCompatTextView>(2131363090, view) ?: fail(view, 2131363090)
            AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
            val appCompatTextView4 = AppUtils.findDescendantById<AppCompatTextView>(2131363141, view) ?: fail(view, 2131363141)
            val appCompatTextView5 = AppUtils.findDescendantById<AppCompatTextView>(2131363142, view) ?: fail(view, 2131363142)
            val appCompatTextView6 = AppUtils.findDescendantById<AppCompatTextView>(2131363143, view) ?: fail(view, 2131363143)
            val childView2 = AppUtils.findDescendantById<View>(2131363237, view) ?: fail(view, 2131363237)
            // Twelve arguments: the root, then the eleven kept views in lookup order.
            DoneBinding(
                view as ConstraintLayout,
                linearLayout,
                childView,
                waveProgressView,
                textView,
                appCompatTextView,
                appCompatTextView2,
                appCompatTextView3,
                appCompatTextView4,
                appCompatTextView5,
                appCompatTextView6,
                childView2
            )
        }
        // Kind 10 builds ActivityReminderBinding from twenty-three lookups. Only the Space at
        // 2131363212 is presence-only, so twenty-two children are kept. The root fills the first
        // and twenty-second argument.
        10 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131362204, view) ?: fail(view, 2131362204)
            val frameLayout2 = AppUtils.findDescendantById<FrameLayout>(2131362205, view) ?: fail(view, 2131362205)
            val horizontalScrollView = AppUtils.findDescendantById<HorizontalScrollView>(2131362239, view) ?: fail(view, 2131362239)
            val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131362283, view) ?: fail(view, 2131362283)
            val appCompatImageView2 = AppUtils.findDescendantById<AppCompatImageView>(2131362301, view) ?: fail(view, 2131362301)
            val appCompatImageView3 = AppUtils.findDescendantById<AppCompatImageView>(2131362307, view) ?: fail(view, 2131362307)
            val appCompatImageView4 = AppUtils.findDescendantById<AppCompatImageView>(2131362328, view) ?: fail(view, 2131362328)
            val appCompatImageView5 = AppUtils.findDescendantById<AppCompatImageView>(2131362330, view) ?: fail(view, 2131362330)
            val nestedScrollView = AppUtils.findDescendantById<NestedScrollView>(2131362560, view) ?: fail(view, 2131362560)
            val roundLinearLayout = AppUtils.findDescendantById<DJRoundLinearLayout>(2131362586, view) ?: fail(view, 2131362586)
            val switchCompat = AppUtils.findDescendantById<SwitchCompat>(2131362839, view) ?: fail(view, 2131362839)
            val roundLinearLayout2 = AppUtils.findDescendantById<DJRoundLinearLayout>(2131362840, view) ?: fail(view, 2131362840)
            val switchCompat2 = AppUtils.findDescendantById<SwitchCompat>(2131362842, view) ?: fail(view, 2131362842)
            val childView = AppUtils.findDescendantById<View>(2131362911, view) ?: fail(view, 2131362911)
            val textView = AppUtils.findDescendantById<TextView>(2131362979, view) ?: fail(view, 2131362979)
            val appCompatTextView = AppUtils.findDescendantById<AppCompatTextView>(2131362987, view) ?: fail(view, 2131362987)
            val appCompatTextView2 = AppUtils.findDescendantById<AppCompatTextView>(2131362988, view) ?: fail(view, 2131362988)
            val appCompatTextView3 = AppUtils.findDescendantById<AppCompatTextView>(2131362995, view) ?: fail(view, 2131362995)
            val roundLinearLayout3 = AppUtils.findDescendantById<DJRoundLinearLayout>(2131363178, view) ?: fail(view, 2131363178)
            val roundLinearLayout4 = AppUtils.findDescendantById<DJRoundLinearLayout>(2131363189, view) ?: fail(view, 2131363189)
            val rootLayout = view as ConstraintLayout
            val roundLinearLayout5 = AppUtils.findDescendantById<DJRoundLinearLayout>(2131363203, view) ?: fail(view, 2131363203)
            // Here 2131363212 is requested as a Space, while kinds 1, 7 and the else branch
            // request the same id as a plain View.
            AppUtils.findDescendantById<Space>(2131363212, view) ?: fail(view, 2131363212)
            val roundLinearLayout6 = AppUtils.findDescendantById<DJRoundLinearLayout>(2131363236, view) ?: fail(view, 2131363236)
            // Twenty-four positional arguments. Several neighbours share a type, such as the six
            // DJRoundLinearLayout views and the three AppCompatTextView views, so a reordering
            // mistake here would compile.
            ActivityReminderBinding(
                rootLayout,
                frameLayout,
                frameLayout2,
                horizontalScrollView,
                appCompatImageView,
                appCompatImageView2,
                appCompatImageView3,
                appCompatImageView4,
                appCompatImageView5,
                nestedScrollView,
                roundLinearLayout,
                switchCompat,
                roundLinearLayout2,
                switchCompat2,
                childView,
                textView,
                appCompatTextView,
                appCompatTextView2,
                appCompatTextView3,
                roundLinearLayout3,
                roundLinearLayout4,
                rootLayout,
                roundLinearLayout5,
                roundLinearLayout6
            )
        }
        // Kind 11 builds DrinkWaveBinding. The root is cast first, then eleven ids are checked;
        // seven are presence-only and four views are kept.
        11 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val rootLayout = view as ConstraintLayout
            AppUtils.findDescendantById<ImageView>(2131362358, view) ?: fail(view, 2131362358)
            AppUtils.findDescendantById<LinearLayout>(2131362438, view) ?: fail(view, 2131362438)
            val animationView = AppUtils.findDescendantById<LottieAnimationView>(2131362455, view) ?: fail(view, 2131362455)
            AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
            AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
            AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
            AppUtils.findDescendantById<Space>(2131362797, view) ?: fail(view, 2131362797)
            val textView = AppUtils.findDescendantById<TextView>(2131363120, view) ?: fail(view, 2131363120)
            val textView2 = AppUtils.findDescendantById<TextView>(2131363121, view) ?: fail(view, 2131363121)
            AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
            val drinkWaveProgressView = AppUtils.findDescendantById<DrinkWaveProgressView>(2131363245, view) ?: fail(view, 2131363245)
            // Five arguments: the root and the four kept views in lookup order.
            DrinkWaveBinding(
                rootLayout,
                animationView,
                textView,
                textView2,
                drinkWaveProgressView
            )
        }
        // Kind 12 builds ActivityWaterSettingBinding from thirty-four lookups; twelve are
        // presence-only and twenty-two views are kept. It reads most of kind 2's ids and adds five
        // Beginner views.
        12 -> {
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131361942, view) ?: fail(view, 2131361942)
            val frameLayout2 = AppUtils.findDescendantById<FrameLayout>(2131361959, view) ?: fail(view, 2131361959)
            val frameLayout3 = AppUtils.findDescendantById<FrameLayout>(2131361960, view) ?: fail(view, 2131361960)
            val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131361999, view) ?: fail(view, 2131361999)
            val rootLayout = view as ConstraintLayout
            // Kind 2 keeps 2131362074 as constraintLayout2, but here it is only checked. In this
            // branch constraintLayout2 is the view at 2131362075.
            AppUtils.findDescendantById<ConstraintLayout>(2131362074, view) ?: fail(view, 2131362074)
            val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362075, view) ?: fail(view, 2131362075)
            val editText = AppUtils.findDescendantById<EditText>(2131362180, view) ?: fail(view, 2131362180)
            AppUtils.findDescendantById<ImageView>(2131362336, view) ?: fail(view, 2131362336)
            val imageView = AppUtils.findDescendantById<ImageView>(2131362287, view) ?: fail(view, 2131362287)
            val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131362343, view) ?: fail(view, 2131362343)
            val imageView2 = AppUtils.findDescendantById<ImageView>(2131362304, view) ?: fail(view, 2131362304)
            val imageView3 = AppUtils.findDescendantById<ImageView>(2131362362, view) ?: fail(view, 2131362362)
            val frameLayout4 = AppUtils.findDescendantById<FrameLayout>(2131362412, view) ?: fail(view, 2131362412)
            // Five Space ids from 2131362793 to 2131362797 are checked and dropped. Their results
            // never reach the binding, but each still fails the call when absent.
            AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
            AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
            AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
            AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
            AppUtils.findDescendantById<Space>(2131362797, view) ?: fail(view, 2131362797)
            val childView = AppUtils.findDescendantById<View>(2131362913, view) ?: fail(view, 2131362913)
            AppUtils.findDescendantById<TextView>(2131363072, view) ?: fail(view, 2131363072)
            val textView = AppUtils.findDescendantById<TextView>(2131362973, view) ?: fail(view, 2131362973)
            AppUtils.findDescendantById<TextView>(2131362974, view) ?: fail(view, 2131362974)
            AppUtils.findDescendantById<TextView>(2131362975, view) ?: fail(view, 2131362975)
            val textView2 = AppUtils.findDescendantById<TextView>(2131363142, view) ?: fail(view, 2131363142)
            val textImageView = AppUtils.findDescendantById<TextImageView>(2131363144, view) ?: fail(view, 2131363144)
            // These five Beginner lookups ask for their exact classes and are passed straight
            // through, in this order, after textImageView.
            val maskCupEdit = AppUtils.findDescendantById<BeginnerMaskWaterSettingCupEdit>(2131363160, view) ?: fail(view, 2131363160)
            val maskCupView = AppUtils.findDescendantById<BeginnerMaskWaterSettingCupView>(2131363161, view) ?: fail(view, 2131363161)
            val maskDrink = AppUtils.findDescendantById<BeginnerMaskWaterSettingDrink>(2131363162, view) ?: fail(view, 2131363162)
            val tipCup = AppUtils.findDescendantById<BeginnerTipWaterSettingCup>(2131363163, view) ?: fail(view, 2131363163)
            val tipEdit = AppUtils.findDescendantById<BeginnerTipWaterSettingEdit>(2131363164, view) ?: fail(view, 2131363164)
            AppUtils.findDescendantById<DJRoundLinearLayout>(2131363210, view) ?: fail(view, 2131363210)
            AppUtils.findDescendantById<DJRoundLinearLayout>(2131363211, view) ?: fail(view, 2131363211)
            val childView2 = AppUtils.findDescendantById<View>(2131363240, view) ?: fail(view, 2131363240)
            val waterCupView = AppUtils.findDescendantById<WaterCupView>(2131363245, view) ?: fail(view, 2131363245)
            // Twenty-three arguments: the root once and the twenty-two kept views in lookup order.
            ActivityWaterSettingBinding(
                rootLayout,
                frameLayout,
                frameLayout2,
                frameLayout3,
                constraintLayout,
                constraintLayout2,
                editText,
                imageView,
                appCompatImageView,
                imageView2,
                imageView3,
                frameLayout4,
                childView,
                textView,
                textView2,
                textImageView,
                maskCupEdit,
                maskCupView,
                maskDrink,
                tipCup,
                tipEdit,
                childView2,
                waterCupView
            )
        }
        // Kind 13 builds ClockFragmentBinding from a fragment. Nine ids are checked; the four
        // Spaces are presence-only.
        13 -> {
            // requireView throws IllegalStateException when the fragment has no view, so every
            // fragment kind may only be invoked between the fragment creating its view and that
            // view being destroyed.
            val view = (target as Fragment).requireView()
            val imageView = AppUtils.findDescendantById<ImageView>(2131362358, view) ?: fail(view, 2131362358)
            AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
            AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
            AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
            AppUtils.findDescendantById<Space>(2131362797, view) ?: fail(view, 2131362797)
            val textView = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
            val textView2 = AppUtils.findDescendantById<TextView>(2131363146, view) ?: fail(view, 2131363146)
            val textView3 = AppUtils.findDescendantById<TextView>(2131363147, view) ?: fail(view, 2131363147)
            val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
            // The root cast runs inside the constructor call, after all lookups.
            ClockFragmentBinding(
                view as ConstraintLayout,
                imageView,
                textView,
                textView2,
                textView3,
                linearLayout
            )
        }
        // Kind 14 builds GroupFragmentBinding from twenty-six lookups; seven are presence-only and
        // nineteen views are kept. group is a ConstraintLayout Group, which is a View and is found
        // by id like any other child.
        14 -> {
            val view = (target as Fragment).requireView()
            val childView = AppUtils.findDescendantById<View>(2131361952, view) ?: fail(view, 2131361952)
            val childView2 = AppUtils.findDescendantById<View>(2131361953, view) ?: fail(view, 2131361953)
            val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362078, view) ?: fail(view, 2131362078)
            val group = AppUtils.findDescendantById<Group>(2131362187, view) ?: fail(view, 2131362187)
            val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131362221, view) ?: fail(view, 2131362221)
            val imageView = AppUtils.findDescendantById<ImageView>(2131362341, view) ?: fail(view, 2131362341)
            val imageView2 = AppUtils.findDescendantById<ImageView>(2131362342, view) ?: fail(view, 2131362342)
            val imageView3 = AppUtils.findDescendantById<ImageView>(2131362355, view) ?: fail(view, 2131362355)
            val imageView4 = AppUtils.findDescendantById<ImageView>(2131362356, view) ?: fail(view, 2131362356)
            val imageView5 = AppUtils.findDescendantById<ImageView>(2131362360, view) ?: fail(view, 2131362360)
            val imageView6 = AppUtils.findDescendantById<ImageView>(2131362361, view) ?: fail(view, 2131362361)
            AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
            AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
            AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
            AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
            AppUtils.findDescendantById<Space>(2131362800, view) ?: fail(view, 2131362800)
            AppUtils.findDescendantById<TextView>(2131363060, view) ?: fail(view, 2131363060)
            val textView = AppUtils.findDescendantById<TextView>(2131363078, view) ?: fail(view, 2131363078)
            val textView2 = AppUtils.findDescendantById<TextView>(2131362977, view) ?: fail(view, 2131362977)
            val textView3 = AppUtils.findDescendantById<TextView>(2131362978, view) ?: fail(view, 2131362978)
            val textView4 = AppUtils.findDescendantById<TextView>(2131363089, view) ?: fail(view, 2131363089)
            AppUtils.findDescendantById<TextView>(2131363100, view) ?: fail(view, 2131363100)
            val textView5 = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
            val textView6 = AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
            val textView7 = AppUtils.findDescendantById<TextView>(2131363039, view) ?: fail(view, 2131363039)
            val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
            // Twenty arguments: the root, cast in place, and the nineteen kept views in lookup
            // order.
            GroupFragmentBinding(
                view as ConstraintLayout,
                childView,
                childView2,
                constraintLayout,
                group,
                frameLayout,
                imageView,
                imageView2,
                imageView3,
                imageView4,
                imageView5,
                imageView6,
                textView,
                textView2,
                textView3,
                textView4,
                textView5,
                textView6,
                textView7,
                linearLayout
            )
        }
        // Kinds 15 to 28 each delegate to a private function that follows the same
        // lookup-then-construct pattern and returns its binding as the result of invoke.
        15 -> bindCupPickerFragment(target)
        16 -> bindCupEditFragment(target)
        // The function names do not always name the binding built: kind 16 returns SwitchBinding,
        // kind 17 returns FragmentGuide5Binding and kind 28 returns RingActivityBinding.
        17 -> bindProgressFragment(target)
        18 -> bindPickerLiteFragment(target)
        19 -> bindScrollSettingFragment(target)
        20 -> bindIndicatorPagerFragment(target)
        // Kinds 21 and 22 run identical lookups and differ only in the binding class they return.
        21 -> bindThreePickerFragment(target)
        22 -> bindThreePickerAltFragment(target)
        // Kinds 23 to 25 share most ids. Id 2131362027 is read as a DayWaterRecordChart for kind
        // 23 and as a WeekBarChartView for kind 25.
        23 -> bindDayChartFragment(target)
        24 -> bindMonthChartFragment(target)
        25 -> bindWeekChartFragment(target)
        26 -> bindTwoPickerFragment(target)
        27 -> bindContainerFragment(target)
        28 -> bindRingActivity(target)
        else -> {
            // Every kind outside 0 to 28, negative values included, lands here and builds
            // RingLinearBinding from an activity. This is the only branch that casts the root to
            // LinearLayout, and the cast runs last, inside the constructor call. Fifteen ids are
            // checked, nine are presence-only and six views are kept.
            val view = app.util.AppUtils.getRootView(target as ComponentActivity)
            val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131362283, view) ?: fail(view, 2131362283)
            AppUtils.findDescendantById<ImageView>(2131362305, view) ?: fail(view, 2131362305)
            val ringProgressView = AppUtils.findDescendantById<RingProgressView>(2131362314, view) ?: fail(view, 2131362314)
            val ringProgressView2 = AppUtils.findDescendantById<RingProgressView>(2131362315, view) ?: fail(view, 2131362315)
            AppUtils.findDescendantById<LinearLayout>(2131362909, view) ?: fail(view, 2131362909)
            val appCompatTextView = AppUtils.findDescendantById<AppCompatTextView>(2131362938, view) ?: fail(view, 2131362938)
            val appCompatTextView2 = AppUtils.findDescendantById<AppCompatTextView>(2131362939, view) ?: fail(view, 2131362939)
            AppUtils.findDescendantById<DJRoundTextView>(2131362972, view) ?: fail(view, 2131362972)
            AppUtils.findDescendantById<TextView>(2131363011, view) ?: fail(view, 2131363011)
            AppUtils.findDescendantById<TextView>(2131363012, view) ?: fail(view, 2131363012)
            AppUtils.findDescendantById<TextView>(2131363013, view) ?: fail(view, 2131363013)
            AppUtils.findDescendantById<LinearLayout>(2131363205, view) ?: fail(view, 2131363205)
            val childView = AppUtils.findDescendantById<View>(2131363212, view) ?: fail(view, 2131363212)
            AppUtils.findDescendantById<DJRoundConstraintLayout>(2131363217, view) ?: fail(view, 2131363217)
            AppUtils.findDescendantById<DJRoundConstraintLayout>(2131363218, view) ?: fail(view, 2131363218)
            // Seven arguments: the root and the six kept views in lookup order.
            RingLinearBinding(
                view as LinearLayout,
                appCompatImageView,
                ringProgressView,
                ringProgressView2,
                appCompatTextView,
                appCompatTextView2,
                childView
            )
        }
    }

    // Reports a required child view that is missing from the inflated layout.
    private fun fail(view: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException when the id is not in the app's
        // resources, so a stale literal id produces that exception instead of the
        // NullPointerException below.
        val resourceName = view.resources.getResourceName(id)
        // The message is decodeString's result with the resource name appended. Callers that want
        // to catch a missing-view failure must catch NullPointerException.
        throw NullPointerException(app.util.AppUtils.decodeString("", "") + resourceName)
    }

    /**
     * Builds CupPickerBinding from thirteen lookups; the ImageView and four Spaces are
     * presence-only. The lookups are kind 18's set plus the second picker at 2131363150.
     */
    private fun bindCupPickerFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362079, view) ?: fail(view, 2131362079)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362224, view) ?: fail(view, 2131362224)
        val pickerView = AppUtils.findDescendantById<NumberPickerView>(2131362260, view) ?: fail(view, 2131362260)
        AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
        val textView = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        // This second picker is the only lookup that kind 18 lacks.
        val pickerView2 = AppUtils.findDescendantById<NumberPickerView>(2131363150, view) ?: fail(view, 2131363150)
        val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
        // Nine arguments: the root, cast in place, and eight kept views in lookup order.
        return CupPickerBinding(
            view as ConstraintLayout,
            constraintLayout,
            constraintLayout2,
            pickerView,
            textView,
            textView2,
            textView3,
            pickerView2,
            linearLayout
        )
    }

    /**
     * Builds SwitchBinding from seventeen lookups; six are presence-only and eleven views are
     * kept. It reads 2131363004, 2131363137 and 2131363200 under the same types as the other
     * fragment kinds.
     */
    private fun bindCupEditFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362083, view) ?: fail(view, 2131362083)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362224, view) ?: fail(view, 2131362224)
        AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
        val textView = AppUtils.findDescendantById<TextView>(2131363064, view) ?: fail(view, 2131363064)
        val appCompatTextView = AppUtils.findDescendantById<AppCompatTextView>(2131363085, view) ?: fail(view, 2131363085)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363129, view) ?: fail(view, 2131363129)
        AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
        val textView4 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
        val childView = AppUtils.findDescendantById<View>(2131363239, view) ?: fail(view, 2131363239)
        val childView2 = AppUtils.findDescendantById<View>(2131363247, view) ?: fail(view, 2131363247)
        val childView3 = AppUtils.findDescendantById<View>(2131363258, view) ?: fail(view, 2131363258)
        // Twelve arguments: the root, cast in place, then the kept views in lookup order.
        return SwitchBinding(
            view as ConstraintLayout,
            constraintLayout,
            constraintLayout2,
            textView,
            appCompatTextView,
            textView2,
            textView3,
            textView4,
            linearLayout,
            childView,
            childView2,
            childView3
        )
    }

    /**
     * Builds FragmentGuide5Binding from twenty-five lookups. Four ImageView ids from 2131362347 to
     * 2131362350 are checked but only the first three are passed on. The same holds for the four
     * ProgressBar ids from 2131362607 to 2131362610, while all four ConstraintLayout ids from
     * 2131362433 to 2131362436 are kept.
     */
    private fun bindProgressFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val textView = AppUtils.findDescendantById<TextView>(2131361811, view) ?: fail(view, 2131361811)
        val frameLayout = AppUtils.findDescendantById<FrameLayout>(2131362222, view) ?: fail(view, 2131362222)
        val imageView = AppUtils.findDescendantById<ImageView>(2131362347, view) ?: fail(view, 2131362347)
        val imageView2 = AppUtils.findDescendantById<ImageView>(2131362348, view) ?: fail(view, 2131362348)
        val imageView3 = AppUtils.findDescendantById<ImageView>(2131362349, view) ?: fail(view, 2131362349)
        AppUtils.findDescendantById<ImageView>(2131362350, view) ?: fail(view, 2131362350)
        AppUtils.findDescendantById<ImageView>(2131362358, view) ?: fail(view, 2131362358)
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362433, view) ?: fail(view, 2131362433)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362434, view) ?: fail(view, 2131362434)
        val constraintLayout3 = AppUtils.findDescendantById<ConstraintLayout>(2131362435, view) ?: fail(view, 2131362435)
        val constraintLayout4 = AppUtils.findDescendantById<ConstraintLayout>(2131362436, view) ?: fail(view, 2131362436)
        val progressBar = AppUtils.findDescendantById<ProgressBar>(2131362607, view) ?: fail(view, 2131362607)
        val progressBar2 = AppUtils.findDescendantById<ProgressBar>(2131362608, view) ?: fail(view, 2131362608)
        val progressBar3 = AppUtils.findDescendantById<ProgressBar>(2131362609, view) ?: fail(view, 2131362609)
        AppUtils.findDescendantById<ProgressBar>(2131362610, view) ?: fail(view, 2131362610)
        val circularProgressView = AppUtils.findDescendantById<CircularProgressView>(2131362690, view) ?: fail(view, 2131362690)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363133, view) ?: fail(view, 2131363133)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363134, view) ?: fail(view, 2131363134)
        val textView4 = AppUtils.findDescendantById<TextView>(2131363135, view) ?: fail(view, 2131363135)
        val textView5 = AppUtils.findDescendantById<TextView>(2131363136, view) ?: fail(view, 2131363136)
        val textView6 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        // Nineteen arguments: the root, cast in place, and eighteen kept views in lookup order.
        return FragmentGuide5Binding(
            view as ConstraintLayout,
            textView,
            frameLayout,
            imageView,
            imageView2,
            imageView3,
            constraintLayout,
            constraintLayout2,
            constraintLayout3,
            constraintLayout4,
            progressBar,
            progressBar2,
            progressBar3,
            circularProgressView,
            textView2,
            textView3,
            textView4,
            textView5,
            textView6
        )
    }

    /**
     * Builds PickerLiteBinding from twelve lookups, the same set as kind 15 without 2131363150;
     * five are presence-only.
     */
    private fun bindPickerLiteFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362079, view) ?: fail(view, 2131362079)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362224, view) ?: fail(view, 2131362224)
        val pickerView = AppUtils.findDescendantById<NumberPickerView>(2131362260, view) ?: fail(view, 2131362260)
        AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
        val textView = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
        // Eight arguments, in the same order as the first eight of CupPickerBinding's.
        return PickerLiteBinding(
            view as ConstraintLayout,
            constraintLayout,
            constraintLayout2,
            pickerView,
            textView,
            textView2,
            textView3,
            linearLayout
        )
    }

    /**
     * Builds ScrollSettingBinding from twenty-four lookups; four are presence-only and twenty
     * views are kept. 2131362715 is read as a ScrollView here and in kind 27.
     */
    private fun bindScrollSettingFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362224, view) ?: fail(view, 2131362224)
        AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
        val scrollView = AppUtils.findDescendantById<ScrollView>(2131362715, view) ?: fail(view, 2131362715)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362716, view) ?: fail(view, 2131362716)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        // This is the only branch that keeps a Space and passes it to its binding; the three Space
        // lookups around it are checked and dropped.
        val space = AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362798, view) ?: fail(view, 2131362798)
        val textView = AppUtils.findDescendantById<TextView>(2131363098, view) ?: fail(view, 2131363098)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363099, view) ?: fail(view, 2131363099)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363106, view) ?: fail(view, 2131363106)
        val appCompatTextView = AppUtils.findDescendantById<AppCompatTextView>(2131363107, view) ?: fail(view, 2131363107)
        val textView4 = AppUtils.findDescendantById<TextView>(2131363110, view) ?: fail(view, 2131363110)
        val textView5 = AppUtils.findDescendantById<TextView>(2131363111, view) ?: fail(view, 2131363111)
        val textView6 = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
        val textView7 = AppUtils.findDescendantById<TextView>(2131363117, view) ?: fail(view, 2131363117)
        val textView8 = AppUtils.findDescendantById<TextView>(2131363118, view) ?: fail(view, 2131363118)
        val textView9 = AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
        val textView10 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
        val childView = AppUtils.findDescendantById<View>(2131363251, view) ?: fail(view, 2131363251)
        val childView2 = AppUtils.findDescendantById<View>(2131363252, view) ?: fail(view, 2131363252)
        val childView3 = AppUtils.findDescendantById<View>(2131363253, view) ?: fail(view, 2131363253)
        val childView4 = AppUtils.findDescendantById<View>(2131363256, view) ?: fail(view, 2131363256)
        // Twenty-one arguments in lookup order, the root first; space comes fifth, after
        // constraintLayout2.
        return ScrollSettingBinding(
            view as ConstraintLayout,
            constraintLayout,
            scrollView,
            constraintLayout2,
            space,
            textView,
            textView2,
            textView3,
            appCompatTextView,
            textView4,
            textView5,
            textView6,
            textView7,
            textView8,
            textView9,
            textView10,
            linearLayout,
            childView,
            childView2,
            childView3,
            childView4
        )
    }

    /**
     * Builds IndicatorPagerBinding from nineteen lookups; seven are presence-only and twelve views
     * are kept. MagicIndicator comes from the imported indicator library, and 2131363250 is read
     * as a MyViewPager here and in kind 8.
     */
    private fun bindIndicatorPagerFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362082, view) ?: fail(view, 2131362082)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362224, view) ?: fail(view, 2131362224)
        val magicIndicator = AppUtils.findDescendantById<MagicIndicator>(2131362255, view) ?: fail(view, 2131362255)
        val imageView = AppUtils.findDescendantById<ImageView>(2131362340, view) ?: fail(view, 2131362340)
        AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
        val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131362417, view) ?: fail(view, 2131362417)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
        AppUtils.findDescendantById<Space>(2131362797, view) ?: fail(view, 2131362797)
        AppUtils.findDescendantById<Space>(2131362798, view) ?: fail(view, 2131362798)
        val textView = AppUtils.findDescendantById<TextView>(2131363071, view) ?: fail(view, 2131363071)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
        val textView4 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val linearLayout2 = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
        val childView = AppUtils.findDescendantById<View>(2131363241, view) ?: fail(view, 2131363241)
        // The pager is the last lookup and the last constructor argument.
        val viewPager = AppUtils.findDescendantById<MyViewPager>(2131363250, view) ?: fail(view, 2131363250)
        // Thirteen arguments: the root, cast in place, and twelve kept views in lookup order.
        return IndicatorPagerBinding(
            view as ConstraintLayout,
            constraintLayout,
            constraintLayout2,
            magicIndicator,
            imageView,
            linearLayout,
            textView,
            textView2,
            textView3,
            textView4,
            linearLayout2,
            childView,
            viewPager
        )
    }

    /**
     * Builds ThreePickerBinding from fifteen lookups; six are presence-only, including the
     * TextView at 2131363070 that kind 26 keeps. The three NumberPickerView ids here are the same
     * three that kinds 22 and 26 read.
     */
    private fun bindThreePickerFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val pickerView = AppUtils.findDescendantById<NumberPickerView>(2131361926, view) ?: fail(view, 2131361926)
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362079, view) ?: fail(view, 2131362079)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362224, view) ?: fail(view, 2131362224)
        val pickerView2 = AppUtils.findDescendantById<NumberPickerView>(2131362238, view) ?: fail(view, 2131362238)
        AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
        val pickerView3 = AppUtils.findDescendantById<NumberPickerView>(2131362496, view) ?: fail(view, 2131362496)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
        AppUtils.findDescendantById<TextView>(2131363070, view) ?: fail(view, 2131363070)
        val textView = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
        // Ten arguments: the root, cast in place, and nine kept views in lookup order.
        return ThreePickerBinding(
            view as ConstraintLayout,
            pickerView,
            constraintLayout,
            constraintLayout2,
            pickerView2,
            pickerView3,
            textView,
            textView2,
            textView3,
            linearLayout
        )
    }

    /**
     * Performs the same fifteen lookups as bindThreePickerFragment and passes the same views in
     * the same order, but returns ThreePickerAltBinding.
     */
    private fun bindThreePickerAltFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val pickerView = AppUtils.findDescendantById<NumberPickerView>(2131361926, view) ?: fail(view, 2131361926)
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362079, view) ?: fail(view, 2131362079)
        val constraintLayout2 = AppUtils.findDescendantById<ConstraintLayout>(2131362224, view) ?: fail(view, 2131362224)
        val pickerView2 = AppUtils.findDescendantById<NumberPickerView>(2131362238, view) ?: fail(view, 2131362238)
        AppUtils.findDescendantById<ImageView>(2131362370, view) ?: fail(view, 2131362370)
        val pickerView3 = AppUtils.findDescendantById<NumberPickerView>(2131362496, view) ?: fail(view, 2131362496)
        AppUtils.findDescendantById<Space>(2131362793, view) ?: fail(view, 2131362793)
        AppUtils.findDescendantById<Space>(2131362794, view) ?: fail(view, 2131362794)
        AppUtils.findDescendantById<Space>(2131362795, view) ?: fail(view, 2131362795)
        AppUtils.findDescendantById<Space>(2131362796, view) ?: fail(view, 2131362796)
        AppUtils.findDescendantById<TextView>(2131363070, view) ?: fail(view, 2131363070)
        val textView = AppUtils.findDescendantById<TextView>(2131363004, view) ?: fail(view, 2131363004)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363132, view) ?: fail(view, 2131363132)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val linearLayout = AppUtils.findDescendantById<LinearLayout>(2131363200, view) ?: fail(view, 2131363200)
        return ThreePickerAltBinding(
            view as ConstraintLayout,
            pickerView,
            constraintLayout,
            constraintLayout2,
            pickerView2,
            pickerView3,
            textView,
            textView2,
            textView3,
            linearLayout
        )
    }

    /**
     * Builds DayChartBinding from eighteen lookups; eight are presence-only and ten views are
     * kept. Its ImageView ids 2131362345 and 2131362346 are shared with the month and week charts.
     */
    private fun bindDayChartFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val imageView = AppUtils.findDescendantById<ImageView>(2131361975, view) ?: fail(view, 2131361975)
        // This chart id is the one kind 25 reads as a WeekBarChartView, so the type argument
        // depends on the layout each fragment inflates.
        val recordChart = AppUtils.findDescendantById<DayWaterRecordChart>(2131362027, view) ?: fail(view, 2131362027)
        AppUtils.findDescendantById<ConstraintLayout>(2131362046, view) ?: fail(view, 2131362046)
        val constraintLayout = AppUtils.findDescendantById<ConstraintLayout>(2131362076, view) ?: fail(view, 2131362076)
        val imageView2 = AppUtils.findDescendantById<ImageView>(2131362345, view) ?: fail(view, 2131362345)
        val imageView3 = AppUtils.findDescendantById<ImageView>(2131362346, view) ?: fail(view, 2131362346)
        AppUtils.findDescendantById<ImageView>(2131362363, view) ?: fail(view, 2131362363)
        AppUtils.findDescendantById<Guideline>(2131362397, view) ?: fail(view, 2131362397)
        AppUtils.findDescendantById<ConstraintLayout>(2131362460, view) ?: fail(view, 2131362460)
        val recyclerView = AppUtils.findDescendantById<RecyclerView>(2131362699, view) ?: fail(view, 2131362699)
        AppUtils.findDescendantById<NestedScrollView>(2131362719, view) ?: fail(view, 2131362719)
        AppUtils.findDescendantById<TextView>(2131363109, view) ?: fail(view, 2131363109)
        val textView = AppUtils.findDescendantById<TextView>(2131363126, view) ?: fail(view, 2131363126)
        AppUtils.findDescendantById<TextView>(2131363128, view) ?: fail(view, 2131363128)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363139, view) ?: fail(view, 2131363139)
        AppUtils.findDescendantById<TextView>(2131363140, view) ?: fail(view, 2131363140)
        val textView4 = AppUtils.findDescendantById<TextView>(2131363142, view) ?: fail(view, 2131363142)
        // Eleven arguments: the root, cast in place, and ten kept views in lookup order.
        return DayChartBinding(
            view as ConstraintLayout,
            imageView,
            recordChart,
            constraintLayout,
            imageView2,
            imageView3,
            recyclerView,
            textView,
            textView2,
            textView3,
            textView4
        )
    }

    /**
     * Builds MonthChartBinding from eleven lookups; four are presence-only and seven views are
     * kept. It differs from kind 25 only in the chart id, 2131362028, its chart type, and the
     * presence-only TextView 2131363128.
     */
    private fun bindMonthChartFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val barChartView = AppUtils.findDescendantById<MonthBarChartView>(2131362028, view) ?: fail(view, 2131362028)
        val imageView = AppUtils.findDescendantById<ImageView>(2131362345, view) ?: fail(view, 2131362345)
        val imageView2 = AppUtils.findDescendantById<ImageView>(2131362346, view) ?: fail(view, 2131362346)
        AppUtils.findDescendantById<Guideline>(2131362397, view) ?: fail(view, 2131362397)
        AppUtils.findDescendantById<ConstraintLayout>(2131362460, view) ?: fail(view, 2131362460)
        val textView = AppUtils.findDescendantById<TextView>(2131363057, view) ?: fail(view, 2131363057)
        AppUtils.findDescendantById<TextView>(2131363128, view) ?: fail(view, 2131363128)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363139, view) ?: fail(view, 2131363139)
        AppUtils.findDescendantById<TextView>(2131363140, view) ?: fail(view, 2131363140)
        val textView4 = AppUtils.findDescendantById<TextView>(2131363142, view) ?: fail(view, 2131363142)
        return MonthChartBinding(
            view as ConstraintLayout,
            barChartView,
            imageView,
            imageView2,
            textView,
            textView2,
            textView3,
            textView4
        )
    }

    /**
     * Builds WeekChartBinding with the same structure as kind 24. The chart is read at 2131362027
     * as a WeekBarChartView, and the presence-only TextView is 2131363058.
     */
    private fun bindWeekChartFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val barChartView = AppUtils.findDescendantById<WeekBarChartView>(2131362027, view) ?: fail(view, 2131362027)
        val imageView = AppUtils.findDescendantById<ImageView>(2131362345, view) ?: fail(view, 2131362345)
        val imageView2 = AppUtils.findDescendantById<ImageView>(2131362346, view) ?: fail(view, 2131362346)
        AppUtils.findDescendantById<Guideline>(2131362397, view) ?: fail(view, 2131362397)
        AppUtils.findDescendantById<ConstraintLayout>(2131362460, view) ?: fail(view, 2131362460)
        val textView = AppUtils.findDescendantById<TextView>(2131363057, view) ?: fail(view, 2131363057)
        AppUtils.findDescendantById<TextView>(2131363058, view) ?: fail(view, 2131363058)
        val textView2 = AppUtils.findDescendantById<TextView>(2131363137, view) ?: fail(view, 2131363137)
        val textView3 = AppUtils.findDescendantById<TextView>(2131363139, view) ?: fail(view, 2131363139)
        AppUtils.findDescendantById<TextView>(2131363140, view) ?: fail(view, 2131363140)
        val textView4 = AppUtils.findDescendantById<TextView>(2131363142, view) ?: fail(view, 2131363142)
        return WeekChartBinding(
            view as ConstraintLayout,
            barChartView,
            imageView,
            imageView2,
            textView,
            textView2,
            textView3,
            textView4
        )
    }

    /**
     * Builds TwoPickerBinding from five lookups, all kept: three NumberPickerView ids shared with
     * kinds 21 and 22, plus a TextView and a View.
     */
    private fun bindTwoPickerFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val pickerView = AppUtils.findDescendantById<NumberPickerView>(2131361926, view) ?: fail(view, 2131361926)
        val pickerView2 = AppUtils.findDescendantById<NumberPickerView>(2131362238, view) ?: fail(view, 2131362238)
        val pickerView3 = AppUtils.findDescendantById<NumberPickerView>(2131362496, view) ?: fail(view, 2131362496)
        // Kinds 21 and 22 only check this TextView, while here it is passed to the binding.
        val textView = AppUtils.findDescendantById<TextView>(2131363070, view) ?: fail(view, 2131363070)
        val childView = AppUtils.findDescendantById<View>(2131363238, view) ?: fail(view, 2131363238)
        return TwoPickerBinding(
            view as ConstraintLayout,
            pickerView,
            pickerView2,
            pickerView3,
            textView,
            childView
        )
    }

    /**
     * Builds ContainerBinding from three lookups; the ScrollView is presence-only.
     */
    private fun bindContainerFragment(target: Any): Any {
        val view = (target as Fragment).requireView()
        val containerView = AppUtils.findDescendantById<ContainerView>(2131362089, view) ?: fail(view, 2131362089)
        AppUtils.findDescendantById<ScrollView>(2131362715, view) ?: fail(view, 2131362715)
        val textView = AppUtils.findDescendantById<TextView>(2131363046, view) ?: fail(view, 2131363046)
        // The root is cast before construction so the same object can fill both the first and the
        // last argument.
        val rootLayout = view as ConstraintLayout
        return ContainerBinding(
            rootLayout,
            containerView,
            textView,
            rootLayout
        )
    }

    /**
     * Builds RingActivityBinding from an activity, using the same root source as the inline
     * activity branches. Nineteen ids are checked; nine are presence-only and ten views are kept.
     * It shares several ids with the else branch.
     */
    private fun bindRingActivity(target: Any): Any {
        val view = app.util.AppUtils.getRootView(target as ComponentActivity)
        val appCompatImageView = AppUtils.findDescendantById<AppCompatImageView>(2131361950, view) ?: fail(view, 2131361950)
        val appCompatImageView2 = AppUtils.findDescendantById<AppCompatImageView>(2131362192, view) ?: fail(view, 2131362192)
        AppUtils.findDescendantById<ImageView>(2131362305, view) ?: fail(view, 2131362305)
        val ringProgressView = AppUtils.findDescendantById<RingProgressView>(2131362313, view) ?: fail(view, 2131362313)
        val childView = AppUtils.findDescendantById<View>(2131362682, view) ?: fail(view, 2131362682)
        val childView2 = AppUtils.findDescendantById<View>(2131362683, view) ?: fail(view, 2131362683)
        val rollingNumberView = AppUtils.findDescendantById<RollingNumberView>(2131362685, view) ?: fail(view, 2131362685)
        AppUtils.findDescendantById<Space>(2131362790, view) ?: fail(view, 2131362790)
        AppUtils.findDescendantById<Space>(2131362791, view) ?: fail(view, 2131362791)
        AppUtils.findDescendantById<StatusBarView>(2131362823, view) ?: fail(view, 2131362823)
        val textView = AppUtils.findDescendantById<TextView>(2131362937, view) ?: fail(view, 2131362937)
        // The else branch checks this same id as a DJRoundTextView but drops it, while this branch
        // keeps it as roundTextView.
        val roundTextView = AppUtils.findDescendantById<DJRoundTextView>(2131362972, view) ?: fail(view, 2131362972)
        val appCompatTextView = AppUtils.findDescendantById<AppCompatTextView>(2131362984, view) ?: fail(view, 2131362984)
        AppUtils.findDescendantById<TextView>(2131363011, view) ?: fail(view, 2131363011)
        AppUtils.findDescendantById<TextView>(2131363012, view) ?: fail(view, 2131363012)
        AppUtils.findDescendantById<TextView>(2131363013, view) ?: fail(view, 2131363013)
        AppUtils.findDescendantById<AppCompatTextView>(2131363039, view) ?: fail(view, 2131363039)
        AppUtils.findDescendantById<LinearLayout>(2131363205, view) ?: fail(view, 2131363205)
        AppUtils.findDescendantById<LinearLayout>(2131363216, view) ?: fail(view, 2131363216)
        // Eleven arguments: the root, cast in place to ConstraintLayout unlike the else branch's
        // LinearLayout, then the ten kept views in lookup order.
        return RingActivityBinding(
            view as ConstraintLayout,
            appCompatImageView,
            appCompatImageView2,
            ringProgressView,
            childView,
            childView2,
            rollingNumberView,
            textView,
            roundTextView,
            appCompatTextView
        )
    }
}

// The binder names the type of each view it looks up.
@Suppress("UNCHECKED_CAST")
private fun <T : View> AppUtils.Companion.findDescendantById(id: Int, parent: View?): T? =
    AppUtils.findDescendantById(id, parent) as T?
