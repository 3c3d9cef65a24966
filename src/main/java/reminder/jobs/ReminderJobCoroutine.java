package reminder.jobs;

import android.app.job.JobParameters;
import android.content.Intent;

import androidx.utils.reminder2.ReminderReceiver;
import androidx.utils.reminder2.jobscheduler.ReminderJobService;

import reminder.ReminderData2;

public final class ReminderJobCoroutine extends W8.SuspendLambda implements d9.Function2 {
   public final JobParameters parameters;
   public final ReminderData2 reminderBuilder;
   public final ReminderJobService service;


   public ReminderJobCoroutine(ReminderJobService service, JobParameters parameters, ReminderData2 reminderBuilder, U8.Continuation completion) {
      super(2, completion);
      this.service = service;
      this.parameters = parameters;
      this.reminderBuilder = reminderBuilder;
   }

   @Override
   public final U8.Continuation create(Object value, U8.Continuation completion) {
      JobParameters parameters = this.parameters;
      ReminderData2 reminderData = this.reminderBuilder;
      return new ReminderJobCoroutine(this.service, parameters, reminderData, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ReminderJobCoroutine task = (ReminderJobCoroutine)this.create((o9.CoroutineScope)scope, (U8.Continuation)completion);
      P8.Unit unit = P8.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.util3.AppUtils.throwIfFailure(result);
      ReminderJobService service = this.service;

      try {
         Intent intent = new Intent(service, ReminderReceiver.class);
         ReminderData2 reminderData = this.reminderBuilder;
         reminderData = ReminderData2.copy(reminderData, 0L, "JobScheduler", 3839);
         intent = intent.putExtra("reminderData", reminderData.toJson());
         service.sendBroadcast(intent);
         service.jobFinished(this.parameters, false);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return P8.Unit.INSTANCE;
   }
}
