/*
 * Runs one step of a reminder job as a coroutine body. It rebuilds the reminder from the job's
 * "reminderData" extra, then switches to the main dispatcher to run ReminderJobCoroutine with the
 * service, the job parameters and that reminder. The label field keeps the resume point between
 * calls of invokeSuspend. create copies the parameters and service into a fresh instance, and
 * invoke starts that instance.
 */
package reminder.jobs;

import android.app.job.JobParameters;

import androidx.utils.reminder2.jobscheduler.ReminderJobService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import reminder.ReminderData2;
import strings.StringDecoder;

// Reads the reminder from the job's extras and delivers it on the main thread.
public final class ReminderJobRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of invokeSuspend: 0 before any work, 1 once the main-thread step has been
     * started.
     */
    public int label;
    public final JobParameters parameters;
    public final ReminderJobService service;

    public ReminderJobRunner(Continuation completion, JobParameters parameters, ReminderJobService service) {
        super(2, completion);
        this.parameters = parameters;
        this.service = service;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ReminderJobRunner(completion, parameters, service);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call works on a new instance from create, so its label starts at 0.
        return ((ReminderJobRunner) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                ReminderData2 data = new ReminderData2();
                data.fromJson(parameters.getExtras().getString("reminderData"));
                // Set before withContext so that a resume after suspension lands in case 1 instead
                // of reading the extras again.
                label = 1;
                if (BuildersKt.withContext(Dispatchers.getMain(), new ReminderJobCoroutine(service, parameters, data, null), this)
                        == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure of the main-thread step that arrives as the resume result.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        return Unit.INSTANCE;
    }
}
