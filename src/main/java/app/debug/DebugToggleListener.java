/*
 * Checked-change listener shared by several debug switches. The switchId given at construction
 * picks which flag receives the new checked state. Ids 0 to 8 each write one DebugPrefs flag, and
 * any other id writes the AppSettings enabled preference. Each instance serves one switch, so its
 * id must match the switch it is attached to.
 */
package app.debug;

import android.widget.CompoundButton;

import app.billing.AppSettings;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity;

public final class DebugToggleListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Maps a switch to a flag: 0 setOffFlag, 1 setSecondOffFlag, 2 setFifthOffFlag, 3 setOnFlag, 4
     * setThirdOffFlag, 5 setFourthOffFlag, 6 setSecondOnFlag, 7 setThirdOnFlag, 8 setSixthOffFlag.
     * Any other value sets the enabled preference.
     */
    public final int switchId;

    public DebugToggleListener(int i) {
        this.switchId = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch(this.switchId) {
            case 0: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                // getClass only throws NullPointerException if the singleton is null and has no
                // other effect.
                debugPrefs.getClass();
                debugPrefs.setOffFlag(z);
                return;
            }
            case 1: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setSecondOffFlag(z);
                return;
            }
            case 2: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setFifthOffFlag(z);
                return;
            }
            case 3: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setOnFlag(z);
                return;
            }
            case 4: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setThirdOffFlag(z);
                return;
            }
            case 5: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setFourthOffFlag(z);
                return;
            }
            case 6: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setSecondOnFlag(z);
                return;
            }
            case 7: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setThirdOnFlag(z);
                return;
            }
            case 8: {
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                debugPrefs.setSixthOffFlag(z);
                return;
            }
            default: {
                AppSettings appSettings = AppSettings.instance;
                appSettings.getClass();
                // The setting is written through its property delegate. The call passes the owning
                // instance, the second entry of propertyRefs, and the checked state boxed as a
                // Boolean.
                AppSettings.enabledPref.setValue(
                        appSettings, AppSettings.propertyRefs[1], Boolean.valueOf(z));
            }
        }
    }
}
