/*
 * Sets up App Check state for one app instance: a preference-backed token store keyed by the app's
 * storage key, a BackgroundRefreshScheduler watching foreground changes, and an init task that
 * completes once the stored token has been read on the blocking executor. getToken chains its work
 * after that task, so its continuation never runs before the cached-token load has finished.
 */
package app.appcheck;

import app.net.TokenResponse;

import app.factory.ProviderFactory;

import app.callbacks.DialogConfirmListener;
import app.ui.tabs.AppHelper;
import app.ui.tabs.PreferenceSource;
import app.util2.AppInstance;

import android.content.Context;


import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.provider.AppCheckProvider;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.store.StoreHolder;

/**
 * Holds App Check state: token storage, background state listening and the task that loads the
 * cached token.
 */
public final class FirebaseAppCheckImpl implements AppCheckProvider {
  public final ArrayList listeners = new ArrayList();
  public final ArrayList tokenListeners = new ArrayList();

  public final Executor backgroundExecutor;
  public final Executor blockingExecutor;

  public final Task initTask;

  public final BackgroundRefreshScheduler refresher;

  public final Executor liteExecutor;

  public final AppCheckStorage storage;

  public final AppHelper stateTracker;
  public TokenResponse cachedToken;

  public FirebaseAppCheckImpl(
      final AppInstance firebaseApp,
      ProviderFactory appCheckProviderFactory,
      Executor liteExecutor,
      Executor backgroundExecutor,
      Executor blockingExecutor,
      ScheduledExecutorService scheduledExecutorService) {
    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(appCheckProviderFactory);
    AppCheckStorage storageHelper = new AppCheckStorage();
    Context context = firebaseApp.context;
    firebaseApp.verifyActive();
    String name = firebaseApp.getStorageKey();
    AppCheckStorage.LOGGER.getClass();
    Preconditions.checkNotNull(context);
    Preconditions.checkNotEmpty(name);
    // One preferences file per app: a storage key of abc gives
    // com.google.firebase.appcheck.store.abc; checkNotEmpty above rejects a null or empty key
    // first.
    String prefsKey = "com.google.firebase.appcheck.store." + name;
    PreferenceSource backend = new PreferenceSource(context, prefsKey, 1);
    storageHelper.store = new StoreHolder(backend);
    this.storage = storageHelper;
    firebaseApp.verifyActive();

    // Built with this before the executor fields are set; the scheduler constructor only
    // null-checks the instance and reads none of its fields.
    this.refresher =
        new BackgroundRefreshScheduler(context, this, backgroundExecutor, scheduledExecutorService);
    this.liteExecutor = liteExecutor;
    this.backgroundExecutor = backgroundExecutor;
    this.blockingExecutor = blockingExecutor;

    TaskCompletionSource setCachedTokenTaskCompletionSource = new TaskCompletionSource();
    // Runs on the blocking executor, off the calling thread; a stored token replaces cachedToken
    // only when one exists, and the completion source is set to null either way once retrieval
    // returns.
    Runnable runnable = () -> { TokenResponse token = storageHelper.store.retrieveToken(); if (token != null) cachedToken = token; setCachedTokenTaskCompletionSource.setResult(null); };
    blockingExecutor.execute(runnable);
    // initTask carries no value; it only signals that the cached-token load is over.
    this.initTask = setCachedTokenTaskCompletionSource.getTask();

    this.stateTracker = new AppHelper();
  }

  public final Task getToken() {
    // The continuation runs on backgroundExecutor only after initTask completes, so it sees any
    // token loaded from storage.
    DialogConfirmListener continuation = new DialogConfirmListener(this, 20);
    Executor executor = this.backgroundExecutor;
    return this.initTask.continueWithTask(executor, continuation);
  }
}
