/*
 * Base view that paints its bitmap field at the top-left corner in onDraw and draws nothing extra
 * while that field is null. In this class the renderer and image-reader getters return null, and
 * since they are not final, subclasses can override them.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ImageReader;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public abstract class RenderSurfaceView extends View {
    public Bitmap bitmap;

    public RenderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlutterRenderer getAttachedRenderer() {
        return null;
    }

    public ImageReader getImageReader() {
        return null;
    }

    public Surface getSurface() {
        throw null;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The field is copied to a local once, so the null check and the draw use the same
        // reference even if the field is reassigned in between.
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        throw null;
    }
}
