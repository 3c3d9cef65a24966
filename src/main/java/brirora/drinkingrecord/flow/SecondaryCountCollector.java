/*
 * Coroutine body that collects AppPreferences.goalFlow into a DrinkingRecordEmitter built with
 * branch 3. That branch has no case of its own, so the emitter's default branch writes the value
 * to secondaryCountText. Each emitted value must be a Number, since that branch casts it.
 */
package brirora.drinkingrecord.flow;

import util.AppUtils;
import app.water.AppPreferences;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.text.StringCodec;

import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity;

/**
 * Collects {@link AppPreferences#goalFlow} into the default branch of {@link DrinkingRecordEmitter}.
 */
public final class SecondaryCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 starts collection, 1 follows it, and any other value throws
     * IllegalStateException.
     */
    public int state;
    public Object scope;
    public final DrinkingRecordActivity activity;

    public SecondaryCountCollector(Continuation completion, DrinkingRecordActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SecondaryCountCollector collector = new SecondaryCountCollector(completion, this.activity);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SecondaryCountCollector) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                // The resume result is handed to AppUtils.throwIfFailure before any work is done.
                AppUtils.throwIfFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Flow goalFlow = AppPreferences.goalFlow;
                DrinkingRecordEmitter emitter = new DrinkingRecordEmitter(this.activity, 3);
                // Advanced before collect, so a resumed call does not start a second collection.
                this.state = 1;
                // The suspension marker is passed straight up when collect suspends; otherwise
                // Unit signals that the body has finished.
                return goalFlow.collect(emitter, this) == suspended ? suspended : Unit.INSTANCE;
            }
            case 1: {
                AppUtils.throwIfFailure(result);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException(StringCodec.decodeString("", ""));
        }
    }
}
