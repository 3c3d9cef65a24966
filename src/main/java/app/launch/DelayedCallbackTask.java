/*
 * Coroutine body that waits 300 ms and then calls NotificationPermissionHelper's onFallback
 * callback with no argument, doing nothing if none is set.
 */
package app.launch;

import kotlin.jvm.functions.Function0;

public final class DelayedCallbackTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   // state of the coroutine: 0 before the delay, 1 once it has resumed
   public int label;


   /**
    * The arity goes to SuspendLambda; create always passes 2, matching the scope and continuation
    * parameters of invoke.
    */
   public DelayedCallbackTask(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new DelayedCallbackTask(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DelayedCallbackTask)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(app.util.AppUtils.decodeString("", ""));
         }
         kotlin.ResultKt.throwOnFailure(result);
      } else {
         kotlin.ResultKt.throwOnFailure(result);
         // Advancing label before the suspending delay makes a resumed call skip straight to the
         // callback; any label other than 0 or 1 throws.
         this.label = 1;
         if (kotlinx.coroutines.DelayKt.delay(300L, this) == suspended) {
            // Returning the suspended marker hands control back to the dispatcher until the 300 ms
            // have passed.
            return suspended;
         }
      }
      NotificationPermissionHelper.INSTANCE.getClass();
      Function0 callback = NotificationPermissionHelper.INSTANCE.getOnFallback();
      if (callback != null) {
         callback.invoke();
      }
      return kotlin.Unit.INSTANCE;
   }
}
