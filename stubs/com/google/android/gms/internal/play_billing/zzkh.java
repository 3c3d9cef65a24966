// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing), kept under the shrunk name the app uses; only what the app calls.
// A billing event as the client logs it.
package com.google.android.gms.internal.play_billing;

public class zzkh {
}
