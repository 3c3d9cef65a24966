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

    /** Display refresh rate the engine is told about. */
    public static float refreshRateFPS = 60.0f;
    private float engineRefreshRate;

    /** Loads the engine library; with no libflutter.so here this throws UnsatisfiedLinkError. */
    public void loadLibrary() {
        System.loadLibrary("flutter");
    }

    /** Hands the display refresh rate to the engine, when one is known. */
    public void updateRefreshRate() {
        if (refreshRateFPS != 0) {
            engineRefreshRate = refreshRateFPS;
        }
    }

    /** Loads the engine's default font manager ahead of use; there is no engine here. */
    public void prefetchDefaultFontManager() {
    }

    public float getEngineRefreshRate() {
        return engineRefreshRate;
    }

    /** Makes the engine bridges that the loader and engines use. */
    public static class Factory {
        public FlutterJNI provideFlutterJNI() {
            return new FlutterJNI();
        }
    }
}
