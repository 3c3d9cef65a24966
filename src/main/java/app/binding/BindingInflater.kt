/*
 * Turns an activity or fragment into a view-binding object by looking up each required child view
 * in its root view by resource id. The id chosen at construction picks the layout inside invoke.
 * Ids 0 through 5 treat the argument as a ComponentActivity and search the view returned by
 * AppUtils.findRootView; any other value treats it as a Fragment and searches requireView. Each
 * branch looks up its children one by one through ViewLookup.findChildViewById and casts each one
 * to the expected widget class. The first lookup that returns null throws the NullPointerException
 * built by missingView, and the binding is built only after every lookup has passed.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import android.widget.TimePicker

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

import app.binding2.DebugAddDrinkBinding
import app.binding2.DebugActivityBinding
import app.binding2.DebugFullReminderBinding
import app.binding2.HomeBinding
import app.binding2.ListBinding
import app.binding2.RecordBinding
import app.binding2.WaveFragmentBinding
import app.util.AppUtils
import app.views.ViewLookup

import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.view.calendar.CalendarView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.LottieWaveProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RingProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.StatusBarView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundConstraintLayout
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView

/**
 * Binds the root view of an activity or fragment to the binding selected by [id].
 */
class BindingInflater(arity: Int, @JvmField val id: Int) : Lambda<Any>(arity), (Any) -> Any {

    /**
     * Builds the exception for a required child that was not found, but does not throw it; each
     * caller throws the result itself through the elvis operator, so the throw happens at the
     * lookup that failed.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName returns the package-qualified name of the id, of the form
        // package:id/entry, so the message says which child is missing. It throws
        // Resources.NotFoundException if these resources do not know the id.
        val resourceName = view.resources.getResourceName(id)
        // The message is the AppUtils.join result followed by the resource name. For example, a
        // layout that lacks tvGoal yields a message ending in the qualified name of R.id.tvGoal.
        return NullPointerException(AppUtils.join("", "") + resourceName)
    }

    /**
     * Dispatches on id, which is fixed at construction. An inflater built with 4 always returns a
     * ListBinding, and one built with 6 or -1 falls to the fragment branch. p must match the
     * branch: a Fragment passed while id is 0 fails the ComponentActivity cast with
     * ClassCastException before any lookup runs. The result is typed Any; its concrete class
     * depends only on id.
     */
    override fun invoke(p: Any): Any = when (id) {
        // Home layout. Inside with, this is the root view, so every lookup and every missingView
        // call is scoped to it. The branch makes 16 lookups, and six of them reach HomeBinding:
        // ivMenu, progressRing, tvPercent, tvReminderName, tvReminderNext and view.
        0 -> with(AppUtils.findRootView(p as ComponentActivity)) {
            // A cast to a nullable type lets a missing view reach the elvis throw as null. A view
            // that exists under the id but has another class fails the cast with
            // ClassCastException instead of the NullPointerException.
            val ivMenu = ViewLookup.findChildViewById(R.id.ivMenu, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivMenu)
            // The result is not stored, but the lookup still makes inflation fail if ivSettings is
            // absent or is not an AppCompatImageView. The same holds for every unassigned lookup
            // in this file.
            ViewLookup.findChildViewById(R.id.ivSettings, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivSettings)
            // ivStreak accepts any ImageView, which is wider than the AppCompatImageView checks
            // around it.
            ViewLookup.findChildViewById(R.id.ivStreak, this) as ImageView?
                ?: throw missingView(this, R.id.ivStreak)
            ViewLookup.findChildViewById(R.id.ivTarget, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivTarget)
            // Lookups run in source order and stop at the first failure. If both progressRing and
            // tvGoal are missing, only progressRing is reported.
            val progressRing = ViewLookup.findChildViewById(R.id.progressRing, this) as RingProgressView?
                ?: throw missingView(this, R.id.progressRing)
            ViewLookup.findChildViewById(R.id.rootFlow, this) as LinearLayout?
                ?: throw missingView(this, R.id.rootFlow)
            ViewLookup.findChildViewById(R.id.streakCount, this) as DJRoundTextView?
                ?: throw missingView(this, R.id.streakCount)
            ViewLookup.findChildViewById(R.id.textStreakLabel, this) as TextView?
                ?: throw missingView(this, R.id.textStreakLabel)
            ViewLookup.findChildViewById(R.id.tvCurrent, this) as TextView?
                ?: throw missingView(this, R.id.tvCurrent)
            ViewLookup.findChildViewById(R.id.tvGoal, this) as TextView?
                ?: throw missingView(this, R.id.tvGoal)
            val tvPercent = ViewLookup.findChildViewById(R.id.tvPercent, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.tvPercent)
            val tvReminderName = ViewLookup.findChildViewById(R.id.tvReminderName, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.tvReminderName)
            val tvReminderNext = ViewLookup.findChildViewById(R.id.tvReminderNext, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.tvReminderNext)
            ViewLookup.findChildViewById(R.id.waterLogContainer, this) as DJRoundConstraintLayout?
                ?: throw missingView(this, R.id.waterLogContainer)
            ViewLookup.findChildViewById(R.id.waterLogEntries, this) as LinearLayout?
                ?: throw missingView(this, R.id.waterLogEntries)
            // No cast here, so any View class is accepted under R.id.view; only its absence is an
            // error.
            val view = ViewLookup.findChildViewById(R.id.view, this)
                ?: throw missingView(this, R.id.view)
            // The root is cast to ConstraintLayout only after every child check has passed. A
            // layout that lacks a child therefore reports the NullPointerException even if its
            // root class is also wrong. Arguments are positional, so their order must match the
            // HomeBinding constructor.
            HomeBinding(
                this as ConstraintLayout,
                ivMenu,
                progressRing,
                tvPercent,
                tvReminderName,
                tvReminderNext,
                view,
            )
        }
        // Debug layout with a LinearLayout root. It makes 31 row lookups and 10 switch lookups.
        1 -> with(AppUtils.findRootView(p as ComponentActivity)) {
            // Each view that is found is kept as a local and handed over only after all lookups
            // pass, so no binding is ever built from a partial set of views.
            val rowCalorie = ViewLookup.findChildViewById(R.id.rowCalorie, this) as LinearLayout?
                ?: throw missingView(this, R.id.rowCalorie)
            val row0200 = ViewLookup.findChildViewById(R.id.row0200, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0200)
            val row0230 = ViewLookup.findChildViewById(R.id.row0230, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0230)
            val row0300 = ViewLookup.findChildViewById(R.id.row0300, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0300)
            val row0301 = ViewLookup.findChildViewById(R.id.row0301, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0301)
            val row0302 = ViewLookup.findChildViewById(R.id.row0302, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0302)
            val row0400 = ViewLookup.findChildViewById(R.id.row0400, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0400)
            val row0401 = ViewLookup.findChildViewById(R.id.row0401, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0401)
            val row0402 = ViewLookup.findChildViewById(R.id.row0402, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0402)
            val row0500 = ViewLookup.findChildViewById(R.id.row0500, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0500)
            val row0501 = ViewLookup.findChildViewById(R.id.row0501, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0501)
            val row0502 = ViewLookup.findChildViewById(R.id.row0502, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0502)
            val row0505 = ViewLookup.findChildViewById(R.id.row0505, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0505)
            val row0506 = ViewLookup.findChildViewById(R.id.row0506, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0506)
            val row0600 = ViewLookup.findChildViewById(R.id.row0600, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0600)
            val row0601 = ViewLookup.findChildViewById(R.id.row0601, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0601)
            val row0602 = ViewLookup.findChildViewById(R.id.row0602, this) as LinearLayout?
                ?: throw missingView(this, R.id.row0602)
            val row1 = ViewLookup.findChildViewById(R.id.row1, this) as LinearLayout?
                ?: throw missingView(this, R.id.row1)
            val row1s = ViewLookup.findChildViewById(R.id.row1s, this) as LinearLayout?
                ?: throw missingView(this, R.id.row1s)
            val row2 = ViewLookup.findChildViewById(R.id.row2, this) as LinearLayout?
                ?: throw missingView(this, R.id.row2)
            val row3 = ViewLookup.findChildViewById(R.id.row3, this) as LinearLayout?
                ?: throw missingView(this, R.id.row3)
            val row3s = ViewLookup.findChildViewById(R.id.row3s, this) as LinearLayout?
                ?: throw missingView(this, R.id.row3s)
            val row4 = ViewLookup.findChildViewById(R.id.row4, this) as LinearLayout?
                ?: throw missingView(this, R.id.row4)
            // row5 is checked for presence and type but not kept, so the binding receives row4
            // followed directly by row5s.
            ViewLookup.findChildViewById(R.id.row5, this) as LinearLayout?
                ?: throw missingView(this, R.id.row5)
            val row5s = ViewLookup.findChildViewById(R.id.row5s, this) as LinearLayout?
                ?: throw missingView(this, R.id.row5s)
            // rowFcm sits between row5s and row6 here and keeps that position in the constructor
            // call.
            val rowFcm = ViewLookup.findChildViewById(R.id.rowFcm, this) as LinearLayout?
                ?: throw missingView(this, R.id.rowFcm)
            val row6 = ViewLookup.findChildViewById(R.id.row6, this) as LinearLayout?
                ?: throw missingView(this, R.id.row6)
            val row7 = ViewLookup.findChildViewById(R.id.row7, this) as LinearLayout?
                ?: throw missingView(this, R.id.row7)
            val row8 = ViewLookup.findChildViewById(R.id.row8, this) as LinearLayout?
                ?: throw missingView(this, R.id.row8)
            val row9 = ViewLookup.findChildViewById(R.id.row9, this) as LinearLayout?
                ?: throw missingView(this, R.id.row9)
            val row10 = ViewLookup.findChildViewById(R.id.row10, this) as LinearLayout?
                ?: throw missingView(this, R.id.row10)
            // The switch lookups require SwitchCompat or a subclass; a framework
            // android.widget.Switch under one of these ids would fail the cast.
            val switch0200 = ViewLookup.findChildViewById(R.id.switch0200, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0200)
            val switch0230 = ViewLookup.findChildViewById(R.id.switch0230, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0230)
            val switch0300 = ViewLookup.findChildViewById(R.id.switch0300, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0300)
            val switch0301 = ViewLookup.findChildViewById(R.id.switch0301, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0301)
            val switch0302 = ViewLookup.findChildViewById(R.id.switch0302, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0302)
            val switch0400 = ViewLookup.findChildViewById(R.id.switch0400, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0400)
            val switch0401 = ViewLookup.findChildViewById(R.id.switch0401, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0401)
            val switch0402 = ViewLookup.findChildViewById(R.id.switch0402, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0402)
            val switch0500 = ViewLookup.findChildViewById(R.id.switch0500, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0500)
            val switch0501 = ViewLookup.findChildViewById(R.id.switch0501, this) as SwitchCompat?
                ?: throw missingView(this, R.id.switch0501)
            // The argument order is root, rowCalorie, the numbered rows, the remaining rows, and
            // then the ten switches. Swapping two LinearLayout arguments would still compile, so
            // only the constructor's parameter order keeps each view matched to its field.
            DebugActivityBinding(
                this as LinearLayout,
                rowCalorie,
                row0200,
                row0230,
                row0300,
                row0301,
                row0302,
                row0400,
                row0401,
                row0402,
                row0500,
                row0501,
                row0502,
                row0505,
                row0506,
                row0600,
                row0601,
                row0602,
                row1,
                row1s,
                row2,
                row3,
                row3s,
                row4,
                row5s,
                rowFcm,
                row6,
                row7,
                row8,
                row9,
                row10,
                switch0200,
                switch0230,
                switch0300,
                switch0301,
                switch0302,
                switch0400,
                switch0401,
                switch0402,
                switch0500,
                switch0501,
            )
        }
        // Add-drink debug form with a ScrollView root. All eight children are kept and passed in
        // lookup order.
        2 -> with(AppUtils.findRootView(p as ComponentActivity)) {
            val btn250 = ViewLookup.findChildViewById(R.id.btn250, this) as Button?
                ?: throw missingView(this, R.id.btn250)
            val btn500 = ViewLookup.findChildViewById(R.id.btn500, this) as Button?
                ?: throw missingView(this, R.id.btn500)
            val checkboxRemind = ViewLookup.findChildViewById(R.id.checkboxRemind, this) as CheckBox?
                ?: throw missingView(this, R.id.checkboxRemind)
            // DatePicker and TimePicker are framework widgets; the cast accepts them or any
            // subclass.
            val datePicker = ViewLookup.findChildViewById(R.id.datePicker, this) as DatePicker?
                ?: throw missingView(this, R.id.datePicker)
            val etAmount = ViewLookup.findChildViewById(R.id.etAmount, this) as EditText?
                ?: throw missingView(this, R.id.etAmount)
            val etNote = ViewLookup.findChildViewById(R.id.etNote, this) as EditText?
                ?: throw missingView(this, R.id.etNote)
            val timePicker = ViewLookup.findChildViewById(R.id.timePicker, this) as TimePicker?
                ?: throw missingView(this, R.id.timePicker)
            // tvSchedule is cast to Button, so the layout must declare a Button, or a subclass of
            // it, under that id.
            val tvSchedule = ViewLookup.findChildViewById(R.id.tvSchedule, this) as Button?
                ?: throw missingView(this, R.id.tvSchedule)
            DebugAddDrinkBinding(
                this as ScrollView,
                btn250,
                btn500,
                checkboxRemind,
                datePicker,
                etAmount,
                etNote,
                timePicker,
                tvSchedule,
            )
        }
        // Full-reminder debug screen with a ConstraintLayout root. It makes nine Button lookups.
        3 -> with(AppUtils.findRootView(p as ComponentActivity)) {
            val btn15M = ViewLookup.findChildViewById(R.id.btn15M, this) as Button?
                ?: throw missingView(this, R.id.btn15M)
            val btn30M = ViewLookup.findChildViewById(R.id.btn30M, this) as Button?
                ?: throw missingView(this, R.id.btn30M)
            val btn5M = ViewLookup.findChildViewById(R.id.btn5M, this) as Button?
                ?: throw missingView(this, R.id.btn5M)
            val btn60M = ViewLookup.findChildViewById(R.id.btn60M, this) as Button?
                ?: throw missingView(this, R.id.btn60M)
            // The buttons are kept and passed in lookup order, not in duration order: btn15M,
            // btn30M, btn5M, btn60M, then btn8H.
            val btn8H = ViewLookup.findChildViewById(R.id.btn8H, this) as Button?
                ?: throw missingView(this, R.id.btn8H)
            val btnHide = ViewLookup.findChildViewById(R.id.btnHide, this) as Button?
                ?: throw missingView(this, R.id.btnHide)
            val btnShow = ViewLookup.findChildViewById(R.id.btnShow, this) as Button?
                ?: throw missingView(this, R.id.btnShow)
            val btnStart = ViewLookup.findChildViewById(R.id.btnStart, this) as Button?
                ?: throw missingView(this, R.id.btnStart)
            val btnStop = ViewLookup.findChildViewById(R.id.btnStop, this) as Button?
                ?: throw missingView(this, R.id.btnStop)
            DebugFullReminderBinding(
                this as ConstraintLayout,
                btn15M,
                btn30M,
                btn5M,
                btn60M,
                btn8H,
                btnHide,
                btnShow,
                btnStart,
                btnStop,
            )
        }
        // The smallest branch: one RecyclerView under a ConstraintLayout root.
        4 -> with(AppUtils.findRootView(p as ComponentActivity)) {
            val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, this) as RecyclerView?
                ?: throw missingView(this, R.id.recyclerView)
            // The root is cast after the RecyclerView check, so a missing recyclerView is reported
            // before any problem with the root class.
            ListBinding(
                this as ConstraintLayout,
                recyclerView,
            )
        }
        // Record screen with a LinearLayout root. It makes 16 lookups and keeps nine of them for
        // RecordBinding.
        5 -> with(AppUtils.findRootView(p as ComponentActivity)) {
            val bgTopHile = ViewLookup.findChildViewById(R.id.bgTopHile, this) as FrameLayout?
                ?: throw missingView(this, R.id.bgTopHile)
            val calendarView = ViewLookup.findChildViewById(R.id.calendarView, this) as CalendarView?
                ?: throw missingView(this, R.id.calendarView)
            // ivImperial and ivMetric are cast to AppCompatTextView, so the layout must declare
            // text views under these ids, not image views.
            val ivImperial = ViewLookup.findChildViewById(R.id.ivImperial, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.ivImperial)
            ViewLookup.findChildViewById(R.id.ivImperialBlur, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.ivImperialBlur)
            val ivMetric = ViewLookup.findChildViewById(R.id.ivMetric, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.ivMetric)
            // ivSwitchUnit must be a ConstraintLayout; it is checked but not kept.
            ViewLookup.findChildViewById(R.id.ivSwitchUnit, this) as ConstraintLayout?
                ?: throw missingView(this, R.id.ivSwitchUnit)
            val layoutBack = ViewLookup.findChildViewById(R.id.layoutBack, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.layoutBack)
            // R.id.ivMenu is also required by branch 0. Each lookup searches only its own root, so
            // the same id in two layouts does not conflict here.
            val ivMenu = ViewLookup.findChildViewById(R.id.ivMenu, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivMenu)
            ViewLookup.findChildViewById(R.id.logHistoryContainer, this) as DJRoundConstraintLayout?
                ?: throw missingView(this, R.id.logHistoryContainer)
            ViewLookup.findChildViewById(R.id.logHistoryText, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.logHistoryText)
            val logTitle = ViewLookup.findChildViewById(R.id.logTitle, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.logTitle)
            // StatusBarView, rootFlow and the two log-history views are only checked, so their
            // absence still stops inflation.
            ViewLookup.findChildViewById(R.id.statusBarView, this) as StatusBarView?
                ?: throw missingView(this, R.id.statusBarView)
            ViewLookup.findChildViewById(R.id.rootFlow, this) as LinearLayout?
                ?: throw missingView(this, R.id.rootFlow)
            ViewLookup.findChildViewById(R.id.statsContainer, this) as DJRoundConstraintLayout?
                ?: throw missingView(this, R.id.statsContainer)
            val statsTitle = ViewLookup.findChildViewById(R.id.statsTitle, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.statsTitle)
            val statsWaterAmount = ViewLookup.findChildViewById(R.id.statsWaterAmount, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.statsWaterAmount)
            // The kept views are passed in the order they were looked up.
            RecordBinding(
                this as LinearLayout,
                bgTopHile,
                calendarView,
                ivImperial,
                ivMetric,
                layoutBack,
                ivMenu,
                logTitle,
                statsTitle,
                statsWaterAmount,
            )
        }
        else -> with((p as Fragment).requireView()) {
            // Reached for any id outside 0 to 5. p must be a Fragment, and requireView throws
            // IllegalStateException when the fragment has no view, for example before onCreateView
            // returns or after its view is destroyed.
            val adContainer = ViewLookup.findChildViewById(R.id.adContainer, this) as ConstraintLayout?
                ?: throw missingView(this, R.id.adContainer)
            val bubbleLayout = ViewLookup.findChildViewById(R.id.bubbleLayout, this) as ConstraintLayout?
                ?: throw missingView(this, R.id.bubbleLayout)
            val bubbleLeftLayout = ViewLookup.findChildViewById(R.id.bubbleLeftLayout, this) as ConstraintLayout?
                ?: throw missingView(this, R.id.bubbleLeftLayout)
            // Unlike the other branches, the root is cast partway through. A root that is not a
            // ConstraintLayout fails with ClassCastException after adContainer, bubbleLayout and
            // bubbleLeftLayout are found but before cv_bg is checked. clLayout is the same object
            // as this.
            val clLayout = this as ConstraintLayout
            // The id is R.id.cv_bg, and the view must be a LottieWaveProgressView.
            val cvBg = ViewLookup.findChildViewById(R.id.cv_bg, this) as LottieWaveProgressView?
                ?: throw missingView(this, R.id.cv_bg)
            ViewLookup.findChildViewById(R.id.ivAchievement, this) as ImageView?
                ?: throw missingView(this, R.id.ivAchievement)
            ViewLookup.findChildViewById(R.id.ivAddGlass, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivAddGlass)
            val ivLeftBg = ViewLookup.findChildViewById(R.id.ivLeftBg, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivLeftBg)
            ViewLookup.findChildViewById(R.id.ivLeftIcon, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivLeftIcon)
            val ivRewardBg = ViewLookup.findChildViewById(R.id.ivRewardBg, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivRewardBg)
            val ivRewardNew = ViewLookup.findChildViewById(R.id.ivRewardNew, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivRewardNew)
            val ivTips = ViewLookup.findChildViewById(R.id.ivTips, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivTips)
            val ivBadge = ViewLookup.findChildViewById(R.id.ivBadge, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.ivBadge)
            val rewardRecyclerView = ViewLookup.findChildViewById(R.id.rewardRecyclerView, this) as RecyclerView?
                ?: throw missingView(this, R.id.rewardRecyclerView)
            // Group is a ConstraintLayout helper view; it must be present under petGroup like any
            // other child.
            val petGroup = ViewLookup.findChildViewById(R.id.petGroup, this) as Group?
                ?: throw missingView(this, R.id.petGroup)
            // The four reward Space views are checked but none of them is kept.
            ViewLookup.findChildViewById(R.id.rewardIconContainer, this) as Space?
                ?: throw missingView(this, R.id.rewardIconContainer)
            ViewLookup.findChildViewById(R.id.rewardMain, this) as Space?
                ?: throw missingView(this, R.id.rewardMain)
            ViewLookup.findChildViewById(R.id.rewardTopSpace, this) as Space?
                ?: throw missingView(this, R.id.rewardTopSpace)
            ViewLookup.findChildViewById(R.id.rewardTopLayout, this) as Space?
                ?: throw missingView(this, R.id.rewardTopLayout)
            val settingsCard = ViewLookup.findChildViewById(R.id.settingsCard, this) as AppCompatImageView?
                ?: throw missingView(this, R.id.settingsCard)
            // tvCur, tvRangeMax and tvTitle2 are likewise checked only.
            ViewLookup.findChildViewById(R.id.tvCur, this) as TextView?
                ?: throw missingView(this, R.id.tvCur)
            val tvGoalValue = ViewLookup.findChildViewById(R.id.tvGoalValue, this) as TextView?
                ?: throw missingView(this, R.id.tvGoalValue)
            val tvNext = ViewLookup.findChildViewById(R.id.tvNext, this) as TextView?
                ?: throw missingView(this, R.id.tvNext)
            val tvRange = ViewLookup.findChildViewById(R.id.tvRange, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.tvRange)
            ViewLookup.findChildViewById(R.id.tvRangeMax, this) as TextView?
                ?: throw missingView(this, R.id.tvRangeMax)
            val tvRangeMin = ViewLookup.findChildViewById(R.id.tvRangeMin, this) as TextView?
                ?: throw missingView(this, R.id.tvRangeMin)
            val tvRewardTitle = ViewLookup.findChildViewById(R.id.tvRewardTitle, this) as TextView?
                ?: throw missingView(this, R.id.tvRewardTitle)
            val tvSetNext = ViewLookup.findChildViewById(R.id.tvSetNext, this) as TextView?
                ?: throw missingView(this, R.id.tvSetNext)
            val tvTitle = ViewLookup.findChildViewById(R.id.tvTitle, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.tvTitle)
            ViewLookup.findChildViewById(R.id.tvTitle2, this) as TextView?
                ?: throw missingView(this, R.id.tvTitle2)
            // Here textStreakLabel must be an AppCompatTextView, while branch 0 accepts any
            // TextView under the same id.
            val textStreakLabel = ViewLookup.findChildViewById(R.id.textStreakLabel, this) as AppCompatTextView?
                ?: throw missingView(this, R.id.textStreakLabel)
            val txtPercent = ViewLookup.findChildViewById(R.id.txtPercent, this) as TextView?
                ?: throw missingView(this, R.id.txtPercent)
            val txtUnit = ViewLookup.findChildViewById(R.id.txtUnit, this) as TextView?
                ?: throw missingView(this, R.id.txtUnit)
            val vStatusBar = ViewLookup.findChildViewById(R.id.vStatusBar, this) as DJRoundConstraintLayout?
                ?: throw missingView(this, R.id.vStatusBar)
            // R.id.view is left uncast, as in branch 0, so any View passes.
            val view = ViewLookup.findChildViewById(R.id.view, this)
                ?: throw missingView(this, R.id.view)
            // clLayout is passed twice, first as the root and again as the fifth argument, and
            // both refer to the same ConstraintLayout. The second one sits where the root cast
            // happens in the lookup sequence. The other 24 arguments follow lookup order and leave
            // out the ten views that are only checked.
            WaveFragmentBinding(
                clLayout,
                adContainer,
                bubbleLayout,
                bubbleLeftLayout,
                clLayout,
                cvBg,
                ivLeftBg,
                ivRewardBg,
                ivRewardNew,
                ivTips,
                ivBadge,
                rewardRecyclerView,
                petGroup,
                settingsCard,
                tvGoalValue,
                tvNext,
                tvRange,
                tvRangeMin,
                tvRewardTitle,
                tvSetNext,
                tvTitle,
                textStreakLabel,
                txtPercent,
                txtUnit,
                vStatusBar,
                view,
            )
        }
    }
}
