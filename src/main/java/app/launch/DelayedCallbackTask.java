package app.launch;

import kotlin.jvm.functions.Function0;

public final class DelayedCallbackTask extends W8.SuspendLambda implements d9.Function2 {
   // state of the coroutine: 0 before the delay, 1 once it has resumed
   public int label;


   public DelayedCallbackTask(int arity, U8.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final U8.Continuation create(Object value, U8.Continuation completion) {
      return new DelayedCallbackTask(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DelayedCallbackTask)this.create((o9.CoroutineScope)scope, (U8.Continuation)completion)).invokeSuspend(P8.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(app.util.AppUtils.decodeString("", ""));
         }
         app.util3.AppUtils.throwIfFailure(result);
      } else {
         app.util3.AppUtils.throwIfFailure(result);
         this.label = 1;
         if (o9.C_2.j(300L, this) == suspended) {
            return suspended;
         }
      }
      OptionsFragment.instance.getClass();
      Function0 callback = OptionsFragment.callback;
      if (callback != null) {
         callback.invoke();
      }
      return P8.Unit.INSTANCE;
   }
}
