// Stand-in for an internal class of Firebase Authentication (firebase-auth, not served), under the name the app uses; only what the app calls.
package profile;

import org.json.JSONObject;

/** The extra settings of a config, as given. */
public final class Extra {
    public final JSONObject json;

    private Extra(JSONObject json) {
        this.json = json;
    }

    /** The extra settings in [json]; null when there is no object. */
    public static Extra parse(JSONObject json) {
        return json == null ? null : new Extra(json);
    }
}
