/*
 * Provides one bottom sheet class with two layouts. The constructor that runs decides which, and
 * mode records it: the one-argument form builds a progress sheet (mode 1), and the three-argument
 * form builds a horizontal list of recent drinks (mode 0). Each constructor inflates its layout
 * and looks up every required child; if one is absent, it throws a NullPointerException carrying
 * the resource name. The found views are then wrapped in a binding. The onCreate, setContentView
 * and show overrides branch on mode: mode 0 sets its content in the constructor and raises the
 * peek height, while mode 1 sets content in onCreate, fills its texts and logs a screen view on
 * show.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as BindingHolder
import app.binding2.ChartProgressBinding
import app.binding2.EmptyBinding
import app.binding2.SettingsBinding
import app.billing.ActionCallback
import app.callbacks2.ClickHandler
import app.ads.AdsInitializer
import app.core.EventTracker
import app.ui3.RecentDrinksQuickAdapter
import app.util.AppUtils
import app.views.ViewFinder as BindingUtils
import app.water.RecentDrinks
import app.wave.SpacingItemDecoration
import bottomsheet.SheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks

class DrinkSheetDialog : SheetDialog {
    // 0: recent drinks list, 1: progress sheet
    val mode: Int
    /**
     * Holds ChartProgressBinding in mode 1 and EmptyBinding in mode 0. The overrides cast it
     * according to mode, so mode and binding type must stay paired.
     */
    val binding: BindingHolder

    constructor(activity: Activity) : super(activity) {
        this.mode = 1
        val view = layoutInflater.inflate(2131558537, null, false)
        val progressRoot = BindingUtils.findChildViewById(2131362898, view)
            ?: throw missingView(view, 2131362898)
        val progressView = SettingsBinding.bind(progressRoot)
        val chartRoot = BindingUtils.findChildViewById(2131362899, view)
            ?: throw missingView(view, 2131362899)
        val chart = SettingsBinding.bind(chartRoot)
        val titleView = BindingUtils.findChildViewById(2131362949, view) as AppCompatTextView?
            ?: throw missingView(view, 2131362949)
        // Views checked only for presence are not kept in the binding, but a layout that lacks
        // them still fails at construction.
        if (BindingUtils.findChildViewById(2131363166, view) as LinearLayout? == null) {
            throw missingView(view, 2131363166)
        }
        // Unlike mode 0, this constructor does not set the content view; onCreate installs this
        // root later.
        this.binding = ChartProgressBinding(view as ConstraintLayout, progressView, chart, titleView, 2)
    }

    constructor(activity: Activity, adapter: RecentDrinksQuickAdapter, drinks: Drinks) : super(activity) {
        // Assigned before setContentView below, because the override branches on mode and needs
        // binding to reach the sheet parent.
        this.mode = 0
        val view = layoutInflater.inflate(2131558505, null, false)
        val btnAdd = BindingUtils.findChildViewById(2131361995, view) as TextView?
            ?: throw missingView(view, 2131361995)
        if (BindingUtils.findChildViewById(2131362081, view) as ConstraintLayout? == null) {
            throw missingView(view, 2131362081)
        }
        val listRecent = BindingUtils.findChildViewById(2131362233, view) as RecyclerView?
            ?: throw missingView(view, 2131362233)
        val emptyImage = BindingUtils.findChildViewById(2131362274, view) as ImageView?
            ?: throw missingView(view, 2131362274)
        if (BindingUtils.findChildViewById(2131362397, view) as Guideline? == null) {
            throw missingView(view, 2131362397)
        }
        val emptyText = BindingUtils.findChildViewById(2131362929, view) as TextView?
            ?: throw missingView(view, 2131362929)
        if (BindingUtils.findChildViewById(2131363108, view) as TextView? == null) {
            throw missingView(view, 2131363108)
        }
        val layout = view as ConstraintLayout
        this.binding = EmptyBinding(layout, btnAdd, listRecent, emptyImage, emptyText)
        setContentView(layout)

        val list = RecentDrinks.loadRecent()
        // Orientation 0 is horizontal, and false keeps the item order unreversed.
        listRecent.layoutManager = LinearLayoutManager(context, 0, false)
        listRecent.addItemDecoration(SpacingItemDecoration(activity, 5, 10))
        // The adapter receives the list before it is attached, so the first layout pass already
        // has the data.
        adapter.setList(list)
        listRecent.adapter = adapter
        // An empty history shows the image and text in place of the list, otherwise the list
        // alone, so exactly one of the two states is visible.
        if (list.isEmpty()) {
            listRecent.visibility = View.GONE
            emptyImage.visibility = View.VISIBLE
            emptyText.visibility = View.VISIBLE
        } else {
            emptyImage.visibility = View.GONE
            emptyText.visibility = View.GONE
            listRecent.visibility = View.VISIBLE
        }
        btnAdd.setOnClickListener(ClickHandler(this, 8))
    }

    /**
     * Builds the exception without throwing it; callers throw it so the message ends with the
     * resource name of the missing id.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            1 -> {
                // super.onCreate runs first, then the stored root is installed. Mode 0 skips this
                // step because its constructor already set the content.
                super.onCreate(savedInstanceState)
                val chartBinding = binding as ChartProgressBinding
                val root = chartBinding.root as ConstraintLayout
                setContentView(root)
                // The title view is handed to AdsInitializer together with an ActionCallback
                // carrying this dialog and code 11.
                AdsInitializer.bind(
                    chartBinding.titleView as AppCompatTextView,
                    ActionCallback(this, 11)
                )
                ((chartBinding.progressView as SettingsBinding).control as AppCompatTextView).setText(
                    AppUtils.decodeString("", "")
                )
                ((chartBinding.chart as SettingsBinding).control as AppCompatTextView).setText(
                    AppUtils.decodeString("", "")
                )
            }
            else -> super.onCreate(savedInstanceState)
        }
    }

    override fun setContentView(view: View) {
        when (mode) {
            0 -> {
                // The root only gains a parent once super.setContentView attaches it to the sheet
                // container, so the behavior lookup must come afterwards.
                super.setContentView(view)
                val parent = (binding as EmptyBinding).root.parent
                val behavior = BottomSheetBehavior.from(parent as View)
                if (behavior != null) {
                    // A peek height far larger than any sheet keeps the collapsed state from
                    // showing only part of the list.
                    behavior.setPeekHeight(Int.MAX_VALUE)
                }
            }
            else -> super.setContentView(view)
        }
    }

    public override fun show() {
        when (mode) {
            1 -> {
                // The screen event is logged only in mode 1, and only after super.show returns.
                super.show()
                EventTracker.trackScreen(
                    activity,
                    AppUtils.decodeString("", "")
                )
            }
            else -> super.show()
        }
    }
}
