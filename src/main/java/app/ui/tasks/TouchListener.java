/*
 * Touch listener that serves three unrelated targets chosen by kind; the zzu constructor always
 * uses kind 1 and rejects a null target. Kind 0 wakes the full notification screen and restarts
 * its 30 second timer, kind 1 forwards the event to the target's h when one is present, and any
 * other kind arms or cancels a delayed callback for a D0_2 popup. onTouch always returns false, so
 * the touch is never consumed and the view still handles it.
 */
package app.ui.tasks;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzavu;

import java.util.Objects;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import app.binding2.ActivityBinding;
import app.runnable.DelayedTask;
import app.util.AppUtils;
import w.D0_2;

public final class TouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    public TouchListener(zzu zzuVar) {
        kind = 1;
        Objects.requireNonNull(zzuVar);
        this.target = zzuVar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (kind) {

            case 0: {

                FullNotificationActivity activity = (FullNotificationActivity) target;

                FullNotificationActivity.setScreenBrightness(
                        activity,
                        -1.0f
                );

                ActivityBinding binding =
                        activity.getBinding();

                AppUtils.decodeString("", "");

                binding.overlay.setVisibility(
                        View.GONE
                );

                Handler handler = activity.handler;

                // Clears every pending callback on the activity's handler, not only earlier
                // timers, so each touch restarts the 30 second delay from zero.
                handler.removeCallbacksAndMessages(null);

                handler.postDelayed(
                        new DelayedTask(activity, 6),
                        30000L
                );

                activity.refreshViews();
                break;

            }

            case 1: {

                zzu client = (zzu) target;

                zzavu ad = client.h;

                if (ad != null)
                    ad.zzd(motionEvent);

                break;

            }

            default: {

                int action = motionEvent.getAction();

                int x = (int) motionEvent.getX();

                int y = (int) motionEvent.getY();

                D0_2 controller =
                        (D0_2) target;

                // Action 0 is ACTION_DOWN: a press inside a showing popup's bounds posts q on u
                // after 250 ms and then stops. With a popup 300 wide, a press at x 310 is outside,
                // so nothing is posted.
                if (action == 0) {

                    PopupWindow popup =
                            controller.y;

                    boolean inside =
                            popup != null &&
                                    popup.isShowing() &&
                                    x >= 0 &&
                                    x < controller.y.getWidth() &&
                                    y >= 0 &&
                                    y < controller.y.getHeight();

                    if (inside) {

                        controller.u.postDelayed(
                                controller.q,
                                250L
                        );

                        break;
                    }
                }

                // Action 1 is ACTION_UP: removing q cancels it if the press ended before the 250
                // ms had elapsed.
                if (action == 1) {

                    controller.u.removeCallbacks(
                            controller.q
                    );

                }

                break;
            }
        }

        return false;
    }
}
