/*
 * Keeps the per-key record of a file-backed store: for each index it holds a length, a committed
 * file and a ".tmp" working file. All of these files sit under cache.a. The constructor sizes all
 * three arrays from cache.g and builds every file name up front, so index i names the same slot in
 * each array.
 */
package app.cache;

import app.billing2.BillingLogger;

import java.io.File;

import app.cache.c_2;

public final class Entry {
    public BillingLogger currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public final c_2 cache;
    public final File[] cleanFiles;

    public Entry(c_2 cache, String str) {
        this.cache = cache;
        this.key = str;
        int i = cache.g;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        StringBuilder builder = new StringBuilder(str);
        builder.append('.');
        // The length just after "<key>." is saved so that setLength can cut the builder back to
        // that prefix before each new index is appended.
        int length = builder.length();
        // Files are named "<key>.<index>", with ".tmp" appended for the in-progress copy
        for (int i2 = 0; i2 < cache.g; i2++) {
            builder.append(i2);
            this.cleanFiles[i2] = new File(cache.a, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[i2] = new File(cache.a, builder.toString());
            builder.setLength(length);
        }
    }

    /**
     * Writes a space before each length, so lengths {12, 0} give " 12 0".
     */
    public final String lengthsToString() {
        StringBuilder builder = new StringBuilder();
        for (long j : this.lengths) {
            builder.append(' ');
            builder.append(j);
        }
        return builder.toString();
    }
}
