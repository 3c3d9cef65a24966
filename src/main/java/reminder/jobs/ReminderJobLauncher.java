package reminder.jobs;

import android.app.job.JobParameters;

import androidx.utils.reminder2.jobscheduler.ReminderJobService;

public final class ReminderJobLauncher extends W8.SuspendLambda implements d9.Function2 {
   public Object composable;
   public final ReminderJobService service;
   public final JobParameters parameters;


   public ReminderJobLauncher(U8.Continuation completion, JobParameters parameters, ReminderJobService service) {
      super(2, completion);
      this.service = service;
      this.parameters = parameters;
   }

   @Override
   public final U8.Continuation create(Object scope, U8.Continuation completion) {
      ReminderJobService service = this.service;
      ReminderJobLauncher launcher = new ReminderJobLauncher(completion, this.parameters, service);
      launcher.composable = scope;
      return launcher;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ReminderJobLauncher launcher = (ReminderJobLauncher)this.create((o9.CoroutineScope)scope, (U8.Continuation)completion);
      P8.Unit unit = P8.Unit.INSTANCE;
      launcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
      app.util3.AppUtils.throwIfFailure(result);
      o9.CoroutineScope scope = (o9.CoroutineScope)this.composable;
      ReminderJobService service = this.service;
      // cancel the job of an earlier run before launching a new one
      o9.q0_2 previousJob = service.job;
      if (previousJob != null) {
         previousJob.b(null);
      }

      JobParameters parameters = this.parameters;
      service.job = o9.C_2.u(scope, null, new ReminderJobRunner(null, parameters, service), 3);
      o9.q0_2 currentJob = service.job;
      currentJob.X();

      return P8.Unit.INSTANCE;
   }
}
