/*
 * Reacts to a view attaching to or detaching from a window, with kind choosing one of three jobs.
 * Kind 0 passes a bottom inset to a CallbackDispatcher on attach. Kind 1 asks a view to re-apply
 * insets once and then unregisters itself. Any other kind removes a global layout listener from
 * the view's tree observer on detach and then unregisters itself.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

import app.callbacks.CallbackDispatcher;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;
    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleAttach(final View view) {
    }
    private final void handleDetach(final View view) {
    }

    private final void handleAttachRetry(View view) {
    }

    private final void handleDetachRetry(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Object target = this.target;
        switch(kind) {
            case 0:
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);

                // This is the bottom of inset type 2. A positive value is passed on as is; 0 falls
                // back to SoftKeyboard.navigationBarHeight().
                int topHeight = insets.getInsets(2).bottom;
                WindowInsetsCompat compat = insets;
                if (compat.isVisible(2)) {
                    int bottomHeight = compat.getInsets(2).bottom;
                }
                if (topHeight > 0) {
                    CallbackDispatcher dialog = (CallbackDispatcher) target;
                    dialog.attachLayoutListener(topHeight);
                } else {
                    CallbackDispatcher dialog = (CallbackDispatcher) target;
                    dialog.attachLayoutListener(app.core.SoftKeyboard.navigationBarHeight());
                }
                break;
            case 1:
                View view_ = (View) target;
                // The listener removes itself first, so it requests insets only on the first
                // attach and not on later ones.
                view_.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view_);
                break;
            default: return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        ViewTreeObserver mViewTreeObserver;
        switch (kind) {
            case 0:
            case 1: break;
            default:
                // The target is a layout listener kept on the view's tree observer while attached.
                mViewTreeObserver = v.getViewTreeObserver();
                // removeOnGlobalLayoutListener throws IllegalStateException on an observer that is
                // no longer alive, so the call is guarded.
                if (mViewTreeObserver.isAlive()) {
                    mViewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) target);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
