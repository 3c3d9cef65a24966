package app.prefs;

public final class UnreachableWriteBlock extends W8.SuspendLambda implements d9.Function2 {
    public Object scope;

    /**
     * The int is passed straight to the superclass as the block's arity.
     */
    public UnreachableWriteBlock(int i, U8.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final U8.Continuation create(Object obj, U8.Continuation continuation) {
        // create always uses arity 2, whatever the constructor received, and stores obj as scope
        // for invokeSuspend to cast.
        UnreachableWriteBlock unreachableWriteBlock = new UnreachableWriteBlock(2, continuation);
        unreachableWriteBlock.scope = obj;
        return unreachableWriteBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((UnreachableWriteBlock) create((P0.b_2) obj, (U8.Continuation) obj2)).invokeSuspend(P8.Unit.a);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.CoroutineSingletons coroutineSingletons = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        P0.b_2 receiver = (P0.b_2) this.scope;
        // this block never completes normally
        throw null;
    }
}
