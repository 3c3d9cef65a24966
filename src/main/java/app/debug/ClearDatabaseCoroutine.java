package app.debug;

import app.water.WaterRecordDao;

import app.util.AppUtils;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity;

public final class ClearDatabaseCoroutine extends W8.j_2 implements d9.p_2 {
    public final DebugAddDrinkActivity activity;
    public final WaterRecordDao dao;
    public int label;

    public ClearDatabaseCoroutine(WaterRecordDao dao, DebugAddDrinkActivity activity, U8.f_2 continuation) {
        super(2, continuation);
        this.dao = dao;
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new ClearDatabaseCoroutine(this.dao, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ClearDatabaseCoroutine)this.create(((o9.A_2)obj), ((U8.f_2)obj1))).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 suspended = V8.a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        if(state != 0) {
            if(state != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            app.util3.AppUtils.throwIfFailure(result);
            return P8.p_2.a;
        }
        app.util3.AppUtils.throwIfFailure(result);
        WaterRecordDao recordDao = this.dao;
        // runs the dao's delete statement inside a transaction
        m1.m_2 database = recordDao.database;
        database.b();
        m1.p_2 deleteStatement = recordDao.deleteAdapter;
        s1.j_2 statement = deleteStatement.a();
        try {
            database.c();
            try {
                statement.b();
                database.n();
            }
            finally {
                database.j();
            }
        }
        finally {
            deleteStatement.d(statement);
        }
        v9.e_2 dispatcher = o9.K_2.a;
        p9.d_2 mainContext = t9.o.a;
        ClearLogCoroutine clearLog = new ClearLogCoroutine(this.activity, null);
        this.label = 1;
        if(o9.C_2.C(mainContext, clearLog, this) == suspended) {
            return suspended;
        }
        return P8.p_2.a;
    }
}
