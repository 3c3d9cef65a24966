// Stand-in for an internal constant of Firebase Storage (not served): the storage service base address.
package storage;

import android.net.Uri;

/** The storage service's base address, that storage references are built on. */
public final class StorageConstants {
    private StorageConstants() {
    }

    public static final Uri baseUri = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
