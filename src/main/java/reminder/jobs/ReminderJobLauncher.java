/*
 * Coroutine body that replaces the service's running reminder job. It cancels the Job stored in
 * ReminderJobService.job, launches a ReminderJobRunner with the same parameters in the scope it
 * was started in, and stores and starts the new Job. That service field is the state shared
 * between runs, so the steps must stay in order: cancel, launch and assign, then start.
 */
package reminder.jobs;

import android.app.job.JobParameters;

import androidx.utils.reminder2.jobscheduler.ReminderJobService;

public final class ReminderJobLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Holds the CoroutineScope given to create; invokeSuspend casts it back, so it is set only when
    * the instance comes from create.
    */
   public Object composable;
   public final ReminderJobService service;
   public final JobParameters parameters;


   /**
    * The constructor leaves composable null; invoke goes through create, which fills it.
    */
   public ReminderJobLauncher(kotlin.coroutines.Continuation completion, JobParameters parameters, ReminderJobService service) {
      super(2, completion);
      this.service = service;
      this.parameters = parameters;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
      ReminderJobService service = this.service;
      ReminderJobLauncher launcher = new ReminderJobLauncher(completion, this.parameters, service);
      launcher.composable = scope;
      return launcher;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ReminderJobLauncher launcher = (ReminderJobLauncher)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      launcher.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.composable;
      ReminderJobService service = this.service;
      // cancel the job of an earlier run before launching a new one
      kotlinx.coroutines.Job previousJob = service.job;
      if (previousJob != null) {
         previousJob.cancel(null);
      }

      JobParameters parameters = this.parameters;
      service.job = coroutines.CoroutineLauncher.launch(scope, null, new ReminderJobRunner(null, parameters, service), 3);
      kotlinx.coroutines.Job currentJob = service.job;
      // start has no effect if the launched Job is already active.
      currentJob.start();

      return kotlin.Unit.INSTANCE;
   }
}
