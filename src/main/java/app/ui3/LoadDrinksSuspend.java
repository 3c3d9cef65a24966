package app.ui3;

import app.util3.AppUtils;

import app.water.DrinkRepository;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks;
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType;

public final class LoadDrinksSuspend extends W8.j_2 implements d9.p_2 {

    public final RecentType recentType;
    public final RecentDrinksQuickAdapter viewModel;

    public LoadDrinksSuspend(RecentDrinksQuickAdapter viewModel, RecentType recentType, U8.f_2 Continuation) {
        super(2, Continuation);
        this.viewModel = viewModel;
        this.recentType = recentType;
    }

    @Override
    public final Object invoke(Object scope, Object Continuation) {
        return ((LoadDrinksSuspend) create(scope, (U8.f_2) Continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final U8.f_2 create(Object object, U8.f_2 Continuation) {
        return new LoadDrinksSuspend(this.viewModel, this.recentType, Continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(result);

        DrinkRepository repository = (DrinkRepository) viewModel.lazyValue.getValue();
        recentType.getDrinksId();

        return new Drinks();
    }
}
