/*
 * Handler that either runs the picker's scroll-settling loop on a given looper (mode 0) or, when
 * built without a looper, handles result and relayout messages (mode 1). In mode 0, message 1
 * polls S every 32 ms until it finishes. It then starts a short scroll to line up on an item and
 * posts message 2 with the chosen index. Message 2, in either mode, passes its arguments to
 * NumberPickerView.a. Whether f0 or g0 receives that message depends on picker.R.
 */
package app.picker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.widget.picker.NumberPickerView;

/**
 * Mode 0 drives the picker's scroll settling, mode 1 delivers results and relayouts.
 */
public final class PickerHandler extends Handler {
    public final NumberPickerView picker;
    public final int mode;

    public PickerHandler(NumberPickerView picker, Looper looper) {
        super(looper);
        mode = 0;
        this.picker = picker;
    }
    /**
     * The no-argument Handler constructor binds to the calling thread's looper, so this instance
     * must be created on a thread that has one.
     */
    public PickerHandler(NumberPickerView picker) {
        super();
        mode = 1;
        this.picker = picker;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                switch (msg.what) {
                    case 1: // poll the scroller until it stops, then snap to the nearest item
                        // While S is not finished, the same payload is reposted to f0 after 32 ms,
                        // and m(1) is called only when j0 is 0.
                        if (!picker.S.isFinished()) {
                            if (picker.j0 == 0) picker.m(1);
                            picker.f0.sendMessageDelayed(NumberPickerView.g(1, 0, 0, msg.obj), 32L);
                            return;
                        }
                        // durationUp stays 0 when x0 is 0, so message 2 is then posted with no
                        // delay.
                        int durationUp = 0;
                        final int currItem;
                        if (picker.x0 != 0) {
                            if (picker.j0 == 0)
                                picker.m(1);
                            // With s0 = 100 and x0 = -70, up = 30 and durationUp = 90, so
                            // startScroll gets duration 270 and message 2 is delayed 180 ms; with
                            // x0 = -30 the else branch scrolls by x0 itself and durationUp is 90
                            // as well.
                            if (picker.x0 < -picker.s0 / 2) {
                                int up = picker.s0 + picker.x0;
                                durationUp = (int) (up * 300.0F / picker.s0);
                                picker.S.startScroll(0, picker.y0, 0, up, durationUp * 3);
                                currItem = picker.j(picker.y0 + picker.s0 + picker.x0);
                            } else {
                                int down = -picker.x0;
                                durationUp = (int) (down * 300.0F / picker.s0);
                                picker.S.startScroll(0, picker.y0, 0, picker.x0, durationUp * 3);
                                currItem = picker.j(picker.y0 + picker.x0);
                            }
                            picker.postInvalidate();
                        } else {
                            picker.m(0);
                            currItem = picker.j(picker.y0);
                        }
                        // Built with what 2 from z, the chosen index and the original msg.obj,
                        // which ties the result to the payload that started the poll.
                        final Message handleInternalMsg =
                                NumberPickerView.g(2, picker.z, currItem, msg.obj);
                        if (picker.R) {
                            picker.g0.sendMessageDelayed(handleInternalMsg, durationUp * 2);
                        } else {
                            picker.f0.sendMessageDelayed(handleInternalMsg, durationUp * 2);
                        }
                        break;
                    case 2:
                        NumberPickerView.a(picker, msg.arg1, msg.arg2, msg.obj);
                        break;
                }
                break;
            case 1:
                // After the base handler runs, what 2 forwards arg1, arg2 and obj to
                // NumberPickerView.a and what 3 requests a new layout; other codes are ignored.
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        NumberPickerView.a(picker, msg.arg1, msg.arg2, msg.obj);
                        break;
                    case 3:
                        picker.requestLayout();
                        break;
                }
                break;
        }
    }
}
