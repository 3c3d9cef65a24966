// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served here.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_NOT_AUTHENTICATED = -13020;
    public static final int ERROR_CANCELED = -13040;

    private final int errorCode;

    public StorageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    static StorageException notAuthenticated() {
        return new StorageException(ERROR_NOT_AUTHENTICATED,
                "User is not authenticated, please authenticate using Firebase Authentication and try again.");
    }
}
