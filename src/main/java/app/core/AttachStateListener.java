package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

import app.callbacks.CallbackDispatcher;
import o0.H_2;
import o0.K_2;
import o0.T_2;
import o0.l0_2;
import o0.o0_2;

import v.D_2;
import v.f_2;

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
                WeakHashMap viewMap = T_2.a;
                o0_2 insets = K_2.a(view);

                int topHeight = insets.a.f(2).d;
                l0_2 compat = insets.a;
                if (compat.o(2)) {
                    int bottomHeight = compat.f(2).d;
                }
                if (topHeight > 0) {
                    CallbackDispatcher dialog = (CallbackDispatcher) target;
                    dialog.bindLayoutListener(topHeight);
                } else {
                    CallbackDispatcher dialog = (CallbackDispatcher) target;
                    dialog.bindLayoutListener(android.support.v4.media.session.b_2.i());
                }
                break;
            case 1:
                View view_ = (View) target;
                view_.removeOnAttachStateChangeListener(this);
                WeakHashMap attachedMap = T_2.a;
                H_2.c(view_);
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
            case 2:
                f_2 popup = (f_2) target;
                ViewTreeObserver observer = popup.x;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        popup.x = v.getViewTreeObserver();
                    }
                    popup.x.removeGlobalOnLayoutListener(popup.i);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
            default:
                D_2 pop = (D_2) target;
                mViewTreeObserver = pop.o;
                if (mViewTreeObserver != null) {
                    if (!mViewTreeObserver.isAlive()) {
                        pop.o = v.getViewTreeObserver();
                    }
                    pop.o.removeGlobalOnLayoutListener(pop.i);
                }
                v.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
