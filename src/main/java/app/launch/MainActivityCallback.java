/*
 * Handles results for MainActivity, chosen by type, and reports through
 * NotificationPermissionHelper's onFallback callback. Type 0 logs an ActivityResult and launches
 * DelayedCallbackTask, which calls onFallback 300 ms later while the activity is started; other
 * types log a Boolean and act at once.
 */
package app.launch;

import androidx.lifecycle.LifecycleCoroutineScope;

import logging.LogTree;

import kotlin.jvm.functions.Function0;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainActivityCallback implements androidx.activity.result.ActivityResultCallback<Object> {

   public final int type;
   public final MainActivity activity;


   public MainActivityCallback(MainActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object item) {
      switch (this.type) {

         case 0: {
            Object value = (androidx.activity.result.ActivityResult) item;
            LogTree logger = logging.AppLogger.logger;
            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity);
            DelayedCallbackTask task = new DelayedCallbackTask(2, null);
            scope.launchWhenStarted(task);
            return;
         }


         default: {
            // Throws ClassCastException if a non-zero type receives anything but a Boolean.
            Boolean value = (Boolean) item;

            LogTree logger = logging.AppLogger.logger;
            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            // a result that arrives within 500 ms of opening
            long elapsed = System.currentTimeMillis() - NotificationPermissionHelper.INSTANCE.getLastRequestTime();
            // Example: a request at 5000 ms answered at 5200 ms gives 200, so true; answered at
            // 5900 ms it gives 900, so false.
            boolean readAudioPermission = elapsed < 500L;

            NotificationPermissionHelper instance = NotificationPermissionHelper.INSTANCE;
            MainActivity host = this.activity;
            instance.getClass();
            boolean active = instance.areNotificationsEnabled(host);
            // onFallback takes no argument, so the enabled branch and the slow disabled branch
            // behave the same; only a disabled result within 500 ms differs, opening settings and
            // skipping the callback.
            if (active) {
                Function0 callback = instance.getOnFallback();
                if (callback != null) {
                    callback.invoke();
                }
            } else if (readAudioPermission) {
                instance.openNotificationSettings();
            } else {
                Function0 callback = instance.getOnFallback();
                if (callback != null) {
                    callback.invoke();
                }
            }
         }
         return;
      }
   }
}
