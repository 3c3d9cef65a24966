package app.reminder;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment;

public final class Guide5InitCoroutine extends W8.j_2 implements d9.p_2 {
    public final Guide5Fragment fragment;

    public Guide5InitCoroutine(Guide5Fragment guide5Fragment, U8.f_2 continuation) {
        super(2, continuation);
        this.fragment = guide5Fragment;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new Guide5InitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Guide5InitCoroutine coroutine = (Guide5InitCoroutine) create((o9.A_2) obj, (U8.f_2) obj2);
        P8.p_2 unit = P8.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        Guide5Fragment.initContent(this.fragment);
        return P8.p_2.a;
    }
}
