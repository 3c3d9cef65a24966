package billing

/** The app's billing manager, under the name the purchase listener uses. */
typealias BillingManager = app.billing2.BillingLogger
