// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served here.
// No account is signed in here, so every transfer fails with ERROR_NOT_AUTHENTICATED.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final StorageReference root = new StorageReference(this, "");

    protected FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return root;
    }

    public StorageReference getReference(String location) {
        return root.child(location);
    }
}
