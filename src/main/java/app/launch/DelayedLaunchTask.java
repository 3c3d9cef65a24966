/*
 * Coroutine body that waits 200 ms and then starts ResourceToastTask in the activity's lifecycle
 * scope, so the toast appears only while the activity is at least started.
 */
package app.launch;

import androidx.lifecycle.LifecycleOwnerKt;

public final class DelayedLaunchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   // state of the coroutine: 0 before the delay, 1 once it has resumed
   public int label;
   public final androidx.appcompat.app.AppCompatActivity context;


   public DelayedLaunchTask(androidx.appcompat.app.AppCompatActivity context, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // Each create call yields a new instance holding the same activity and a label of 0.
      return new DelayedLaunchTask(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DelayedLaunchTask)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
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
         // label becomes 1 before delay so that resumption after the 200 ms skips the wait;
         // throwOnFailure rethrows a cancellation delivered on resume.
         this.label = 1;
         if (kotlinx.coroutines.DelayKt.delay(200L, this) == suspended) {
            return suspended;
         }
      }
      androidx.appcompat.app.AppCompatActivity host = this.context;
      // The nested launch is a separate coroutine; this body returns Unit right away without
      // waiting for the toast.
      LifecycleOwnerKt.getLifecycleScope(host).launchWhenStarted(new ResourceToastTask(host, null));
      return kotlin.Unit.INSTANCE;
   }
}
