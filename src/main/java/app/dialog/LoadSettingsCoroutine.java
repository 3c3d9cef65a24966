/*
 * Sets up the reminder settings dialog from its owner's state: maps the mode id to a ThemeMode,
 * shows the stored elapsed amount in the form input and applies the theme. It never suspends, so a
 * single invokeSuspend call runs it to the end.
 */
package app.dialog;

import app.binding2.FormBinding;
import app.core.ThemeMode;
import app.core.WaterUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReminderSettingsDialog owner;
    public final int mode;
    public final FormBinding settings;

    public LoadSettingsCoroutine(ReminderSettingsDialog owner, int mode, FormBinding settings, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new LoadSettingsCoroutine(this.owner, this.mode, this.settings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadSettingsCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // findById turns the integer mode into a ThemeMode, which is stored on the owner before
        // applyTheme reads it back below.
        ThemeMode mappedUnit = ThemeMode.findById(this.mode);
        this.owner.themeMode = mappedUnit;

        long elapsed = this.owner.elapsed;
        // Zero or negative values leave the input untouched, so no text is written for an unset
        // amount.
        if (elapsed > 0L) {
            String formatted = WaterUtils.formatVolume(elapsed);
            this.settings.getInput().setText(formatted);
        }

        // Runs after the input text is set, using the theme stored just above.
        this.owner.applyTheme(this.owner.themeMode);
        return Unit.INSTANCE;
    }
}
