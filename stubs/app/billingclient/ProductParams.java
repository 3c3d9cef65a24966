// Stand-in for Google Play Billing (com.android.billingclient:billing): the product part of a
// purchase flow (BillingFlowParams.ProductDetailsParams), under the name the app's billing code
// gives it; BillingFlowParams.ProductDetailsParams is this class. In this build no purchase is ever made.
package app.billingclient;

import com.android.billingclient.api.ProductDetails;

public class ProductParams {
    /** The product to buy. */
    public final ProductDetails product;
    /** The offer of the product to buy (subscriptions), or null. */
    public final String offerToken;

    public ProductParams(ProductDetails product, String offerToken) {
        if (product == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        this.product = product;
        this.offerToken = offerToken;
    }
}
