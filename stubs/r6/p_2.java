// Stand-in for an internal class of Firebase Crashlytics (not served here), kept under the
// shrunk name the app uses: hands the reports of the sessions to the report persistence. Nothing
// sends them anywhere here; a report is only written to the store's report directory.
package r6;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import t6.B;
import w6.a_2;

public final class p_2 {
    /** The persistence of the reports (a w6.a_2). */
    public final Object b;

    public p_2(a_2 persistence) {
        this.b = persistence;
    }

    /** Writes [report] to the report directory of the store; null when it was kept, else the error. */
    public static Object a(p_2 coordinator, B report) {
        File dir = ((a_2) coordinator.b).b.e;
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, report.identifier))) {
            out.write(report.json.getBytes(StandardCharsets.UTF_8));
            return null;
        } catch (IOException e) {
            return e;
        }
    }
}
