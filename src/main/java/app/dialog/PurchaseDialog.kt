/*
 * Bottom-sheet purchase dialog built in one of two forms, chosen by which constructor runs. A
 * PayloadHolder listener sets purchaseType 1 with a four-view layout; a PurchaseCallback sets
 * purchaseType 0 with a one-view layout. Each constructor inflates its layout, checks the views it
 * needs and wraps them in a CardBinding, throwing if one is absent. onCreate then branches on
 * purchaseType to install that binding and wire its clicks, so the constructors and onCreate must
 * agree on the type values.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.billing.ActionCallback
import app.binding2.CardBinding
import app.ripple.dialog.DialogButtonListener
import app.click.setClickAction
import app.iap2.IapManager as SkuDetailStore
import app.water.PayloadHolder
import app.purchase.PurchaseCallback
import bottomsheet.SheetDialog
import com.android.billing.data.SkuDetail

class PurchaseDialog : SheetDialog {
    val purchaseType: Int
    val sku: String
    /**
     * Typed as Any because it holds either a PayloadHolder or a PurchaseCallback; the
     * dialogListener getter hands it back unchanged.
     */
    val purchaseListener: Any
    val binding: ViewBinding

    constructor(activity: Activity, sku: String, purchaseListener: PayloadHolder) : super(activity) {
        this.purchaseType = 1
        this.sku = sku
        this.purchaseListener = purchaseListener
        val root = getLayoutInflater().inflate(2131558708, null, false)
        // missingId is advanced before each lookup, so when the chain stops it names the first
        // view not found, and the exception message ends with that view's resource name.
        var missingId = 2131361951
        var created: CardBinding? = null
        val idAdsContainer = root.findViewById<RelativeLayout>(2131361951)
        if (idAdsContainer != null) {
            missingId = 2131362129
            if (root.findViewById<AppCompatTextView>(2131362129) != null) {
                missingId = 2131363086
                if (root.findViewById<AppCompatTextView>(2131363086) != null) {
                    missingId = 2131363096
                    if (root.findViewById<AppCompatTextView>(2131363096) != null) {
                        created = CardBinding(6, idAdsContainer, (root as FrameLayout))
                    }
                }
            }
        }
        if (created == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException(strings.StringDecoder.decode("", "") + resourceName)
        }
        this.binding = created
    }

    constructor(activity: Activity, sku: String, purchaseListener: PurchaseCallback) : super(activity) {
        this.purchaseType = 0
        this.sku = sku
        this.purchaseListener = purchaseListener
        val root = getLayoutInflater().inflate(2131558524, null, false)
        val idContent = root.findViewById<TextView>(2131361973)
        if (idContent == null) {
            val resourceName = root.resources.getResourceName(2131361973)
            throw NullPointerException(strings.StringDecoder.decode("", "") + resourceName)
        }
        this.binding = CardBinding(0, idContent, (root as LinearLayout))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = this.binding
        if (purchaseType == 0) {
            val contentView = (binding as CardBinding)
            setContentView(contentView.root as LinearLayout)
            val btnUpgrade = contentView.content as TextView
            // The price comes from the stored sku details; a missing detail or an empty price
            // falls back to a decoded default before being formatted into the button text.
            val skuDetail: SkuDetail? =
                SkuDetailStore.getSkuDetail(strings.StringDecoder.decode("", ""))
            val price = skuDetail?.price
            val replacement = if (price == null || price.isEmpty()) strings.StringDecoder.decode("", "") else price
            val string = activity.getString(2131886433, replacement)
            btnUpgrade.text = string
            btnUpgrade.setClickAction(
                ActionCallback(this, 9)
            )
            return
        }
        // Type 1 uses the binding's RelativeLayout as contentView and its FrameLayout as the
        // dialog content, and touches outside the sheet do not cancel it.
        this.contentView = (binding as CardBinding).content as RelativeLayout
        setContentView(binding.root as FrameLayout)
        setCanceledOnTouchOutside(false)
        val subTextView = this.findViewById<TextView>(2131362129)
        // Views are looked up again on the dialog, and each step is skipped if its view is absent;
        // the sub text is a string resource formatted with the sku.
        if (subTextView != null) {
            val append = this.context.getString(2131886301, sku)
            subTextView.text = append
        }
        // Both buttons use DialogButtonListener and are told apart only by the index 0 or 1 passed
        // with the dialog.
        val vipPriceView = this.findViewById<View>(2131363096)
        if (vipPriceView != null) {
            vipPriceView.setOnClickListener(
                DialogButtonListener(this, 0)
            )
        }
        val vipDayView = this.findViewById<View>(2131363086)
        if (vipDayView != null) {
            vipDayView.setOnClickListener(
                DialogButtonListener(this, 1)
            )
        }
    }

    /** The listener told how the purchase started from this dialog ended (given to the constructor). */
    val dialogListener: Any
        get() = purchaseListener
}
