/*
 * Coroutine body that returns the edited cup to the caller: it puts the activity's cup object into
 * the launching intent, sets the result to -1 with that intent and finishes the activity. It never
 * suspends, so it completes in a single invokeSuspend call.
 */
package app.ui.tasks;

import strings.StringDecoder;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity;

public final class EditCupSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditCupActivity activity;

    public EditCupSaveCoroutine(EditCupActivity editCupActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = editCupActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditCupSaveCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the new continuation, and invokeSuspend then
        // runs the body with Unit as the starting result.
        return ((EditCupSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EditCupActivity editCupActivity = this.activity;
        // The whole Cups object is stored, not its id as in EditCupRunnable, so Cups must be a
        // type that Intent.putExtra accepts.
        editCupActivity.getIntent().putExtra(StringDecoder.decodeString("", ""), editCupActivity.cup);
        editCupActivity.setResult(-1, editCupActivity.getIntent());
        editCupActivity.finish();
        return Unit.INSTANCE;
    }
}
