/*
 * Gives a screen typed access to the views of one inflated layout through twenty-six public final
 * fields. Nothing here finds views: whoever builds it must look each one up and pass it to the
 * constructor in parameter order, and the object then only exposes them. getRoot returns the first
 * argument as the root view that ViewBinding.getRoot must supply.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.LottieWaveProgressView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundConstraintLayout;

public final class WaveFragmentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * No field is reassigned after construction, so a binding keeps the views it was built with
     * for its whole life.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout adContainer;
    public final ConstraintLayout bubbleLayout;
    public final ConstraintLayout bubbleLeftLayout;
    public final ConstraintLayout clLayout;
    public final LottieWaveProgressView cvBg;
    public final AppCompatImageView ivLeftBg;
    public final AppCompatImageView ivRewardBg;
    public final AppCompatImageView ivRewardNew;
    public final AppCompatImageView ivTips;
    public final AppCompatImageView ivBadge;
    public final RecyclerView rewardRecyclerView;
    /**
     * petGroup is a ConstraintLayout Group, not a container: it holds no children itself, and
     * setting its visibility changes the views it references together.
     */
    public final Group petGroup;
    public final AppCompatImageView settingsCard;
    public final TextView tvGoalValue;
    public final TextView tvNext;
    public final AppCompatTextView tvRange;
    public final TextView tvRangeMin;
    public final TextView tvRewardTitle;
    public final TextView tvSetNext;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView textStreakLabel;
    public final TextView txtPercent;
    public final TextView txtUnit;
    public final DJRoundConstraintLayout vStatusBar;
    public final View view;

    /**
     * Parameters are positional and several share a type, such as the five ConstraintLayouts from
     * root to clLayout and the five AppCompatImageViews after cvBg; swapping two of the same type
     * still compiles but puts the wrong view in each field.
     */
    public WaveFragmentBinding(ConstraintLayout root, ConstraintLayout adContainer, ConstraintLayout bubbleLayout, ConstraintLayout bubbleLeftLayout, ConstraintLayout clLayout, LottieWaveProgressView cvBg, AppCompatImageView ivLeftBg, AppCompatImageView ivRewardBg, AppCompatImageView ivRewardNew, AppCompatImageView ivTips, AppCompatImageView ivBadge, RecyclerView rewardRecyclerView, Group petGroup, AppCompatImageView settingsCard, TextView tvGoalValue, TextView tvNext, AppCompatTextView tvRange, TextView tvRangeMin, TextView tvRewardTitle, TextView tvSetNext, AppCompatTextView tvTitle, AppCompatTextView textStreakLabel, TextView txtPercent, TextView txtUnit, DJRoundConstraintLayout vStatusBar, View view) {
        this.root = root;
        this.adContainer = adContainer;
        this.bubbleLayout = bubbleLayout;
        this.bubbleLeftLayout = bubbleLeftLayout;
        this.clLayout = clLayout;
        this.cvBg = cvBg;
        this.ivLeftBg = ivLeftBg;
        this.ivRewardBg = ivRewardBg;
        this.ivRewardNew = ivRewardNew;
        this.ivTips = ivTips;
        this.ivBadge = ivBadge;
        this.rewardRecyclerView = rewardRecyclerView;
        this.petGroup = petGroup;
        this.settingsCard = settingsCard;
        this.tvGoalValue = tvGoalValue;
        this.tvNext = tvNext;
        this.tvRange = tvRange;
        this.tvRangeMin = tvRangeMin;
        this.tvRewardTitle = tvRewardTitle;
        this.tvSetNext = tvSetNext;
        this.tvTitle = tvTitle;
        this.textStreakLabel = textStreakLabel;
        this.txtPercent = txtPercent;
        this.txtUnit = txtUnit;
        this.vStatusBar = vStatusBar;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
