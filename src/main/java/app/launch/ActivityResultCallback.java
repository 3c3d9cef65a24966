/*
 * Handles the results of two kinds of launcher for a ReminderFragment, chosen by type, and reports
 * notification status through PostNotificationPermission's onResult callback. Type 0 receives an
 * ActivityResult, logs it and hands the check to DelayedBooleanTask, which reads the status 300 ms
 * later while the fragment is started. Any other type receives a Boolean, logs it and decides at
 * once from the current notification state and the time since the last request.
 */
package app.launch;

import androidx.lifecycle.LifecycleCoroutineScope;

import logging.LogTree;

import kotlin.jvm.functions.Function1;

import app.reminder.ReminderFragment;

public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<Object> {

   /**
    * Selects the branch in onActivityResult: 0 for an ActivityResult, any other value for a
    * Boolean result.
    */
   public final int type;
   public final ReminderFragment owner;


   public ActivityResultCallback(ReminderFragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onActivityResult(Object item) {
      switch (this.type) {

         case 0: {
            Object value = (androidx.activity.result.ActivityResult) item;
            LogTree logger = logging.AppLogger.logger;
            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.owner);
            DelayedBooleanTask task = new DelayedBooleanTask(this.owner, null);
            scope.launchWhenStarted(task);
            return;
         }


         default: {
            Object value = (Boolean) item;
            LogTree logger = logging.AppLogger.logger;

            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            // a result that arrives within 500 ms of opening
            long elapsed = System.currentTimeMillis() - PostNotificationPermission.INSTANCE.getLastRequestTime();
            // Example: a request at 1000 ms answered at 1300 ms gives 300, so true; answered at
            // 1700 ms it gives 700, so false.
            boolean readAudioPermission = elapsed < 500L;

            PostNotificationPermission instance = PostNotificationPermission.INSTANCE;
            ReminderFragment host = this.owner;
            instance.getClass();
            boolean active = instance.areNotificationsEnabled(host.requireActivity());
            // Enabled reports true whatever the timing; a disabled result that came quickly opens
            // settings without calling onResult; a slow disabled result reports false.
            if (active) {
                final Function1 callback;
                callback = instance.getOnResult();
                if (callback != null) {
                    Boolean granted = true;
                    callback.invoke(granted);
                }
            } else if (readAudioPermission) {
               instance.openNotificationSettings();
            } else {
                final Function1 callback;
                callback = instance.getOnResult();
                if (callback != null) {
                   boolean granted = false;
                    callback.invoke(granted);
                }
            }

         }
      }
   }
}
