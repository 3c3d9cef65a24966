// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not served here.
// The app builds metadata itself (its AppHelper holds the metadata builder and the value wrapper
// kept in b..g), so the fields stay under the names it sets: a = generation; b..f = content type,
// cache control, content disposition, content encoding, content language; g = custom metadata.
package com.google.firebase.storage;

public class StorageMetadata {
    public String a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public String getGeneration() {
        return a;
    }
}
