// Stand-in for the Flutter engine (io.flutter), which is not served here.
// The bridge to the native engine; there is no native engine here, so it never attaches.
package io.flutter.embedding.engine;

public class FlutterJNI {
    private boolean attached;

    public FlutterJNI() {
    }

    public boolean isAttached() {
        return attached;
    }
}
