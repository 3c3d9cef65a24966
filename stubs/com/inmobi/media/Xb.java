// Stand-in for an internal class of the InMobi SDK (com.inmobi), kept under the obfuscated name the app uses;
// only what the app calls. The SDK is not here, so nothing is ever queued for it and these do nothing.
// Button handlers of a JavaScript dialog: each answers the page's pending dialog.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class Xb {
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    public static void b(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    public static void c(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }
}
