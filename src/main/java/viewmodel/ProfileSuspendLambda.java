package viewmodel;

import U8.f_2;

import W8.j_2;

import d9.p_2;

import o9.A_2;

import r9.G_2;

import V8.a_2;

import data.DataSourceFactory;

import data.LoadResult;

public final class ProfileSuspendLambda extends j_2 implements p_2 {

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
        return ((ProfileSuspendLambda) create((A_2) obj, (f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LoadResult loadResult;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);

        G_2 state = owner.stateHolder;

        Object params = state.g();

        loadResult = (LoadResult) dataSource.invoke(params);

        state.i(null, loadResult);
        ViewModelHolder holder = owner.viewModelHolder;
        Object value = null;

        if (holder != null) {
            holder.store.a(loadResult, ViewModelHolder.KEY);

            value = P8.p_2.a;
        }
        return value;
    }
}
