// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served here.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(StorageReference reference) {
        super(reference);
    }

    @Override
    public TaskSnapshot getSnapshot() {
        return new TaskSnapshot(getException());
    }

    /**
     * Snapshots always report 0 bytes, total -1, null metadata: no real progress.
     */
    public class TaskSnapshot extends StorageTask<TaskSnapshot>.SnapshotBase {
        TaskSnapshot(Exception error) {
            super(error);
        }

        public StorageMetadata getMetadata() {
            return null;
        }

        public long getBytesTransferred() {
            return 0;
        }

        public long getTotalByteCount() {
            return -1;
        }
    }
}
