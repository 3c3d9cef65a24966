package app.launch;

import androidx.lifecycle.h0_2;

public final class DelayedLaunchTask extends W8.SuspendLambda implements d9.Function2 {
   // state of the coroutine: 0 before the delay, 1 once it has resumed
   public int label;
   public final n.j_2 context;


   public DelayedLaunchTask(n.j_2 context, U8.Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final U8.Continuation create(Object value, U8.Continuation completion) {
      return new DelayedLaunchTask(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DelayedLaunchTask)this.create((o9.CoroutineScope)scope, (U8.Continuation)completion)).invokeSuspend(P8.Unit.INSTANCE);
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
         if (o9.C_2.j(200L, this) == suspended) {
            return suspended;
         }
      }
      n.j_2 host = this.context;
      h0_2.d(host).b(new ResourceToastTask(host, null));
      return P8.Unit.INSTANCE;
   }
}
