// Stand-in for the InMobi SDK (com.inmobi), which is not served here in the version the app uses.
// The activity that shows a full-screen InMobi ad. No ad is ever loaded here, so it closes at once.
// a..d(activity, view, event) are the touch handlers of its views under the names the app calls.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public static boolean a(InMobiAdActivity activity, View v, MotionEvent event) {
        return false;
    }

    public static boolean b(InMobiAdActivity activity, View v, MotionEvent event) {
        return false;
    }

    public static boolean c(InMobiAdActivity activity, View v, MotionEvent event) {
        return false;
    }

    public static boolean d(InMobiAdActivity activity, View v, MotionEvent event) {
        return false;
    }
}
