package app.launch;

import androidx.lifecycle.h0_2;

import app.bridge.MultiHandler;

import kotlin.jvm.functions.Function0;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainActivityCallback implements k.b_2 {

   public final int type;
   public final MainActivity activity;


   public MainActivityCallback(MainActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void e(Object item) {
      switch (this.type) {

         case 0: {
            Object value = (k.a_2) item;
            MultiHandler logger = logging.AppLogger.logger;
            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            h0_2 scope = androidx.lifecycle.h0_2.d(this.activity);
            DelayedCallbackTask task = new DelayedCallbackTask(2, null);
            scope.b(task);
            return;
         }


         default: {
            Boolean value = (Boolean) item;

            MultiHandler logger = logging.AppLogger.logger;
            String prefix = app.util.AppUtils.decodeString("", "");
            logger.logWarn(prefix + value);

            // a result that arrives within 500 ms of opening
            long elapsed = System.currentTimeMillis() - OptionsFragment.lastOpenTime;
            boolean readAudioPermission = elapsed < 500L;

            OptionsFragment instance = OptionsFragment.instance;
            MainActivity host = this.activity;
            instance.getClass();
            boolean active = OptionsFragment.isActive(host);
            if (active) {
                Function0 callback = OptionsFragment.callback;
                if (callback != null) {
                    callback.invoke();
                }
            } else if (readAudioPermission) {
                OptionsFragment.open();
            } else {
                Function0 callback = OptionsFragment.callback;
                if (callback != null) {
                    callback.invoke();
                }
            }
         }
         return;
      }
   }
}
