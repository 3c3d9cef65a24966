// Stand-in for an internal class of Firebase Crashlytics (not served here), kept under the
// shrunk name the app uses: one crash report of a session, as its id and its JSON text.
package t6;

public final class B {
    /** The id of the session the report belongs to. */
    public final String identifier;
    /** The report, as JSON. */
    public final String json;

    public B(String identifier, String json) {
        this.identifier = identifier;
        this.json = json;
    }
}
