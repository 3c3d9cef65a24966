/*
 * Coroutine body run for a JobService that forwards a reminder to ReminderReceiver as a broadcast
 * and then tells the system the job is done. The held ReminderData2 is copied through its JSON
 * form, the copy is tagged with the source "JobScheduler", and the copy's JSON travels as the
 * "reminderData" extra.
 */
package reminder.jobs;

import android.app.job.JobParameters;
import android.content.Intent;

import androidx.utils.reminder2.ReminderReceiver;
import androidx.utils.reminder2.jobscheduler.ReminderJobService;

import reminder.ReminderData2;

public final class ReminderJobCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final JobParameters parameters;
   public final ReminderData2 reminderBuilder;
   public final ReminderJobService service;


   public ReminderJobCoroutine(ReminderJobService service, JobParameters parameters, ReminderData2 reminderBuilder, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.service = service;
      this.parameters = parameters;
      this.reminderBuilder = reminderBuilder;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      JobParameters parameters = this.parameters;
      ReminderData2 reminderData = this.reminderBuilder;
      return new ReminderJobCoroutine(this.service, parameters, reminderData, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ReminderJobCoroutine task = (ReminderJobCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      ReminderJobService service = this.service;

      try {
         Intent intent = new Intent(service, ReminderReceiver.class);
         ReminderData2 reminderData = this.reminderBuilder;
         ReminderData2 copy = new ReminderData2();
         // Building a new instance from toJson keeps setReminderSource from touching the instance
         // held by this coroutine.
         copy.fromJson(reminderData.toJson());
         copy.setReminderSource("JobScheduler");
         reminderData = copy;
         intent = intent.putExtra("reminderData", reminderData.toJson());
         service.sendBroadcast(intent);
         // Passing false tells JobScheduler not to reschedule; this runs only after the broadcast
         // was sent without an exception.
         service.jobFinished(this.parameters, false);
      } catch (Exception e) {
         // Any exception from copying, sending or finishing is caught and printed, so the
         // coroutine still completes with Unit.
         e.printStackTrace();
      }

      return kotlin.Unit.INSTANCE;
   }
}
