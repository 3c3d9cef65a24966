// Stand-in for an internal class of Firebase Authentication (firebase-auth, not served), under the name the app uses; only what the app calls.
package profile;

import android.net.Uri;

/** Reads the links of a config. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static Uri parseUrl(String url) {
        return Uri.parse(url);
    }
}
