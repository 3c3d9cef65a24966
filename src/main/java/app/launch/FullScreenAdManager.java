/*
 * Static holder: a flag starting false and two instances built once at class load.
 */
package app.launch;

import app.support2.AppHelper;

public abstract class FullScreenAdManager {

   public static boolean initialized;
   public static final AppHelper dataStore = new AppHelper();
   public static final AppConfig appConfig = new AppConfig();
}
