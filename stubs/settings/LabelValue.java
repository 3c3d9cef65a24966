// Stand-in for an internal class of Firebase Authentication (firebase-auth, not served), under the name the app uses; only what the app calls.
package settings;

/** A label read from its text form. */
public final class LabelValue {
    public final String value;

    private LabelValue(String value) {
        this.value = value;
    }

    public static LabelValue fromString(String value) {
        return new LabelValue(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
