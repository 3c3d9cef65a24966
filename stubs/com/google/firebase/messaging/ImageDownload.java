// Stand-in for com.google.firebase.messaging.ImageDownload (firebase-messaging, not served here):
// fetches a notification's image over plain HTTP, at most 1 MiB, and decodes it into a Bitmap.
package com.google.firebase.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

public class ImageDownload implements Closeable {
    private static final int MAX_IMAGE_SIZE_BYTES = 1024 * 1024;

    private final URL url;
    /** The running download, set by whoever submits it to an executor. */
    public volatile Future<?> future;
    /** Completes with the decoded image, or fails with the download's error. */
    public Task<Bitmap> task;

    public ImageDownload(URL url) {
        this.url = url;
    }

    public Task<Bitmap> getTask() {
        return task;
    }

    public Bitmap blockingDownload() throws IOException {
        URLConnection connection = url.openConnection();
        if (connection.getContentLength() > MAX_IMAGE_SIZE_BYTES) {
            throw new IOException("Content-Length exceeds max size of " + MAX_IMAGE_SIZE_BYTES);
        }
        byte[] bytes;
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (out.size() > MAX_IMAGE_SIZE_BYTES) {
                    throw new IOException("Image exceeds max size of " + MAX_IMAGE_SIZE_BYTES);
                }
            }
            bytes = out.toByteArray();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + url);
        }
        return bitmap;
    }

    @Override
    public void close() {
        Future<?> running = future;
        if (running != null) {
            running.cancel(true);
        }
        Log.d("FirebaseMessaging", "Image download closed: " + url);
    }
}
