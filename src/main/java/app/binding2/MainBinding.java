package app.binding2;

import android.widget.FrameLayout;

// What the ad callbacks need of the main screen's binding: the frame the banner goes into.
public abstract class MainBinding {
    public FrameLayout adContainer;
}
