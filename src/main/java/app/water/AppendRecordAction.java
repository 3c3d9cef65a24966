/*
 * Coroutine body that appends one TimeRange to the record list held by WaterStore. It copies the
 * current list, adds the captured record and writes the new list back, finishing without
 * suspending. create builds a new lambda with the same record, so every run appends that same
 * record.
 */
package app.water;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class AppendRecordAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeRange record;

    public AppendRecordAction(TimeRange record, Continuation completion) {
        super(2, completion);
        this.record = record;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppendRecordAction(this.record, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppendRecordAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Copying into a fresh ArrayList means setRecords receives a new list rather than a change
        // made in place to the one getRecords returned.
        ArrayList<TimeRange> layers = new ArrayList<>(WaterStore.getRecords());
        layers.add(this.record);
        WaterStore.setRecords(layers);
        return Unit.INSTANCE;
    }

}
