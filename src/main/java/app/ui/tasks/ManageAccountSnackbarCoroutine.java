/*
 * A suspend lambda that shows a result snackbar over ManageAccountActivity's window and then
 * dismisses the activity's dialog, completing with Unit without ever suspending. The flag chooses
 * which string resource supplies the message, and the icon resource is fixed. Because
 * invokeSuspend keeps no label state, every run of a copy made by create performs the whole
 * sequence once.
 */
package app.ui.tasks;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import message.SnackbarMessage;
import results.ResultUtils;
import androidx.appcompat.widget.pudding.Pudding;
import logging.Logger2;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;

// Shows a snackbar with the result message and dismisses the dialog
public final class ManageAccountSnackbarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManageAccountActivity activity;
    public final boolean flag;
    
    public ManageAccountSnackbarCoroutine(ManageAccountActivity activity, boolean flag, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ManageAccountSnackbarCoroutine(this.activity, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ManageAccountSnackbarCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        java.util.Map snackbars = Pudding.Companion.getInstances();
        // true selects the first string resource id and false the second. The chosen id is
        // resolved through the activity's getString.
        int messageId = this.flag ? 2131886112 : 2131886286;
        String message = this.activity.getString(messageId);
        int iconId = 2131231364;
        SnackbarMessage snackbarMessage = new SnackbarMessage(message, iconId, 4);
        // The snackbar is created for this activity and attached to its own window. show is given
        // 2000L as its only argument.
        Pudding.Companion.create(this.activity, this.activity.getWindow(), true, snackbarMessage).show(2000L);
        ManageAccountActivity activity = this.activity;
        // Called after show, so the result message has already been requested when the dialog is
        // dismissed.
        activity.dismissDialog();

        return Unit.INSTANCE;
    }
}
