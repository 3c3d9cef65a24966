/*
 * Coroutine body that shows a short toast from a string resource in the given activity, with no
 * delay and no suspension point.
 */
package app.launch;

import java.util.LinkedHashMap;

public final class ResourceToastTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final androidx.appcompat.app.AppCompatActivity context;


   public ResourceToastTask(androidx.appcompat.app.AppCompatActivity context, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new ResourceToastTask(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResourceToastTask task = (ResourceToastTask)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // invokeSuspend never suspends here, so its return value can be dropped and Unit returned
      // directly.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // There is no label state; any failure passed in is rethrown before the toast is shown.
      kotlin.ResultKt.throwOnFailure(result);
      // When launched from DelayedLaunchTask this runs on the lifecycle scope's main dispatcher,
      // which Toast needs.
      android.widget.Toast.makeText(this.context, 2131886624, android.widget.Toast.LENGTH_SHORT).show();
      return kotlin.Unit.INSTANCE;
   }
}
