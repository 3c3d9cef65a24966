/*
 * Coroutine body that runs the water record DAO's delete statement in a database transaction, then
 * switches to the main dispatcher to run a ClearLogCoroutine for the same activity. It is a
 * two-state machine. Label 0 does the delete and starts the main-thread step. Label 1 is the
 * resumption after that step returns. assertNotMainThread is checked before the statement runs, so
 * the caller has to start this body off the main thread.
 */
package app.debug;

import app.water.WaterRecordDao;

import app.util.AppUtils;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity;

public final class ClearDatabaseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DebugAddDrinkActivity activity;
    public final WaterRecordDao dao;
    public int label;

    public ClearDatabaseCoroutine(WaterRecordDao dao, DebugAddDrinkActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dao = dao;
        this.activity = activity;
    }

    /**
     * Each launch gets a fresh instance, with its label starting at 0, that carries the same dao
     * and activity and is bound to the new continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearDatabaseCoroutine(this.dao, this.activity, continuation);
    }

    /**
     * Builds a fresh instance through create and runs it at once, with Unit as the incoming
     * result.
     */
    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ClearDatabaseCoroutine)this.create(((kotlinx.coroutines.CoroutineScope)obj), ((kotlin.coroutines.Continuation)obj1))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // Label 1 only rethrows a failure from the withContext step and then ends. Any label other
        // than 0 or 1 is an invalid resumption and throws.
        if(state != 0) {
            if(state != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.ResultKt.throwOnFailure(result);
        WaterRecordDao recordDao = this.dao;
        // runs the dao's delete statement inside a transaction
        androidx.room.RoomDatabase database = recordDao.__db;
        database.assertNotMainThread();
        androidx.room.SharedSQLiteStatement deleteStatement = recordDao.__deletionAdapterOfWaterRecord;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is handed back even if the delete or the commit throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without setTransactionSuccessful, endTransaction would roll the delete back.
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }
        }
        finally {
            deleteStatement.release(statement);
        }
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainContext = kotlinx.coroutines.Dispatchers.getMain();
        ClearLogCoroutine clearLog = new ClearLogCoroutine(this.activity, null);
        // The label is set to 1 before withContext. If the call suspends, the resumed
        // invokeSuspend takes the label 1 branch instead of deleting again.
        this.label = 1;
        if(kotlinx.coroutines.BuildersKt.withContext(mainContext, clearLog, this) == suspended) {
            return suspended;
        }
        return kotlin.Unit.INSTANCE;
    }
}
