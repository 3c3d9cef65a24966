package app.view;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleActivity extends Activity implements LifecycleOwner {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        // A view id is still generated once when the class is loaded; the result is not kept.
        View.generateViewId();
    }
}
