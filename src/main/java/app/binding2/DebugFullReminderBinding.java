/*
 * Holds nine buttons under a ConstraintLayout root for a debug screen, passed in by the caller.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DebugFullReminderBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn16;
    public final Button btn17;
    public final Button btn18;
    public final Button btn19;
    public final Button btn20;
    public final Button btn21;

    /**
     * Arguments map to fields by position only, from btn15M into btn6 through btnStop into btn21,
     * so a numbered field name says nothing about which button it holds.
     */
    public DebugFullReminderBinding(ConstraintLayout root, Button btn15M, Button btn30M, Button btn5M, Button btn60M, Button btn8H, Button btnHide, Button btnShow, Button btnStart, Button btnStop) {
        this.root = root;
        this.btn6 = btn15M;
        this.btn7 = btn30M;
        this.btn8 = btn5M;
        this.btn16 = btn60M;
        this.btn17 = btn8H;
        this.btn18 = btnHide;
        this.btn19 = btnShow;
        this.btn20 = btnStart;
        this.btn21 = btnStop;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
