/*
 * Coroutine body that looks up one drink by the id stored in a RecentType, using the repository
 * that RecentDrinksQuickAdapter holds lazily. The coroutine machinery calls invoke, which builds a
 * fresh copy through create with the new continuation and then runs invokeSuspend with Unit as the
 * starting value.
 */
package app.ui3;

import util.AppUtils;

import app.water.DrinkRepository;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks;
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType;

public final class LoadDrinksSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final RecentType recentType;
    public final RecentDrinksQuickAdapter viewModel;

    public LoadDrinksSuspend(RecentDrinksQuickAdapter viewModel, RecentType recentType, kotlin.coroutines.Continuation Continuation) {
        // The arity 2 matches Function2: a scope and a continuation.
        super(2, Continuation);
        this.viewModel = viewModel;
        this.recentType = recentType;
    }

    @Override
    public final Object invoke(Object scope, Object Continuation) {
        return ((LoadDrinksSuspend) create(scope, (kotlin.coroutines.Continuation) Continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation Continuation) {
        return new LoadDrinksSuspend(this.viewModel, this.recentType, Continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value carries a failure, so a failed resumption surfaces as an
        // exception instead of running the lookup.
        kotlin.ResultKt.throwOnFailure(result);

        DrinkRepository repository = (DrinkRepository) viewModel.lazyValue.getValue();
        recentType.getDrinksId();

        // The lookup result is returned directly as the coroutine's value; this body has no
        // suspension point.
        return repository.findById(recentType.getDrinksId());
    }
}
