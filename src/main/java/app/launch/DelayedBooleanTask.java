/*
 * Coroutine body that waits 300 ms, then passes the notification-enabled state of the owner
 * fragment's activity to PostNotificationPermission's onResult callback, if one is set.
 */
package app.launch;

import kotlin.jvm.functions.Function1;

import app.reminder.ReminderFragment;

public final class DelayedBooleanTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   // state of the coroutine: 0 before the delay, 1 once it has resumed
   public int label;
   public final ReminderFragment owner;


   public DelayedBooleanTask(ReminderFragment owner, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new DelayedBooleanTask(this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create builds a fresh instance bound to the same owner, and that instance runs the state
      // machine from label 0.
      return ((DelayedBooleanTask)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(app.util.AppUtils.decodeString("", ""));
         }
         // On resumption, rethrows any failure delivered with the result, such as a cancellation
         // during the delay.
         kotlin.ResultKt.throwOnFailure(result);
      } else {
         kotlin.ResultKt.throwOnFailure(result);
         // label is set before delay so that, when delay suspends and the coroutine resumes, the
         // next invokeSuspend skips the wait and goes straight to the callback.
         this.label = 1;
         if (kotlinx.coroutines.DelayKt.delay(300L, this) == suspended) {
            return suspended;
         }
      }
      PostNotificationPermission.INSTANCE.getClass();
      Function1 callback = PostNotificationPermission.INSTANCE.getOnResult();
      if (callback != null) {
         // requireActivity throws IllegalStateException if the fragment is no longer attached when
         // the delay ends.
         callback.invoke(PostNotificationPermission.INSTANCE.areNotificationsEnabled(this.owner.requireActivity()));
      }
      return kotlin.Unit.INSTANCE;
   }
}
