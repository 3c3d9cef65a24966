package app.reminder4;

import android.content.Context;
import android.content.Intent;

import androidx.utils.reminder2.ReminderReceiver;

import d9.p_2;

import o9.A_2;

import reminder.ReminderData;
import reminder.ReminderData2;
import reminder.ReminderDefaults;

public final class ReminderBroadcastCoroutine extends W8.j_2 implements p_2 {
    public final Context context;
    public final Intent intent;

    public ReminderBroadcastCoroutine(Intent intent, Context context, U8.f_2 continuation) {
        super(2, continuation);
        this.intent = intent;
        this.context = context;
    }

    @Override
    public U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new ReminderBroadcastCoroutine(intent, context, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs the whole body at once and returns unit whatever happens inside.
        ReminderBroadcastCoroutine invokeSuspend = (ReminderBroadcastCoroutine) create((A_2) obj, (U8.f_2) obj2);
        P8.p_2 unit = P8.p_2.a;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        Context context2 = context;
        String stringExtra = intent.getStringExtra("reminderData");
        // Without a "reminderData" extra, nothing is parsed and nothing is broadcast.
        if (stringExtra == null) return P8.p_2.a;
        ReminderData2 reminderData3 = new ReminderData2(0L, null, 4095);
        reminderData3.fromJson(stringExtra);
        ReminderData defaults = ReminderDefaults.DEFAULT;
        try {
            Intent intent2 = new Intent(context, ReminderReceiver.class);
            // Forwards a copy of the parsed data with "Alarm" set to ReminderReceiver under the
            // same extra key.
            intent2.putExtra("reminderData", ReminderData2.copy(reminderData3, 0L, "Alarm", 3839).toJson());
            context2.sendBroadcast(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return P8.p_2.a;
    }
}
