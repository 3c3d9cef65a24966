package viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import r9.G_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import data.DataSourceFactory;

import data.LoadResult;

public final class ProfileSuspendLambda extends j_2 implements Function2<Object, Object, Object> {

    public ProfileSuspendLambda(DataSourceFactory dataSourceFactory, FullScreenCallback profileFullScreenCallback, f_2 continuation) {
        super(2, continuation);
        this.dataSource = dataSourceFactory;
        this.owner = profileFullScreenCallback;
    }

    public final DataSourceFactory dataSource;
    public final FullScreenCallback owner;

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        return new ProfileSuspendLambda(this.dataSource, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSuspendLambda) create((CoroutineScope) obj, (f_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LoadResult loadResult;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        G_2 state = owner.stateHolder;

        Object params = state.g();

        loadResult = (LoadResult) dataSource.invoke(params);

        state.i(null, loadResult);
        ViewModelHolder holder = owner.viewModelHolder;
        Object value = null;

        if (holder != null) {
            holder.store.a(loadResult, ViewModelHolder.KEY);

            value = kotlin.Unit.INSTANCE;
        }
        return value;
    }
}
