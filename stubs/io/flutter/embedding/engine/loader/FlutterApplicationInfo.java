// Stand-in for the Flutter engine (io.flutter), which is not served here: where the engine's
// loader finds the app's native libraries and assets. There is no engine here; the loader that
// would read it never loads one.
package io.flutter.embedding.engine.loader;

public final class FlutterApplicationInfo {
    /** The directory that holds the app's native libraries. */
    public final String nativeLibraryDir;

    public FlutterApplicationInfo(String nativeLibraryDir) {
        this.nativeLibraryDir = nativeLibraryDir;
    }
}
