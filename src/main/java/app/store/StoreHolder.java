package app.store;

import app.net.TokenResponse;
import app.ui.tabs.PreferenceSource;

/** Keeps the App Check token in its preferences. */
public final class StoreHolder {
    private static final String KEY_TOKEN = "app_check_token";

    public final PreferenceSource backend;

    public StoreHolder(PreferenceSource backend) {
        this.backend = backend;
    }

    /** The stored token, or null when none has been saved. */
    public TokenResponse retrieveToken() {
        String token = backend.getPreferences().getString(KEY_TOKEN, null);
        if (token == null || token.isEmpty()) {
            return null;
        }
        return new TokenResponse(token);
    }
}
