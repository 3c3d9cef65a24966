/*
 * Coroutine body that collects StreakTracker's count StateFlow into a DrinkingRecordEmitter on
 * branch 0, which writes the count to totalCountText. Collecting a StateFlow never completes
 * normally. So, unlike the other collectors here, the body has no path that returns Unit: it
 * either returns the suspension marker or throws.
 */
package brirora.drinkingrecord.flow;

import util.AppUtils;
import app.water.StreakTracker;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.KotlinNothingValueException;

import app.text.StringCodec;

import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity;

/**
 * Collects {@link StreakTracker#countReadOnly} into branch 0 of {@link DrinkingRecordEmitter}.
 * The collection never completes normally.
 */
public final class TotalCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public Object scope;
    public final DrinkingRecordActivity activity;

    public TotalCountCollector(Continuation completion, DrinkingRecordActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TotalCountCollector collector = new TotalCountCollector(completion, this.activity);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((TotalCountCollector) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded, and the suspension marker is returned on every
        // call.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                AppUtils.throwIfFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                StateFlow counts = StreakTracker.INSTANCE.getCountFlow();
                DrinkingRecordEmitter emitter = new DrinkingRecordEmitter(this.activity, 0);
                this.state = 1;
                // The return value of collect is not checked. The state is already 1, so a resume
                // lands in case 1.
                counts.collect(emitter, this);
                return suspended;
            }
            case 1: {
                AppUtils.throwIfFailure(result);
                // Reaching this case means collect returned, which a StateFlow never does
                // normally. After the failure check it throws KotlinNothingValueException instead
                // of returning a value.
                throw new KotlinNothingValueException();
            }
            default:
                throw new IllegalStateException(StringCodec.decodeString("", ""));
        }
    }
}
