// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// The older native-ad types that the mediation mapper still takes.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
