/*
 * Saves the sound settings dialog's choices and then closes it. It writes the sound effect switch,
 * the vibration switch, the selected sound index and the volume into ReminderStore. It records
 * tracking events through EventTracker for each switch state and, when sound is on, for the chosen
 * sound. Finally it runs a DismissDialogCoroutine on the main dispatcher. The dialog's
 * soundEffectIndex and notiSoundEffectVolume must already hold the user's selection when this
 * starts, because they are read here, not computed.
 */
package app.dialog;

import android.app.Activity;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.android.waterplan.data.ReminderStore;

import app.binding2.DialogBinding;
import app.core.EventTracker;

public final class SaveSoundSettingsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Coroutine step: 0 runs the save, and 1 is the resumption after the dismiss call suspended.
     */
    public int label;
    /**
     * Holds the two switches: primaryControl is read as the sound effect switch and
     * secondaryControl as the vibration switch.
     */
    public final DialogBinding switchHolder;
    public final SoundSettingsActivity soundDialog;

    public SaveSoundSettingsCoroutine(DialogBinding dialogBinding, SoundSettingsActivity soundSettingsActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.switchHolder = dialogBinding;
        this.soundDialog = soundSettingsActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SaveSoundSettingsCoroutine(this.switchHolder, this.soundDialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveSoundSettingsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            ReminderStore reminderStore = ReminderStore.INSTANCE;
            DialogBinding dialogBinding = this.switchHolder;
            // All four values are stored before any event is sent, so the saved settings are
            // already written if a tracking call later fails.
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
            // The event name is picked from the sound switch state at save time, which is the same
            // isChecked value just stored.
            if (soundEffectSwitch.isChecked()) {
                soundEncoded = "";
                soundKey = "";
            } else {
                soundEncoded = "";
                soundKey = "";
            }
            String soundEvent = strings.StringDecoder.decode(soundEncoded, soundKey);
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
            EventTracker.storeValue(activity, strings.StringDecoder.decode(vibrationEncoded, vibrationKey));
            if (soundEffectSwitch.isChecked()) {
                // The index is zero-based, so adding one reports the first sound as 1; for
                // example, soundEffectIndex 2 is logged as 3.
                EventTracker.storeValue(activity, strings.StringDecoder.decode("", "") + (soundSettingsActivity.soundEffectIndex + 1) + strings.StringDecoder.decode("", ""));
            }
            kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            DismissDialogCoroutine dismissDialogCoroutine = new DismissDialogCoroutine(soundSettingsActivity, null);
            // Dismissal runs last on the main dispatcher, so the dialog closes only after every
            // store and event call above has returned.
            this.label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, dismissDialogCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(strings.StringDecoder.decode("", ""));
        }
        return kotlin.Unit.INSTANCE;
    }
}
