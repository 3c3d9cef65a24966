package purchases

/** The result code and message of a billing call (Play Billing's result). */
typealias PurchaseResult = com.android.billingclient.api.BillingResult
