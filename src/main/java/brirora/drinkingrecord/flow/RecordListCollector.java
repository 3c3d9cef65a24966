/*
 * Coroutine body that watches the view model's uiState and feeds the calendar adapter through a
 * DrinkingRecordEmitter on branch 1. create gives each start its own instance carrying the scope.
 * invokeSuspend runs as a two-state machine: state 0 starts collecting, and state 1 handles the
 * resume after collect returns.
 */
package brirora.drinkingrecord.flow;

import util.AppUtils;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import viewmodel.DrinkingRecordViewModel;
import data.LoadResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.text.StringCodec;

import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity;

/**
 * Collects the transformed state of the activity's view model into branch 1 of
 * {@link DrinkingRecordEmitter}, which updates the calendar adapter.
 */
public final class RecordListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public Object scope;
    public final DrinkingRecordActivity activity;

    public RecordListCollector(Continuation completion, DrinkingRecordActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RecordListCollector collector = new RecordListCollector(completion, this.activity);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RecordListCollector) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                AppUtils.throwIfFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                DrinkingRecordViewModel viewModel = this.activity.getViewModel();
                // distinctUntilChangedBy compares only the days of successive states. A state that
                // changes other fields but keeps equal days is dropped, so it does not trigger
                // notifyDataSetChanged. Each state must be a LoadResult, or the selector's cast
                // fails.
                Flow days = FlowKt.distinctUntilChangedBy(viewModel.uiState, state -> ((LoadResult) state).days);
                DrinkingRecordEmitter emitter = new DrinkingRecordEmitter(this.activity, 1);
                // Recorded before collect so that the resume lands in case 1 rather than starting
                // a second collection.
                this.state = 1;
                // The suspension marker is passed straight up when collect suspends; otherwise
                // Unit signals that the body has finished.
                return days.collect(emitter, this) == suspended ? suspended : Unit.INSTANCE;
            }
            // Reached on resume. The result goes through AppUtils.throwIfFailure before Unit is
            // returned.
            case 1: {
                AppUtils.throwIfFailure(result);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException(StringCodec.decodeString("", ""));
        }
    }
}
