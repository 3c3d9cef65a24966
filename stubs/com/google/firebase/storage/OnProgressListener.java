// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served here.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
