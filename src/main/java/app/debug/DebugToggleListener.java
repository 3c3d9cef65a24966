package app.debug;

import android.widget.CompoundButton;

import app.billing.AppSettings;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity;

public final class DebugToggleListener
        implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;

    public DebugToggleListener(int i) {
        this.switchId = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch(this.switchId) {
            case 0: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[0];
                DebugPrefs.offFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 1: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[2];
                DebugPrefs.secondOffFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 2: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[5];
                DebugPrefs.fifthOffFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 3: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[6];
                DebugPrefs.onFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 4: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[3];
                DebugPrefs.thirdOffFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 5: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[4];
                DebugPrefs.fourthOffFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 6: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[7];
                DebugPrefs.secondOnFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 7: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[8];
                DebugPrefs.thirdOnFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            case 8: {
                k9.k_2[] delegates = DebugActivity.delegates;
                DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
                debugPrefs.getClass();
                k9.k_2 property = DebugPrefs.properties[9];
                DebugPrefs.sixthOffFlag.setValue(debugPrefs, property, Boolean.valueOf(z));
                return;
            }
            default: {
                k9.k_2[] delegates = DebugActivity.delegates;
                AppSettings appSettings = AppSettings.instance;
                appSettings.getClass();
                AppSettings.enabledPref.setValue(
                        appSettings, AppSettings.propertyRefs[1], Boolean.valueOf(z));
            }
        }
    }
}
