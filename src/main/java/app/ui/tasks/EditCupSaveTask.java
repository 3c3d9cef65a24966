/*
 * Saves or deletes the cup held by EditCupActivity, then runs EditCupSaveCoroutine on the main
 * dispatcher. A non-empty source on the activity inserts the cup, with a location one past the
 * integer a raw Room query returns. An empty source deletes the cup through the DAO's delete
 * adapter inside a transaction. Both writes lock on the CupsRepository class. label 0 does the
 * database work and suspends in withContext, and label 1 resumes after it.
 */
package app.ui.tasks;

import android.database.Cursor;

import app.common.SharedCompanion;
import app.water.CupDao;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity;

public final class EditCupSaveTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    /**
     * The cup and the source string are read from the activity when the body runs, not when the
     * task is created.
     */
    public final EditCupActivity activity;

    public EditCupSaveTask(EditCupActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new EditCupSaveTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh task and starts it at label 0 by calling invokeSuspend with Unit.
        return ((EditCupSaveTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        // Only labels 0 and 1 are ever set, so any other value throws. At label 1 the body only
        // rethrows a failure carried in result and returns Unit.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(strings.StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            // A non-empty source stores the cup as a new row, and an empty one removes it.
            if (this.activity.source.length() > 0) {
                Cups drinkRe = this.activity.cup;
                SharedCompanion companion = CupsRepository.companion;
                CupDao ddao = companion.getDatabase(app.prefs.AppContextHolder.appContext).cupDao();
                ddao.getClass();
                strings.StringDecoder.decodeString("", "");
                String sql2 = strings.StringDecoder.decodeString("", "");
                int fallback = 0;
                // The query has no bind arguments, so the argument count is 0.
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql2, 0);
                androidx.room.RoomDatabase roomDatabase = ddao.database;
                // Room throws here if the calling thread is inside a suspending transaction, where
                // a blocking query could deadlock.
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = roomDatabase.query(query);
                int location;
                try {
                    // With no rows the base falls back to 0, so the cup gets location 1. A query
                    // returning 4 gives location 5.
                    location = cursor.moveToFirst() ? cursor.getInt(0) : fallback;
                } finally {
                    cursor.close();
                    query.release();
                }
                drinkRe.setLocation(location + 1);
                // Locking the repository class keeps this insert from running at the same moment
                // as the delete branch below.
                synchronized (CupsRepository.class) {
                    Long itemId = new Long(companion.getDatabase(app.prefs.AppContextHolder.appContext).cupDao().insert(this.activity.cup));
                }
            } else {
                synchronized (CupsRepository.class) {
                    CupDao dDao = CupsRepository.companion.getDatabase(app.prefs.AppContextHolder.appContext).cupDao();
                    Cups removeCup = this.activity.cup;
                    androidx.room.RoomDatabase roomDatabase = dDao.database;
                    roomDatabase.assertNotSuspendingTransaction();
                    // If handle throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the delete back.
                    roomDatabase.beginTransaction();
                    try {
                        dDao.deleteAdapter.handle(removeCup);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                }
            }
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            EditCupSaveCoroutine saveCupsCoroutine = new EditCupSaveCoroutine(this.activity, null);
            // label is set before withContext so that a resume enters at state 1 and does not
            // repeat the database write.
            label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, saveCupsCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
