/*
 * Binds the mode picker row of a WeightDialog. It sets regular and bold typefaces from one font
 * resource and shows three string resources as the picker values 0 to 2. It then selects the
 * dialog's current mode and reports changes through a PickerValueListener bound to that dialog.
 */
package app.dialog

import android.graphics.Typeface
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.CardBinding
import app.font.FontResolver
import app.water.WaterHelper

class PickerViewHolder(weightDialog: WeightDialog, binding2: CardBinding) : BaseViewHolder2(binding2.root as ConstraintLayout) {
    @JvmField
    val binding: CardBinding
    @JvmField
    val parent: WeightDialog

    override fun bind() {
        val c1 = binding.content as NumberPickerView
        val ss = arrayOfNulls<String>(3)
        // Style 0 is applied to unselected entries and style 1 to the selected one, both from the
        // same font.
        c1.setContentNormalTextTypeface(Typeface.create(FontResolver.resolve(this.parent.getContext(), 2131296263), 0))
        val create = Typeface.create(FontResolver.resolve(this.parent.getContext(), 2131296263), 1)
        val c2 = binding.content as NumberPickerView
        c2.setContentSelectedTextTypeface(create)
        val helper = WaterHelper
        val context = this.parent.getContext()
        ss[0] = context.getString(2131886502)
        ss[1] = context.getString(2131886363)
        ss[2] = context.getString(2131886784)
        // The three labels match the range 0 to 2 set below, so the dialog's mode should be one of
        // those values for setValue to land on a label.
        c2.setDisplayedValues(ss)
        c2.setMinValue(0)
        c2.setMaxValue(2)
        c2.setValue(this.parent.mode)
        c2.setOnValueChangedListener(PickerValueListener(this.parent))
    }

    init {
        this.parent = weightDialog
        this.binding = binding2
    }
}
