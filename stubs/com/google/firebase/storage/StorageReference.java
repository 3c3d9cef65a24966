// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served here.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String clean = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? clean : path + "/" + clean);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /**
     * Fails at once with ERROR_NOT_AUTHENTICATED, without asking the server as Firebase does.
     */
    public Task<StorageMetadata> getMetadata() {
        return Tasks.forException(StorageException.notAuthenticated());
    }

    public Task<Void> delete() {
        return Tasks.forException(StorageException.notAuthenticated());
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this);
    }

    public FileDownloadTask getFile(Uri destination) {
        return new FileDownloadTask(this);
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(this);
    }

    public List<UploadTask> getActiveUploadTasks() {
        return new ArrayList<>();
    }

    public List<FileDownloadTask> getActiveDownloadTasks() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return "gs://" + path;
    }
}
