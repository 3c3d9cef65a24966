package app.appcheck;

import com.google.gson.internal.f_2;

import app.store.StoreHolder;

public final class AppCheckStorage {
  public static final f_2 LOGGER = new f_2(AppCheckStorage.class.getSimpleName());
  public StoreHolder store;
}
