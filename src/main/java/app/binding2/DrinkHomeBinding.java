/*
 * Gives the home screen's code typed access to its views. bind takes the inflated root and looks
 * up thirty-eight child views by id one at a time in a fixed order. It throws at the first one
 * that is absent, and otherwise passes the root and every found view to the constructor, which
 * stores each in a public final field. The root itself must be a ConstraintLayout, and the
 * recent-drinks list is stored twice, under rvRecentDrinks and recyclerViewRecent. missing builds
 * the exception that each failed check throws.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brirora.waterreminder.watertrackerapp.drinkwater.R;
import strings.StringDecoder;

// View binding of the home screen (DrinkHomeFragment).
public final class DrinkHomeBinding implements ViewBinding {
    /**
     * Set from the view passed to bind rather than from an id lookup, and returned by getRoot.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.FrameLayout guideRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout clDrink;
    /**
     * Same object as recyclerViewRecent; either name reaches one list, so an adapter set through
     * one is seen through the other.
     */
    public final androidx.recyclerview.widget.RecyclerView rvRecentDrinks;
    public final android.widget.TextView statusView;
    public final android.widget.ImageView ivReminder;
    public final android.widget.ImageView ivReminderSetting;
    public final androidx.constraintlayout.widget.ConstraintLayout clActivityCard;
    public final androidx.constraintlayout.widget.ConstraintLayout clInterval;
    /**
     * Like actionButton and saveButton, typed as plain View, so any widget class under
     * view_water_setting satisfies bind.
     */
    public final android.view.View viewWaterSetting;
    public final androidx.constraintlayout.widget.ConstraintLayout clReminder;
    public final android.widget.TextView tvRecord;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView summaryText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView captionText;
    /**
     * Declared as AppCompatTextView rather than TextView, so bind's lookup of unit_text throws
     * ClassCastException if the view found there is not an AppCompatTextView.
     */
    public final androidx.appcompat.widget.AppCompatTextView unitText;
    public final android.widget.TextView hintText;
    public final android.widget.ImageView icon;
    public final android.widget.ImageView iconTwo;
    public final android.widget.ImageView iconThree;
    public final androidx.constraintlayout.widget.ConstraintLayout cardOne;
    public final androidx.constraintlayout.widget.ConstraintLayout cardTwo;
    /**
     * actionButton and saveButton are typed as plain View, so no cast in bind can fail for them,
     * and callers reach only View methods such as setOnClickListener without casting.
     */
    public final android.view.View actionButton;
    public final android.view.View saveButton;
    /**
     * A ConstraintLayout Group sets visibility on the views it references, so hiding it hides all
     * of its members at once rather than a single view.
     */
    public final androidx.constraintlayout.widget.Group groupNextReminder;
    public final android.widget.ImageView imageViewBell;
    public final android.widget.ImageView imageViewTime;
    public final android.widget.TextView tvContinuousDay;
    public final android.widget.TextView tvNextTime;
    public final android.widget.TextView tvRemainTime;
    public final android.widget.TextView tvPercent;
    public final android.widget.TextView tvTarget;
    public final android.widget.TextView tvUnit;
    public final android.widget.TextView waterVolume;
    public final android.widget.TextView waterLevelLabel;
    /**
     * Typed as the wave progress view class, so the water_view id must resolve to that class or a
     * subclass.
     */
    public final app.wave.WaveProgressView waterView;
    // The recent-drinks list, as the list helpers call it.
    public final androidx.recyclerview.widget.RecyclerView recyclerViewRecent;

    /**
     * Arguments go to fields by position; many share a type, so two TextViews passed in swapped
     * order would compile and bind to the wrong fields. rvRecentDrinks also feeds
     * recyclerViewRecent below.
     */
    public DrinkHomeBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.FrameLayout guideRoot, androidx.constraintlayout.widget.ConstraintLayout clDrink, androidx.recyclerview.widget.RecyclerView rvRecentDrinks, android.widget.TextView statusView, android.widget.ImageView ivReminder, android.widget.ImageView ivReminderSetting, androidx.constraintlayout.widget.ConstraintLayout clActivityCard, androidx.constraintlayout.widget.ConstraintLayout clInterval, android.view.View viewWaterSetting, androidx.constraintlayout.widget.ConstraintLayout clReminder, android.widget.TextView tvRecord, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView summaryText, android.widget.TextView detailText, android.widget.TextView captionText, androidx.appcompat.widget.AppCompatTextView unitText, android.widget.TextView hintText, android.widget.ImageView icon, android.widget.ImageView iconTwo, android.widget.ImageView iconThree, androidx.constraintlayout.widget.ConstraintLayout cardOne, androidx.constraintlayout.widget.ConstraintLayout cardTwo, android.view.View actionButton, android.view.View saveButton, androidx.constraintlayout.widget.Group groupNextReminder, android.widget.ImageView imageViewBell, android.widget.ImageView imageViewTime, android.widget.TextView tvContinuousDay, android.widget.TextView tvNextTime, android.widget.TextView tvRemainTime, android.widget.TextView tvPercent, android.widget.TextView tvTarget, android.widget.TextView tvUnit, android.widget.TextView waterVolume, android.widget.TextView waterLevelLabel, app.wave.WaveProgressView waterView) {
        this.root = root;
        this.guideRoot = guideRoot;
        this.clDrink = clDrink;
        this.rvRecentDrinks = rvRecentDrinks;
        this.statusView = statusView;
        this.ivReminder = ivReminder;
        this.ivReminderSetting = ivReminderSetting;
        this.clActivityCard = clActivityCard;
        this.clInterval = clInterval;
        this.viewWaterSetting = viewWaterSetting;
        this.clReminder = clReminder;
        this.tvRecord = tvRecord;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.icon = icon;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.actionButton = actionButton;
        this.saveButton = saveButton;
        this.groupNextReminder = groupNextReminder;
        this.imageViewBell = imageViewBell;
        this.imageViewTime = imageViewTime;
        this.tvContinuousDay = tvContinuousDay;
        this.tvNextTime = tvNextTime;
        this.tvRemainTime = tvRemainTime;
        this.tvPercent = tvPercent;
        this.tvTarget = tvTarget;
        this.tvUnit = tvUnit;
        this.waterVolume = waterVolume;
        this.waterLevelLabel = waterLevelLabel;
        this.waterView = waterView;
        // Aliases the list instead of looking it up again, so both final fields always hold the
        // same reference.
        this.recyclerViewRecent = rvRecentDrinks;
    }

    @Override
    public View getRoot() {
        // Returns the stored root, which is the same view that bind was given.
        return root;
    }

    // Finds the views under [view]; a missing one is reported by its resource name.
    public static DrinkHomeBinding bind(View view) {
        // findChildViewById is generic, so each assignment casts the result to the local's
        // declared type: a view of another class throws ClassCastException here, while an absent
        // id yields null and takes the throw below.
        android.widget.FrameLayout guideRoot = ViewBindings.findChildViewById(view, R.id.guide_root);
        if (guideRoot == null) {
            // Checks run top to bottom and the first absent view ends bind, so when several ids
            // are missing, only the earliest one in this order is reported.
            throw missing(view, R.id.guide_root);
        }
        androidx.constraintlayout.widget.ConstraintLayout clDrink = ViewBindings.findChildViewById(view, R.id.cl_drink);
        if (clDrink == null) {
            throw missing(view, R.id.cl_drink);
        }
        // The list found here is passed to the constructor once but stored there in two fields.
        androidx.recyclerview.widget.RecyclerView rvRecentDrinks = ViewBindings.findChildViewById(view, R.id.rv_recent_drinks);
        if (rvRecentDrinks == null) {
            throw missing(view, R.id.rv_recent_drinks);
        }
        android.widget.TextView statusView = ViewBindings.findChildViewById(view, R.id.status_view);
        if (statusView == null) {
            throw missing(view, R.id.status_view);
        }
        android.widget.ImageView ivReminder = ViewBindings.findChildViewById(view, R.id.iv_reminder);
        if (ivReminder == null) {
            throw missing(view, R.id.iv_reminder);
        }
        android.widget.ImageView ivReminderSetting = ViewBindings.findChildViewById(view, R.id.iv_reminder_setting);
        if (ivReminderSetting == null) {
            throw missing(view, R.id.iv_reminder_setting);
        }
        androidx.constraintlayout.widget.ConstraintLayout clActivityCard = ViewBindings.findChildViewById(view, R.id.cl_activity_card);
        if (clActivityCard == null) {
            throw missing(view, R.id.cl_activity_card);
        }
        androidx.constraintlayout.widget.ConstraintLayout clInterval = ViewBindings.findChildViewById(view, R.id.cl_interval);
        if (clInterval == null) {
            throw missing(view, R.id.cl_interval);
        }
        android.view.View viewWaterSetting = ViewBindings.findChildViewById(view, R.id.view_water_setting);
        if (viewWaterSetting == null) {
            throw missing(view, R.id.view_water_setting);
        }
        androidx.constraintlayout.widget.ConstraintLayout clReminder = ViewBindings.findChildViewById(view, R.id.cl_reminder);
        if (clReminder == null) {
            throw missing(view, R.id.cl_reminder);
        }
        // Each block below follows the same find, check and throw pattern; only the id and the
        // declared type change.
        android.widget.TextView tvRecord = ViewBindings.findChildViewById(view, R.id.tv_record);
        if (tvRecord == null) {
            throw missing(view, R.id.tv_record);
        }
        android.widget.TextView titleText = ViewBindings.findChildViewById(view, R.id.title_text);
        if (titleText == null) {
            throw missing(view, R.id.title_text);
        }
        android.widget.TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitle_text);
        if (subtitleText == null) {
            throw missing(view, R.id.subtitle_text);
        }
        android.widget.TextView valueText = ViewBindings.findChildViewById(view, R.id.value_text);
        if (valueText == null) {
            throw missing(view, R.id.value_text);
        }
        android.widget.TextView summaryText = ViewBindings.findChildViewById(view, R.id.summary_text);
        if (summaryText == null) {
            throw missing(view, R.id.summary_text);
        }
        android.widget.TextView detailText = ViewBindings.findChildViewById(view, R.id.detail_text);
        if (detailText == null) {
            throw missing(view, R.id.detail_text);
        }
        android.widget.TextView captionText = ViewBindings.findChildViewById(view, R.id.caption_text);
        if (captionText == null) {
            throw missing(view, R.id.caption_text);
        }
        androidx.appcompat.widget.AppCompatTextView unitText = ViewBindings.findChildViewById(view, R.id.unit_text);
        if (unitText == null) {
            throw missing(view, R.id.unit_text);
        }
        android.widget.TextView hintText = ViewBindings.findChildViewById(view, R.id.hint_text);
        if (hintText == null) {
            throw missing(view, R.id.hint_text);
        }
        android.widget.ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) {
            throw missing(view, R.id.icon);
        }
        android.widget.ImageView iconTwo = ViewBindings.findChildViewById(view, R.id.icon_two);
        if (iconTwo == null) {
            throw missing(view, R.id.icon_two);
        }
        android.widget.ImageView iconThree = ViewBindings.findChildViewById(view, R.id.icon_three);
        if (iconThree == null) {
            throw missing(view, R.id.icon_three);
        }
        androidx.constraintlayout.widget.ConstraintLayout cardOne = ViewBindings.findChildViewById(view, R.id.card_one);
        if (cardOne == null) {
            throw missing(view, R.id.card_one);
        }
        androidx.constraintlayout.widget.ConstraintLayout cardTwo = ViewBindings.findChildViewById(view, R.id.card_two);
        if (cardTwo == null) {
            throw missing(view, R.id.card_two);
        }
        android.view.View actionButton = ViewBindings.findChildViewById(view, R.id.action_button);
        if (actionButton == null) {
            throw missing(view, R.id.action_button);
        }
        android.view.View saveButton = ViewBindings.findChildViewById(view, R.id.save_button);
        if (saveButton == null) {
            throw missing(view, R.id.save_button);
        }
        // A Group is a View subclass, so it is found and null-checked like any other child.
        androidx.constraintlayout.widget.Group groupNextReminder = ViewBindings.findChildViewById(view, R.id.group_next_reminder);
        if (groupNextReminder == null) {
            throw missing(view, R.id.group_next_reminder);
        }
        android.widget.ImageView imageViewBell = ViewBindings.findChildViewById(view, R.id.image_view_bell);
        if (imageViewBell == null) {
            throw missing(view, R.id.image_view_bell);
        }
        android.widget.ImageView imageViewTime = ViewBindings.findChildViewById(view, R.id.image_view_time);
        if (imageViewTime == null) {
            throw missing(view, R.id.image_view_time);
        }
        android.widget.TextView tvContinuousDay = ViewBindings.findChildViewById(view, R.id.tv_continuous_day);
        if (tvContinuousDay == null) {
            throw missing(view, R.id.tv_continuous_day);
        }
        android.widget.TextView tvNextTime = ViewBindings.findChildViewById(view, R.id.tv_next_time);
        if (tvNextTime == null) {
            throw missing(view, R.id.tv_next_time);
        }
        android.widget.TextView tvRemainTime = ViewBindings.findChildViewById(view, R.id.tv_remain_time);
        if (tvRemainTime == null) {
            throw missing(view, R.id.tv_remain_time);
        }
        android.widget.TextView tvPercent = ViewBindings.findChildViewById(view, R.id.tv_percent);
        if (tvPercent == null) {
            throw missing(view, R.id.tv_percent);
        }
        android.widget.TextView tvTarget = ViewBindings.findChildViewById(view, R.id.tv_target);
        if (tvTarget == null) {
            throw missing(view, R.id.tv_target);
        }
        // tvUnit is a plain TextView, while unitText above is an AppCompatTextView; they are
        // separate ids, tv_unit and unit_text.
        android.widget.TextView tvUnit = ViewBindings.findChildViewById(view, R.id.tv_unit);
        if (tvUnit == null) {
            throw missing(view, R.id.tv_unit);
        }
        android.widget.TextView waterVolume = ViewBindings.findChildViewById(view, R.id.water_volume);
        if (waterVolume == null) {
            throw missing(view, R.id.water_volume);
        }
        android.widget.TextView waterLevelLabel = ViewBindings.findChildViewById(view, R.id.water_level_label);
        if (waterLevelLabel == null) {
            throw missing(view, R.id.water_level_label);
        }
        // Last lookup; reaching the constructor call means all thirty-eight children were found.
        app.wave.WaveProgressView waterView = ViewBindings.findChildViewById(view, R.id.water_view);
        if (waterView == null) {
            throw missing(view, R.id.water_view);
        }
        // This cast requires the root passed to bind to be a ConstraintLayout; any other root
        // throws ClassCastException, and only after every child lookup has succeeded.
        return new DrinkHomeBinding((androidx.constraintlayout.widget.ConstraintLayout) view, guideRoot, clDrink, rvRecentDrinks, statusView, ivReminder, ivReminderSetting, clActivityCard, clInterval, viewWaterSetting, clReminder, tvRecord, titleText, subtitleText, valueText, summaryText, detailText, captionText, unitText, hintText, icon, iconTwo, iconThree, cardOne, cardTwo, actionButton, saveButton, groupNextReminder, imageViewBell, imageViewTime, tvContinuousDay, tvNextTime, tvRemainTime, tvPercent, tvTarget, tvUnit, waterVolume, waterLevelLabel, waterView);
    }

    /**
     * Builds the exception rather than throwing it, so each caller writes throw missing(...) and
     * the compiler sees that the branch ends there.
     */
    private static NullPointerException missing(View view, int id) {
        // The message is StringDecoder.decodeString's result joined to getResourceName's
        // package:type/entry form of the id, such as one ending in id/water_view; getResourceName
        // itself throws Resources.NotFoundException for an id it cannot resolve.
        return new NullPointerException(StringDecoder.decodeString("", "").concat(view.getResources().getResourceName(id)));
    }
}
