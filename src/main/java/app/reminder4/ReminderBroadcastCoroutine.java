/*
 * Coroutine body that relays a reminder. It reads the JSON "reminderData" extra from the incoming
 * intent and parses it into ReminderData2. It then marks the source as "Alarm" and sends it as a
 * broadcast aimed at ReminderReceiver, under the same extra name. A missing extra ends the body
 * without a broadcast. Exceptions thrown while building or sending the broadcast are printed and
 * then dropped, so the body still returns Unit.
 */
package app.reminder4;

import android.content.Context;
import android.content.Intent;

import androidx.utils.reminder2.ReminderReceiver;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import reminder.ReminderData;
import reminder.ReminderData2;
import reminder.ReminderDefaults;

public final class ReminderBroadcastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Intent intent;

    public ReminderBroadcastCoroutine(Intent intent, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.context = context;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReminderBroadcastCoroutine(intent, context, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke always returns Unit, whatever the body produces.
        ReminderBroadcastCoroutine invokeSuspend = (ReminderBroadcastCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context2 = context;
        String stringExtra = intent.getStringExtra("reminderData");
        // Returning early here keeps fromJson from ever being called with null.
        if (stringExtra == null) return kotlin.Unit.INSTANCE;
        ReminderData2 reminderData3 = new ReminderData2();
        reminderData3.fromJson(stringExtra);
        ReminderData defaults = ReminderDefaults.defaultReminder;
        try {
            // Naming the receiver class makes this an explicit broadcast that goes straight to
            // ReminderReceiver.
            Intent intent2 = new Intent(context, ReminderReceiver.class);
            reminderData3.setReminderSource("Alarm");
            // The data is serialized again after setReminderSource, so the receiver sees "Alarm"
            // as the source.
            intent2.putExtra("reminderData", reminderData3.toJson());
            context2.sendBroadcast(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
