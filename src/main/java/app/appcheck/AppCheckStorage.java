/*
 * Holder for the App Check token store, which FirebaseAppCheckImpl creates and assigns, plus a
 * logger named after this class.
 */
package app.appcheck;

import java.util.logging.Logger;

import app.store.StoreHolder;

public final class AppCheckStorage {
  public static final Logger LOGGER = Logger.getLogger(AppCheckStorage.class.getSimpleName());
  public StoreHolder store;
}
