// Stand-in for an internal class of Firebase Crashlytics (not served here), kept under the
// shrunk name the app uses: the crash report file store (its root and report directories) and the
// null-safe listing of a directory. No crash reporter runs here; the directories stay empty.
package w6;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b_2 {
    /** The root directory of the store. */
    public final File b;
    /** The open sessions. */
    public final File d;
    /** The finished reports. */
    public final File e;
    /** The priority (crash) reports. */
    public final File f;

    public b_2(File root) {
        this.b = root;
        this.d = new File(root, "sessions");
        this.e = new File(root, "reports");
        this.f = new File(root, "priority-reports");
    }

    /** The entries of a directory listing as a list; empty when the listing failed (null). */
    public static List C(Object[] entries) {
        return entries == null ? new ArrayList() : new ArrayList(Arrays.asList(entries));
    }
}
