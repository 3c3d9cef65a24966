/*
 * Value type pairing a non-empty App Check token with an optional error, built directly or from a
 * TokenResponse.
 */
package app.appcheck;

import app.net.TokenResponse;

import app.util2.AppError;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Holds an App Check token string and an optional error.
 */
public final class AppCheckToken {
  public final String token;

  public final AppError error;

  public AppCheckToken(String token, AppError error) {
    // Throws on a null or empty token, so every instance holds some token text.
    Preconditions.checkNotEmpty(token);
    this.token = token;
    this.error = error;
  }

  public static AppCheckToken fromResponse(TokenResponse response) {
    Preconditions.checkNotNull(response);
    // Tokens built from a response never carry an error; the response's token is cast to String
    // and then checked by the constructor.
    return new AppCheckToken((String) response.token, null);
  }
}
