// Stand-in for an internal class of Firebase Authentication (firebase-auth, not served), under the name the app uses; only what the app calls.
package payloads;

import org.json.JSONObject;

/** One entry of a config's list, as given. */
public final class AlertPayload {
    public final JSONObject json;

    private AlertPayload(JSONObject json) {
        this.json = json;
    }

    public static AlertPayload parse(JSONObject json) {
        return new AlertPayload(json);
    }
}
