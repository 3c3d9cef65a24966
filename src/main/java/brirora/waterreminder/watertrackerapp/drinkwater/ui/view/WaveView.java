/*
 * Draws a water wave clipped to a circle or square. The attribute constructor reads ratios,
 * colors, shape and visibility. onSizeChanged calls createWaveShader, which paints two
 * phase-shifted sine waves into a bitmap the size of the view and installs it as a repeating
 * shader. onDraw then scales and moves that shader by the amplitude, wavelength, level and shift
 * ratios before filling the shape, so nothing appears until a size change has built the shader.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view;

import wave.WaveShape;

import app.reminder2.StyleableIds;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    /**
     * Only a field initial value: the attribute constructor replaces it, choosing CIRCLE for shape
     * attribute 0 (also its default) and SQUARE otherwise.
     */
    public static final WaveShape defaultShapeType = WaveShape.SQUARE;
    public int defaultBehindWaveColor;
    public BitmapShader waveShader;
    public Matrix shaderMatrix;
    public Paint wavePaint;
    /**
     * Amplitude, wavelength, level and shift are ratios against what the bitmap was drawn with
     * (amplitude 0.05 of height, wavelength equal to width, level at half height); onDraw turns
     * them into matrix scale and offset.
     */
    public float amplitudeRatio;
    public float waveLengthRatio;
    public float waterLevelRatio;
    public float waveShiftRatio;
    /**
     * Set to half the height by createWaveShader and used as the vertical pivot, so amplitude
     * scaling stretches the wave about its midline.
     */
    public float waveBaseY;
    public boolean showWave;
    public int primaryWaveColor;
    public int secondaryWaveColor;
    public WaveShape shapeType;
    public int behindWaveColor;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        amplitudeRatio = 0.05f;
        waveLengthRatio = 1.0f;
        waterLevelRatio = 0.5f;
        waveShiftRatio = 0.0f;
        primaryWaveColor = ContextCompat.getColor(app.prefs.AppContextHolder.appContext, 2131100515);
        secondaryWaveColor = ContextCompat.getColor(app.prefs.AppContextHolder.appContext, 2131100516);
        shapeType = defaultShapeType;
        // Must run before the attributes are read, since it sets defaultBehindWaveColor, the
        // fallback for the back-wave color attribute.
        initPaints();
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.attrIdGroup8, 0, 0);
        //wave
        amplitudeRatio = attributes.getFloat(0, 0.05f);
        waterLevelRatio = attributes.getFloat(7, 0.5f);
        waveLengthRatio = attributes.getFloat(4, 1.0f);
        waveShiftRatio = attributes.getFloat(6, 0.0f);
        // color
        behindWaveColor = attributes.getColor(1, defaultBehindWaveColor);
        // Example: an absent shape attribute yields 0 and so a circle, even though
        // defaultShapeType is SQUARE.
        int shapeType = attributes.getInt(5, 0);
        this.shapeType = shapeType == 0 ? WaveShape.CIRCLE : WaveShape.SQUARE;
        showWave = attributes.getBoolean(3, true);
        attributes.recycle();
    }

    /**
     * Columns 0 through width each get a vertical line from the curve to below the bottom edge,
     * filling under the wave. Example: width 400 and height 200 give amplitude 10 and level 100,
     * so x 100, a quarter turn, sits at y 110.
     */
    public final void createWaveShader() {
        double defaultAngularFrequency = 2.0f * Math.PI / getWidth();
        float defaultAmplitude = getHeight() * 0.05f;
        waveBaseY = getHeight() * 0.5f;
        float defaultWaterLevel = getHeight() * 0.5f;
        float defaultWaveLength = getWidth();
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvasDefault = new Canvas(bitmap);
        Paint wavePaintDefault = new Paint();
        wavePaintDefault.setStrokeWidth(2);
        wavePaintDefault.setAntiAlias(true);
        final int endX = getWidth() + 1;
        final int endY = getHeight() + 1;
        float[] waveY = new float[endX];
        wavePaintDefault.setColor(behindWaveColor);
        for (int beginX = 0; beginX < endX; beginX++) {
            double wx = beginX * defaultAngularFrequency;
            float beginY = (float) (defaultWaterLevel + defaultAmplitude * Math.sin(wx));
            canvasDefault.drawLine(beginX, beginY, beginX, endY, wavePaintDefault);
            waveY[beginX] = beginY;
        }
        int colors[] = new int[]{primaryWaveColor, secondaryWaveColor};
        // The gradient runs downward from y 0 over a distance equal to the measured width,
        // mirroring past it.
        Shader shader = new LinearGradient(0.0f, 0.0f, 0.0f, getMeasuredWidth(),
                colors, null, Shader.TileMode.MIRROR);
        wavePaintDefault.setShader(shader);
        // The front wave reuses the back wave's heights offset by a quarter wavelength, wrapping
        // with the modulo; at width 400, column 0 takes waveY[100].
        int wave2Shift = (int) (defaultWaveLength / 4);
        for (int beginX = 0; beginX < endX; beginX++) {
            canvasDefault.drawLine(beginX, waveY[((beginX + wave2Shift) % endX)], beginX, endY,
                    wavePaintDefault);
        }
        // Repeating horizontally keeps the wave continuous when onDraw shifts it sideways;
        // clamping vertically repeats the edge rows when it is moved up or down.
        waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
                Shader.TileMode.CLAMP);
        wavePaint.setShader(waveShader);
    }

    /**
     * Called before attributes are read; onDraw reuses this one paint, which gets the bitmap
     * shader from createWaveShader.
     */
    public final void initPaints() {
        defaultBehindWaveColor = ContextCompat.getColor(getContext(), 2131100520);
        behindWaveColor = defaultBehindWaveColor;
        shaderMatrix = new Matrix();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With the wave hidden, the paint's shader is cleared and nothing is drawn; the next
        // visible draw puts the shader back.
        if (showWave && waveShader != null) {
            if (wavePaint.getShader() == null) {
                wavePaint.setShader(waveShader);
            }
            float defaultAmplitudeRatio = 0.05f;
            float defaultWaveLengthRatio = 1.0f;
            float defaultWaterLevelRatio = 0.5f;
            float defaultBorderWidth = 0;

            float defaultPosY = waveBaseY;
            // Scales x by waveLengthRatio and y by amplitudeRatio / 0.05 about (0, waveBaseY), so
            // amplitudeRatio 0.1 doubles the wave height around the midline.
            shaderMatrix.setScale(
                    waveLengthRatio / defaultWaveLengthRatio,
                    amplitudeRatio / defaultAmplitudeRatio,
                    0, defaultPosY);
            // Example: height 200 and level 0.75 give (0.5 - 0.75) * 0.8 * 200 = -40, raising the
            // water 40 px; level 1 puts the midline 20 px from the top.
            shaderMatrix.postTranslate(waveShiftRatio * getWidth(),
                    (defaultWaterLevelRatio - waterLevelRatio) * 0.8f * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);
            // Ordinal 0 fills a circle, ordinal 1 a rectangle, and any other ordinal draws
            // nothing.
            int ordinal = shapeType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    if (defaultBorderWidth > 0) {
                        float defaultRadius = defaultBorderWidth / 2f;
                        canvas.drawRect(
                                defaultRadius,
                                defaultRadius,
                                getWidth() - defaultRadius - 0.5f,
                                getHeight() - defaultRadius - 0.5f, null);
                    }
                    canvas.drawRect(defaultBorderWidth, defaultBorderWidth,
                            getWidth() - defaultBorderWidth,
                            getHeight() - defaultBorderWidth, wavePaint);
                }
            } else {
                if (defaultBorderWidth > 0) {
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                            (getWidth() - defaultBorderWidth) / 2f - 1f, null);
                }
                float defaultRadius = getWidth() / 2f - defaultBorderWidth;
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, defaultRadius, wavePaint);
            }
        } else {
            wavePaint.setShader(null);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        // createBitmap throws on a zero width or height; the catch only logs, keeping any earlier
        // shader, so the bitmap is rebuilt for each new size that succeeds.
        try {
            createWaveShader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    /**
     * Takes a color resource id and resolves it, but neither redraws nor rebuilds the bitmap; the
     * new back color shows after the next size change.
     */
    public void setBehindWaveColor(int behindWaveColor) {
        this.behindWaveColor = getContext().getColor(behindWaveColor);
    }

    public void setShapeType(WaveShape shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * Neither this nor setWaveLengthRatio invalidates, so the change shows on the next draw.
     */
    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            // Caps the level at 1 with no lower bound; the comparison above uses the uncapped
            // value.
            this.waterLevelRatio = Math.min(waterLevelRatio, 1);
            invalidate();
        }
    }

    public void setWaveLengthRatio(float waveLengthRatio) {
        this.waveLengthRatio = waveLengthRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }
}
