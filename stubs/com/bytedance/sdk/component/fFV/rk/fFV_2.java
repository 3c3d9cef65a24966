// Stand-in for an internal class of the Pangle SDK (com.bytedance.sdk), which is not served here; kept under the obfuscated name the app uses, with only what the app calls.
// An HTTP call. No call is ever made here.
package com.bytedance.sdk.component.fFV.rk;

public class fFV_2 {
}
