package app.launch;

import java.util.LinkedHashMap;

public final class ResourceToastTask extends W8.SuspendLambda implements d9.Function2 {
   public final n.j_2 context;


   public ResourceToastTask(n.j_2 context, U8.Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final U8.Continuation create(Object value, U8.Continuation completion) {
      return new ResourceToastTask(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResourceToastTask task = (ResourceToastTask)this.create((o9.CoroutineScope)scope, (U8.Continuation)completion);
      P8.Unit unit = P8.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.util3.AppUtils.throwIfFailure(result);
      LinkedHashMap cache = prefs.UserPrefs.cache;
      util.Logger.log(this.context, 2131886624);
      return P8.Unit.INSTANCE;
   }
}
