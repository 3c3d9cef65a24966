/*
 * A suspend block that takes a DataStore MutablePreferences receiver, casts it, and then throws
 * NullPointerException via throw null. Every run through invoke fails without writing any entry.
 */
package app.prefs;

public final class UnreachableWriteBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;

    /**
     * i is the arity given to SuspendLambda; create passes 2.
     */
    public UnreachableWriteBlock(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every run gets a fresh instance holding its receiver in scope.
        UnreachableWriteBlock unreachableWriteBlock = new UnreachableWriteBlock(2, continuation);
        unreachableWriteBlock.scope = obj;
        return unreachableWriteBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((UnreachableWriteBlock) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        // Only reachable if the body returned normally, which it never does, so invoke cannot
        // return a value.
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the receiver is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences receiver = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
        // this block never completes normally
        throw null;
    }
}
