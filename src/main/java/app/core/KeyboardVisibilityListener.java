/*
 * Turns changes in the visible window frame into keyboard shown or hidden events, with kind
 * choosing between two targets. Kind 0 serves a KeyboardHeightProvider on a FeedbackActivity and
 * compares the decor view's visible bottom with the last one seen. On a large drop it pads the
 * feedback layout for the keyboard; otherwise it clears the padding and launches
 * SystemBarsCoroutine. Any other kind serves a KeyboardVisibilityWatcher, whose callback gets a
 * Boolean only when visibility flips.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.lifecycle.LifecycleOwnerKt;

import logging.LogTree;
import app.support.TypedHolder;
import app.keyboard.KeyboardVisibilityWatcher;
import logging.AppLogger;
import app.text.TextEncoder;
import app.ui.tasks.FeedbackLayoutRunnable;
import app.ui.tasks.SystemBarsCoroutine;
import app.util.AppUtils;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;

public final class KeyboardVisibilityListener extends Object implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;
    public KeyboardVisibilityListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch(this.kind) {
            case 0:
                KeyboardHeightProvider controller = (KeyboardHeightProvider) target;
                Rect visibleFrame = new Rect();
                FeedbackActivity deepLink = (FeedbackActivity) controller.activity;
                Window window = deepLink.getWindow();
                // Without a window or decor view the frame stays all zeros, and bottom reads as 0.
                if (window != null) {
                    View cur = window.getDecorView();
                    if (cur != null) {
                        cur.getWindowVisibleDisplayFrame(visibleFrame);
                    }
                }
                int bottom = visibleFrame.bottom;
                if (bottom != controller.lastBottom) {
                    // -100 marks that no previous layout has been measured yet
                    if (controller.lastBottom != -100) {
                        // The difference is positive when the visible area shrank. A grown area
                        // gives a negative value and takes the else branch.
                        int heightDiff = controller.lastBottom - bottom;
                        Resources resources = deepLink.getResources();

                        // The threshold is a quarter of the screen height in portrait (orientation
                        // 1), or of the width otherwise. For example, a 2400 px tall screen gives
                        // 600, so a drop from 2400 to 1500 (a difference of 900) counts as
                        // keyboard shown.
                        int threshold = (resources.getConfiguration().orientation == 1 ? resources.getDisplayMetrics().heightPixels : resources.getDisplayMetrics().widthPixels) / 4;

                        if (heightDiff > threshold) {
                            AppLogger.instance.logWarn(AppUtils.decodeString("", ""));
                            TypedHolder onKeyListener = (TypedHolder) controller.listener;
                            if (onKeyListener != null) {
                                int visibleHeight = bottom - TextEncoder.getTopInset(deepLink);
                                LogTree logger2 = AppLogger.instance;
                                logger2.logWarn(AppUtils.decodeString("","") + visibleHeight + AppUtils.decodeString("","") + heightDiff);
                                FeedbackActivity feedback = (FeedbackActivity) onKeyListener.target;
                                FeedbackActivity.updateKeyboardPadding(feedback, true, heightDiff);
                                // The runnable is posted, so it runs after this layout callback
                                // has returned and the padding change has been applied.
                                feedback.getBinding().contentView.post(new FeedbackLayoutRunnable(feedback, 1));
                            }
                        } else {
                            AppLogger.instance.logWarn(AppUtils.decodeString("", ""));
                            TypedHolder func = (TypedHolder) controller.listener;
                            if (func != null) {
                                AppLogger.instance.logWarn(AppUtils.decodeString("", ""));
                                FeedbackActivity feedback = (FeedbackActivity) func.target;
                                FeedbackActivity.updateKeyboardPadding(feedback, false, 0);
                                // Any change that does not qualify, including the keyboard
                                // closing, clears the padding. It then starts SystemBarsCoroutine
                                // in the activity's lifecycle scope, so the coroutine is cancelled
                                // along with that lifecycle.
                                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(feedback), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SystemBarsCoroutine(feedback).run(cont));
                            }
                        }
                    }

                    // The bottom is stored on every change, even when no listener is set, so the
                    // next difference is measured from this frame.
                    controller.lastBottom = bottom;
                }
                break;
            default:
                Rect rect = new Rect();
                KeyboardVisibilityWatcher keyListener = (KeyboardVisibilityWatcher) target;
                keyListener.rootView.getWindowVisibleDisplayFrame(rect);
                // Integer math: a 2000 px root gives 1600, so a bottom below 1600 counts as
                // keyboard shown.
                if (rect.bottom < keyListener.rootView.getHeight() * 4 / 5) {
                    // The stored flag makes the callback fire only when the state changes, not on
                    // every layout pass.
                    if (!keyListener.keyboardVisible) {
                        keyListener.keyboardVisible = true;
                        keyListener.callback.invoke(Boolean.TRUE);
                    }
                } else if (keyListener.keyboardVisible) {
                    keyListener.keyboardVisible = false;
                    keyListener.callback.invoke(Boolean.FALSE);
                }
                break;
        }
    }
}
