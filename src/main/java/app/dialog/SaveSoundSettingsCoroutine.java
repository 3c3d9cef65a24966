package app.dialog;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.android.waterplan.data.ReminderStore;

import app.binding2.DialogBinding;
import app.core.EventTracker;

public final class SaveSoundSettingsCoroutine extends W8.j_2 implements d9.p_2 {
    public int label;
    public final DialogBinding switchHolder;
    public final SoundSettingsActivity soundDialog;

    public SaveSoundSettingsCoroutine(DialogBinding dialogBinding, SoundSettingsActivity soundSettingsActivity, U8.f_2 continuation) {
        super(2, continuation);
        this.switchHolder = dialogBinding;
        this.soundDialog = soundSettingsActivity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 continuation) {
        return new SaveSoundSettingsCoroutine(this.switchHolder, this.soundDialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveSoundSettingsCoroutine) create((o9.A_2) scope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ca.b_2.z(result);
            ReminderStore reminderStore = ReminderStore.INSTANCE;
            DialogBinding dialogBinding = this.switchHolder;
            reminderStore.setNotiSoundEffectSwitchInApp(((SwitchCompat) dialogBinding.primaryControl).isChecked());
            CompoundButton vibrationSwitch = (SwitchCompat) dialogBinding.secondaryControl;
            reminderStore.setNotiVibrationSwitchInApp(vibrationSwitch.isChecked());
            SoundSettingsActivity soundSettingsActivity = this.soundDialog;
            reminderStore.setSoundEffectIndex(soundSettingsActivity.soundEffectIndex);
            reminderStore.setNotiSoundEffectVolume(soundSettingsActivity.notiSoundEffectVolume);
            boolean trackingEnabled = EventTracker.enabled;
            CompoundButton soundEffectSwitch = (SwitchCompat) dialogBinding.primaryControl;
            String soundEncoded;
            String soundKey;
            if (soundEffectSwitch.isChecked()) {
                soundEncoded = "";
                soundKey = "";
            } else {
                soundEncoded = "";
                soundKey = "";
            }
            String soundEvent = X3.a_2.m(soundEncoded, soundKey);
            Activity activity = soundSettingsActivity.activity;
            EventTracker.storeValue(activity, soundEvent);
            String vibrationEncoded;
            String vibrationKey;
            if (vibrationSwitch.isChecked()) {
                vibrationEncoded = "";
                vibrationKey = "";
            } else {
                vibrationEncoded = "";
                vibrationKey = "";
            }
            EventTracker.storeValue(activity, X3.a_2.m(vibrationEncoded, vibrationKey));
            if (soundEffectSwitch.isChecked()) {
                EventTracker.storeValue(activity, X3.a_2.m("", "") + (soundSettingsActivity.soundEffectIndex + 1) + X3.a_2.m("", ""));
            }
            v9.e_2 defaultScheduler = o9.K_2.a;
            p9.d_2 mainDispatcher = t9.o.a;
            DismissDialogCoroutine dismissDialogCoroutine = new DismissDialogCoroutine(soundSettingsActivity, null);
            this.label = 1;
            if (o9.C_2.C(mainDispatcher, dismissDialogCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ca.b_2.z(result);
        } else {
            throw new IllegalStateException(X3.a_2.m("", ""));
        }
        return P8.p_2.a;
    }
}
