/*
 * Base activity that lays content out edge to edge at creation and hides system bars when it
 * resumes or regains window focus. onCreate enables edge-to-edge through SystemBars and starts a
 * coroutine tied to this activity. onResume and onWindowFocusChanged each build an insets
 * controller for the decor view, chosen by SDK level, then call hide(2) and applyBarsBehavior on
 * it. A SplashActivity always gets this treatment, while other subclasses get it only when
 * SystemBars reports a navigation bar.
 */
package app.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;


import app.compat.InsetsController;
import core.ViewWrapper;

import base.BaseActivity;


import app.insets.LegacyWindowInsets;
import app.insets.WindowInsetsControllerApi30;
import app.insets.WindowInsetsControllerApi35;

import coroutines.CoroutineLauncher;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity;

public abstract class EdgeToEdgeActivity extends BaseActivity {

    public final boolean edgeToEdgeEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so BaseActivity's own setup has finished first; edge-to-edge
        // is set once per creation, and bar hiding is left to the later callbacks.
        app.core.SystemBars.enableEdgeToEdge(this);

        WhenFragmentResumedCoroutine.launchIn(this);


    }

    @Override
    public void onResume() {
        super.onResume();

        // The splash branch does not consult hasNavigationBar; for other activities the else
        // branch does nothing when no navigation bar is reported, leaving the bars as they are.
        if (this instanceof SplashActivity) {
            Window window = getWindow();
            View view = window.getDecorView();
            ViewWrapper wrapper = new ViewWrapper(view);
            int sdk = Build.VERSION.SDK_INT;
            InsetsController controller;
            // Controller picked by API level: 35 and up, 30 to 34, and anything lower falls back
            // to the legacy one; for example SDK 33 gets WindowInsetsControllerApi30.
            if (sdk >= 35) {
                controller = new WindowInsetsControllerApi35(window, wrapper);
            } else if (sdk >= 30) {
                controller = new WindowInsetsControllerApi30(window, wrapper);
            } else {
                controller = new LegacyWindowInsets(window, wrapper);
            }
            // A fresh controller is built on each call and used once: hide first, then
            // applyBarsBehavior on the same instance.
            controller.hide(2);
            controller.applyBarsBehavior();
        } else if (app.core.SystemBars.hasNavigationBar(this)) {
            Window window = getWindow();
            View view = window.getDecorView();
            ViewWrapper wrapper = new ViewWrapper(view);
            int sdk = Build.VERSION.SDK_INT;
            InsetsController controller;
            if (sdk >= 35) {
                controller = new WindowInsetsControllerApi35(window, wrapper);
            } else if (sdk >= 30) {
                controller = new WindowInsetsControllerApi30(window, wrapper);
            } else {
                controller = new LegacyWindowInsets(window, wrapper);
            }
            controller.hide(2);
            controller.applyBarsBehavior();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only focus gains act; the onResume hiding is repeated because focus can come back
        // without a new onResume call, such as when a dialog over the window is dismissed.
        if (hasFocus) {
            if (this instanceof SplashActivity) {
                Window window = getWindow();
                View view = window.getDecorView();
                ViewWrapper wrapper = new ViewWrapper(view);
                int sdk = Build.VERSION.SDK_INT;
                InsetsController controller;
                if (sdk >= 35) {
                    controller = new WindowInsetsControllerApi35(window, wrapper);
                } else if (sdk >= 30) {
                    controller = new WindowInsetsControllerApi30(window, wrapper);
                } else {
                    controller = new LegacyWindowInsets(window, wrapper);
                }
                controller.hide(2);
                controller.applyBarsBehavior();
            } else if (app.core.SystemBars.hasNavigationBar(this)) {
                Window window2 = getWindow();
                View view = window2.getDecorView();
                ViewWrapper wrapper = new ViewWrapper(view);
                int sdk = Build.VERSION.SDK_INT;
                InsetsController controller;
                if (sdk >= 35) {
                    controller = new WindowInsetsControllerApi35(window2, wrapper);
                } else if (sdk >= 30) {
                    controller = new WindowInsetsControllerApi30(window2, wrapper);
                } else {
                    controller = new LegacyWindowInsets(window2, wrapper);
                }
                controller.hide(2);
                controller.applyBarsBehavior();
            }
        }
    }
}
