package app.provider;

import com.google.android.gms.tasks.Task;

/**
 * Hands out App Check tokens.
 */
public interface AppCheckProvider {
  Task getToken();
}
