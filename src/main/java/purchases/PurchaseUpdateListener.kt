package purchases

/** Told the purchases that the billing flow updated (Play Billing's listener). */
typealias PurchaseUpdateListener = com.android.billingclient.api.PurchasesUpdatedListener
