/*
 * Holds the views of a debug form under a ScrollView: three buttons, a checkbox, date and time
 * pickers, and two edit texts, passed in by the caller in constructor order.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

public final class DebugAddDrinkBinding implements androidx.viewbinding.ViewBinding {

    public final ScrollView root;
    public final Button addDrink;
    public final Button addSamples;
    public final CheckBox customSwitchTime;
    public final DatePicker datePicker;
    public final EditText edDrinkSize;
    public final TextView textView;
    public final TimePicker timePicker;
    public final Button autoHideNativeFlag;
    public final Button selectedTime;

    public DebugAddDrinkBinding(ScrollView root, Button btn250, Button btn500, CheckBox checkboxRemind, DatePicker datePicker, EditText etAmount, EditText etNote, TimePicker timePicker, Button tvSchedule) {
        this.root = root;
        this.addDrink = btn250;
        this.addSamples = btn500;
        this.customSwitchTime = checkboxRemind;
        this.datePicker = datePicker;
        this.edDrinkSize = etAmount;
        // etNote is an EditText kept in a TextView-typed field, so callers reach EditText methods
        // only by casting.
        this.textView = etNote;
        this.timePicker = timePicker;
        // tvSchedule fills both autoHideNativeFlag and selectedTime, so the two fields hold one
        // button.
        this.autoHideNativeFlag = tvSchedule;
        this.selectedTime = tvSchedule;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
