package app.net;

/**
 * A token answered by the App Check token exchange.
 */
public final class TokenResponse {
  public final String token;

  public TokenResponse(String token) {
    this.token = token;
  }
}
