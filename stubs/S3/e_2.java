// Stand-in for an internal class of Firebase Crashlytics (not served here), kept under the
// shrunk name the app uses: picks the marker files that an app exception leaves (".ae" prefix).
package S3;

import java.io.File;
import java.io.FilenameFilter;

public final class e_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
