package app.ui.tasks;

import android.database.Cursor;

import app.common.SharedCompanion;
import app.water.CupDao;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity;

public final class EditCupSaveTask extends W8.j_2 implements d9.p_2 {
    public int label;
    public final EditCupActivity activity;

    public EditCupSaveTask(EditCupActivity activity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 completion) {
        return new EditCupSaveTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EditCupSaveTask) create((o9.A_2) coroutineScope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(X3.a_2.m("", ""));
            }
            ca.b_2.z(result);
        } else {
            ca.b_2.z(result);
            if (this.activity.source.length() > 0) {
                Cups drinkRe = this.activity.cup;
                SharedCompanion companion = CupsRepository.companion;
                CupDao ddao = companion.getDatabase(com.facebook.appevents.g_2.h()).cupDao();
                ddao.getClass();
                X3.a_2.m("", "");
                String sql2 = X3.a_2.m("", "");
                int fallback = 0;
                m1.n_2 query = m1.n_2.c(0, sql2);
                m1.m_2 roomDatabase = ddao.database;
                roomDatabase.b();
                Cursor cursor = roomDatabase.l(query);
                int location;
                try {
                    location = cursor.moveToFirst() ? cursor.getInt(0) : fallback;
                } finally {
                    cursor.close();
                    query.e();
                }
                drinkRe.setLocation(location + 1);
                synchronized (CupsRepository.class) {
                    Long itemId = new Long(companion.getDatabase(com.facebook.appevents.g_2.h()).cupDao().insert(this.activity.cup));
                }
            } else {
                synchronized (CupsRepository.class) {
                    CupDao dDao = CupsRepository.companion.getDatabase(com.facebook.appevents.g_2.h()).cupDao();
                    Cups removeCup = this.activity.cup;
                    m1.m_2 roomDatabase = dDao.database;
                    roomDatabase.b();
                    roomDatabase.c();
                    try {
                        dDao.deleteAdapter.f(removeCup);
                        roomDatabase.n();
                    } finally {
                        roomDatabase.j();
                    }
                }
            }
            v9.e_2 defaultDispatcher = o9.K_2.a;
            p9.d_2 mainDispatcher = t9.o.a;
            EditCupSaveCoroutine saveCupsCoroutine = new EditCupSaveCoroutine(this.activity, null);
            label = 1;
            if (o9.C_2.C(mainDispatcher, saveCupsCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return P8.p_2.a;
    }
}
