/*
 * Holds a drawable, URI and scale fixed at construction and returns them unchanged from the
 * NativeAd.Image getters. This lets images from the newer nativead package be passed where the
 * older formats image type is expected.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
  public final Drawable drawable;
  public final Uri uri;
  public final double scale;

  public NativeAdImage(Drawable drawable, Uri uri, double scale) {
    this.drawable = drawable;
    this.uri = uri;
    this.scale = scale;
  }

  @Override
  public final Uri getUri() {
    return this.uri;
  }

  @Override
  public final Drawable getDrawable() {
    return this.drawable;
  }

  @Override
  public final double getScale() {
    return this.scale;
  }
}
