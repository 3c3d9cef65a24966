/*
 * Runs as a coroutine body that, when the show-hints preference is on, sets the binding's image to
 * a fixed drawable on the main dispatcher through PlaceholderImageJob and then turns that
 * preference off. invokeSuspend is a two-state machine: state 0 checks the flag and hands the
 * image step to withContext, and state 1 resumes after it and clears the flag. create copies the
 * captured binding into a new instance, and invoke chains create with invokeSuspend.
 */
package app.account.settings;

import app.binding2.ViewBinding;
import strings.StringDecoder;
import app.water.AppPreferences;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PlaceholderFlagResetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewBinding $imageView;
    /**
     * Resume point: 0 before the image step and 1 after it has been passed to withContext.
     */
    public int label;

    public PlaceholderFlagResetJob(ViewBinding viewBinding, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$imageView = viewBinding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new PlaceholderFlagResetJob(this.$imageView, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaceholderFlagResetJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // With hints off, the image is not changed and the preference is not written.
            if (!AppPreferences.instance.getShowHints()) {
                return kotlin.Unit.INSTANCE;
            }
            CoroutineDispatcher coroutineContextProvider = Dispatchers.getDefault();
            MainCoroutineDispatcher coroutineContext = Dispatchers.getMain();
            PlaceholderImageJob block = new PlaceholderImageJob(this.$imageView, null);
            // The label is set first so that the resumed call skips the flag check and goes
            // straight to clearing.
            this.label = 1;
            if (BuildersKt.withContext(coroutineContext, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The flag is cleared only after the image update has run on the main thread.
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.setShowHints(false);
        return kotlin.Unit.INSTANCE;
    }
}
