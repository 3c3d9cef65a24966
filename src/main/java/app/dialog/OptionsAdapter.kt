/*
 * Serves two different lists from one adapter class, chosen by viewType at construction. For a
 * WeightDialog (viewType 0) it shows exactly two rows: row 0 is a mode picker and row 1 a weight
 * picker. Each is inflated from its layout, and its required views are checked before the binding
 * and holder are built. With the no-argument constructor (viewType 1), data starts null and must
 * be set to a list of strings before the adapter is queried, because getItemCount and binding cast
 * it to a List. A missing view throws NullPointerException ending with that view's resource name.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardBinding
import app.binding2.ChartProgressBinding
import app.picker.TitleViewHolder
import app.util.AppUtils
import app.views.ViewFinder
import brirora.waterreminder.watertrackerapp.drinkwater.R

class OptionsAdapter private constructor(i: Int, any: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var data: Any?
    @JvmField
    val viewType: Int

    constructor() : this( 1, null)

    constructor(dialog: WeightDialog) : this(0, dialog)

    init {
        this.viewType = i
        this.data = any
    }

    override fun getItemCount(): Int {
        when (this.viewType) {
            0 -> return 2
            else -> return (this.data as List<*>).size
        }
    }

    public override fun getItemViewType(i: Int): Int {
        when (this.viewType) {
            0 -> {
                when (i) {
                    // Position 1 gets row type 1, the weight picker. Position 0 keeps the default
                    // 0, which onCreateViewHolder sends to the mode picker.
                    1 -> return 1
                    else -> return super.getItemViewType(i)
                }
            }
            else -> return super.getItemViewType(i)
        }
    }

    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (this.viewType) {
            0 -> {
                (viewHolder as BaseViewHolder2).bind()
            }
            else -> {
                val holder = viewHolder as TitleViewHolder
                // Each entry must be a String; any other element throws ClassCastException.
                val title = (this.data as List<*>).get(i) as String
                holder.titleView.text = title
            }
        }
    }

    public override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val weightDialog: WeightDialog = this.data as WeightDialog
                // Id of the required view reported when inflation fails
                var missingId = 2131362594
                when (i) {
                    1 -> {
                        val view = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.sheet_weight_picker,
                            viewGroup,
                            false
                        )
                        // The first two pickers are checked in turn, and if one is missing,
                        // pickerId names it and is copied into missingId. For example, if the
                        // first is found but the second is not, pickerId is already 2131362260
                        // when it is copied.
                        var pickerId = 2131362115
                        val view1 = ViewFinder.findChild(2131362115, view) as NumberPickerView?
                        if (view1 != null) {
                            pickerId = 2131362260
                            val view2 = ViewFinder.findChild(2131362260, view) as NumberPickerView?
                            if (view2 != null) {
                                // If this LinearLayout is missing, missingId still holds its id
                                // from the start. If it is found but the third picker is not,
                                // missingId has already moved to that picker's id.
                                if (ViewFinder.findChild(2131362594, view) as LinearLayout? != null) {
                                    missingId = 2131363150
                                    val view3 = ViewFinder.findChild(2131363150, view) as NumberPickerView?
                                    if (view3 != null) {
                                        // The LinearLayout is only checked for presence and is not
                                        // passed to the binding.
                                        val layout = view as ConstraintLayout
                                        val binding = ChartProgressBinding(layout, view1, view2, view3, 3)
                                        return WeightPicker(weightDialog, binding)
                                    }
                                }
                            } else {
                                missingId = pickerId
                            }
                        } else {
                            missingId = pickerId
                        }
                        // Reached only when a required view is missing.
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
                    }
                    else -> {
                        val view = LayoutInflater.from(viewGroup.getContext()).inflate(
                            R.layout.sheet_mode_picker,
                            viewGroup,
                            false
                        )
                        val view1 = ViewFinder.findChild(2131362587, view) as NumberPickerView?
                        if (view1 != null) {
                            // As in the weight picker, a missing LinearLayout falls through with
                            // missingId still holding that layout's id.
                            if (ViewFinder.findChild(2131362594, view) as LinearLayout? != null) {
                                val layout = view as ConstraintLayout
                                val binding2 = CardBinding(2, view1, layout)
                                return PickerViewHolder(weightDialog, binding2)
                            }
                        } else {
                            missingId = 2131362587
                        }
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
                    }
                }
            }
            else -> {
                // Mode 1 has a single row type, so the view type argument is ignored.
                return TitleViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_picker_title,
                        viewGroup,
                        false
                    )
                )
            }
        }
    }
}
