// Stand-in for an internal class of Firebase Crashlytics (not served here), kept under the
// shrunk name the app uses: the persistence of crash reports in a file store, and the deletion of
// report files.
package w6;

import java.io.File;
import java.util.List;

public final class a_2 {
    /** The file store the reports are kept in. */
    public final b_2 b;

    public a_2(b_2 store) {
        this.b = store;
    }

    /** Deletes the given report files (directories with what they hold). */
    public static void a(List files) {
        for (Object file : files) {
            delete((File) file);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
