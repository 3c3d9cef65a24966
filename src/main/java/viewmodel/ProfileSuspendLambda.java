/*
 * Kotlin suspend lambda that loads a profile without suspending. It reads the current value of
 * `owner.stateHolder`, passes it to `dataSource`, and stores the result back in that flow. If
 * `owner.viewModelHolder` exists, it also saves the result in that holder's `SavedStateHandle`
 * under `ViewModelHolder.KEY`. It returns `Unit` only when the holder exists, and null otherwise.
 */
package viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import data.DataSourceFactory;

import data.LoadResult;

public final class ProfileSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public ProfileSuspendLambda(DataSourceFactory dataSourceFactory, FullScreenCallback profileFullScreenCallback, Continuation continuation) {
        // Arity 2 matches `Function2`, which takes the scope and the continuation.
        super(2, continuation);
        this.dataSource = dataSourceFactory;
        this.owner = profileFullScreenCallback;
    }

    public final DataSourceFactory dataSource;
    public final FullScreenCallback owner;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that shares the same loader and owner.
        return new ProfileSuspendLambda(this.dataSource, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a `CoroutineScope` fails this cast with
        // `ClassCastException`.
        return ((ProfileSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LoadResult loadResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);

        MutableStateFlow state = owner.stateHolder;

        // The flow's current value is the loader's input, and it is then replaced by the loader's
        // result.
        Object params = state.getValue();

        loadResult = (LoadResult) dataSource.invoke(params);

        state.setValue(loadResult);
        // The holder is read after the flow is set, so the flow is updated even when no holder
        // exists.
        ViewModelHolder holder = owner.viewModelHolder;
        Object value = null;

        if (holder != null) {
            holder.store.set(ViewModelHolder.KEY, loadResult);

            value = kotlin.Unit.INSTANCE;
        }
        return value;
    }
}
