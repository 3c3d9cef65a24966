// Stand-in for the download task of the Pangle SDK (com.bytedance.sdk), which is not served here; kept under the name the app uses, with only what the app calls.
// A file download: the response body is written into `file` from `startOffset` on; the callback hears of
// progress (lgt: bytes written, kEa: progress to report), failure and completion.
package app.download;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DownloadTask {

    /** Hears how a download goes. */
    public interface Callback {
        void lgt();

        void kEa();

        void onFailure(int code, String message);

        void onComplete(File file);
    }

    public boolean successful;
    public long totalLength;
    public long startOffset;
    public final Callback callback;
    public final Object lock = new Object();
    public final File targetFile;
    public final RandomAccessFile file;

    public DownloadTask(File targetFile, long startOffset, Callback callback) throws IOException {
        this.targetFile = targetFile;
        this.startOffset = startOffset;
        this.callback = callback;
        this.file = new RandomAccessFile(targetFile, "rw");
    }

    private void closeFile() {
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }

    public static void notifyFailure(DownloadTask task, int code, String message) {
        task.successful = false;
        task.closeFile();
        task.callback.onFailure(code, message);
    }

    public static void notifyComplete(DownloadTask task) {
        task.closeFile();
        task.callback.onComplete(task.targetFile);
    }
}
