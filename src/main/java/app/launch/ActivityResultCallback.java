package app.launch;

import androidx.lifecycle.h0_2;

import app.bridge.MultiHandler;

import kotlin.jvm.functions.Function1;

import app.reminder.ReminderFragment;

public final class ActivityResultCallback implements k.b_2 {

   public final int type;
   public final ReminderFragment owner;


   public ActivityResultCallback(ReminderFragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void e(Object item) {
      switch (this.type) {

         case 0: {
            Object value = (k.a_2) item;
            MultiHandler logger = logging.AppLogger.logger;
            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            h0_2 scope = androidx.lifecycle.h0_2.d(this.owner);
            DelayedBooleanTask task = new DelayedBooleanTask(this.owner, null);
            scope.b(task);
            return;
         }


         default: {
            Object value = (Boolean) item;
            MultiHandler logger = logging.AppLogger.logger;

            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            // a result that arrives within 500 ms of opening
            long elapsed = System.currentTimeMillis() - ListUtils.lastOpenTime;
            boolean readAudioPermission = elapsed < 500L;

            ListUtils instance = ListUtils.instance;
            ReminderFragment host = this.owner;
            instance.getClass();
            boolean active = ListUtils.isActive(host);
            if (active) {
                final Function1 callback;
                callback = ListUtils.callback;
                if (callback != null) {
                    Boolean granted = true;
                    callback.invoke(granted);
                }
            } else if (readAudioPermission) {
               ListUtils.show();
            } else {
                final Function1 callback;
                callback = ListUtils.callback;
                if (callback != null) {
                   boolean granted = false;
                    callback.invoke(granted);
                }
            }

         }
      }
   }
}
