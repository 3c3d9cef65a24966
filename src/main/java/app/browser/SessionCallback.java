package app.browser;

import app.customtabs.CustomTabsCallback;

/** The callback binder of a custom tabs session (android.support.customtabs.ICustomTabsCallback). */
public interface SessionCallback extends CustomTabsCallback {
}
