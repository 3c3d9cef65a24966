// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served here.
// Only the base address of the storage service is given; no request is ever sent.
package com.google.firebase.storage.network;

import android.net.Uri;

public abstract class NetworkRequest {
    public static final Uri PROD_BASE_URL = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
