/*
 * A suspend block that receives a DataStore MutablePreferences and empties it. create binds the
 * receiver into a new instance, and invoke runs that instance's body at once.
 */
package app.prefs;

public final class ClearEditorBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;

    /**
     * i is the arity given to SuspendLambda; create always passes 2, one receiver plus one
     * continuation.
     */
    public ClearEditorBlock(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets its own instance, so a bound receiver never leaks into another run.
        ClearEditorBlock clearEditorBlock = new ClearEditorBlock(2, continuation);
        clearEditorBlock.scope = obj;
        return clearEditorBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearEditorBlock clearEditorBlock = (ClearEditorBlock) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body has no suspension point, so its return value is dropped and invoke reports Unit
        // itself.
        clearEditorBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block is resumed with a failure instead of Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
        // Removes every key, including any key + "__udt" timestamp entries that the save blocks
        // write.
        preferences.clear();
        return kotlin.Unit.INSTANCE;
    }
}
