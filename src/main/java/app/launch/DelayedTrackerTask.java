/*
 * Coroutine body that waits 200 ms and then posts a new TrackerEvent through EventDispatcher.
 */
package app.launch;

public final class DelayedTrackerTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   // state of the coroutine: 0 before the delay, 1 once it has resumed
   public int label;


   /**
    * create always passes an arity of 2, whatever arity built the current instance.
    */
   public DelayedTrackerTask(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new DelayedTrackerTask(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DelayedTrackerTask)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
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
         // Setting label to 1 before delay means the resumed call runs only the post step; a label
         // outside 0 and 1 throws IllegalStateException.
         this.label = 1;
         if (kotlinx.coroutines.DelayKt.delay(200L, this) == suspended) {
            return suspended;
         }
      }
      // A fresh event object is created for every completed run, so two runs post two separate
      // events.
      events.EventDispatcher.post(new tracker.TrackerEvent());
      return kotlin.Unit.INSTANCE;
   }
}
