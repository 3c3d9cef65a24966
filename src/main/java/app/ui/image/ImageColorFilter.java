/*
 * Builds one colour matrix from four adjustments (saturation from userTint, contrast, warmth and
 * brightness) and applies it to an ImageFilterView. 1.0 is the neutral value for each. A neutral
 * adjustment is skipped, and when all four are neutral the view's colour filter is cleared
 * instead. Stages are chained with postConcat, so they act on a pixel in that order. The scratch
 * array and scratch matrix are reused by every stage.
 */
package app.ui.image;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageColorFilter {
    public float brightness;
    public ColorMatrix colorMatrix;
    public float contrast;
    /**
     * Scratch buffer of at least 20 entries. Each stage writes it in full before loading it into a
     * matrix.
     */
    public float[] tempColorMatrixValues;
    public ColorMatrix tempMatrix;
    public float userTint;
    public float warmth;

    public final void applyColorFilter(ImageFilterView filterView) {
        boolean hasFilters = false;
        ColorMatrix colorMatrix = this.colorMatrix;
        // Starting from identity keeps the results of earlier calls from accumulating.
        colorMatrix.reset();

        // Apply saturation (userTint)
        if (this.userTint != 1.0f) {
            float saturation = this.userTint;
            float inverseSaturation = 1.0f - saturation;
            float LUM_RED = 0.2999f;
            float LUM_GREEN = 0.587f;
            float LUM_BLUE = 0.114f;
            float redLum = inverseSaturation * LUM_RED;
            float greenLum = inverseSaturation * LUM_GREEN;
            float blueLum = inverseSaturation * LUM_BLUE;
            float[] matrix = this.tempColorMatrixValues;
            matrix[0] = redLum + saturation;
            matrix[1] = greenLum;
            matrix[2] = blueLum;
            matrix[3] = 0.0f;
            matrix[4] = 0.0f;
            matrix[5] = redLum;
            matrix[6] = greenLum + saturation;
            matrix[7] = blueLum;
            matrix[8] = 0.0f;
            matrix[9] = 0.0f;
            matrix[10] = redLum;
            matrix[11] = greenLum;
            matrix[12] = blueLum + saturation;
            matrix[13] = 0.0f;
            matrix[14] = 0.0f;
            matrix[15] = 0.0f;
            matrix[16] = 0.0f;
            matrix[17] = 0.0f;
            matrix[18] = 1.0f;
            matrix[19] = 0.0f;
            colorMatrix.set(matrix);
            hasFilters = true;
        }

        float contrast = this.contrast;
        ColorMatrix tempMatrix = this.tempMatrix;
        if (contrast != 1.0f) {
            float c = this.contrast;
            // Scales red, green and blue by c about zero and leaves alpha alone: with c = 1.2, a
            // channel of 100 becomes 120.
            tempMatrix.setScale(c, c, c, 1.0f);
            colorMatrix.postConcat(this.tempMatrix);
            hasFilters = true;
        }
        float temperature = this.warmth;
        if (temperature != 1.0f) {
            // Zero or negative warmth is raised to 0.01, so the division below stays finite and
            // positive.
            if (temperature <= 0.0f) {
                temperature = 0.01f;
            }
            // temp works out to 50 / warmth: warmth 1 gives 50, 0.5 gives 100 and 2 gives 25.
            float temp = 5000.0f / temperature / 100.0f;

            float r, g, b;
            // Above 66, red falls and green rises as powers of temp - 60. At 66 or below, red is
            // 255 and green follows a logarithm.
            if (temp > 66.0f) {
                double base = temp - 60.0f;
                r = (float) Math.pow(base, -0.13320475816726685) * 329.69873f;
                g = (float) Math.pow(base, 0.07551484555006027) * 288.12216f;
            } else {
                g = (float) Math.log(temp) * 99.4708f - 161.11957f;
                r = 255f;
            }
            // Blue is 0 at 19 or below, logarithmic between 19 and 66, and 255 from 66 up.
            if (temp < 66.0f) {
                if (temp > 19.0f) {
                    b = (float) Math.log(temp - 10.0f) * 138.51773f - 305.0448f;
                } else {
                    b = 0.0f;
                }
            } else {
                b = 255f;
            }

            float clampedRed = Math.min(255f, Math.max(r, 0f));
            float clampedGreen = Math.min(255f, Math.max(g, 0f));
            float clampedBlue = Math.min(255f, Math.max(b, 0f));

            // Reference values for the neutral warmth (1.0)
            float refR = 255f;
            float refG = (float) Math.log(50.0f) * 99.4708f - 161.11957f;
            float refB = (float) Math.log(40.0f) * 138.51773f - 305.0448f;

            float clampedRefR = Math.min(255f, Math.max(refR, 0f));
            float clampedRefG = Math.min(255f, Math.max(refG, 0f));
            float clampedRefB = Math.min(255f, Math.max(refB, 0f));

            // Final multipliers for color matrix
            float multiplier0 = clampedRed / clampedRefR;
            float multiplier1 = clampedGreen / clampedRefG;
            float multiplier2 = clampedBlue / clampedRefB;

            // Create temporary color matrix with Kelvin RGB values
            float[] warmthArray = this.tempColorMatrixValues;
            warmthArray[0] = multiplier0;
            warmthArray[1] = 0.0f;
            warmthArray[2] = 0.0f;
            warmthArray[3] = 0.0f;
            warmthArray[4] = 0.0f;
            warmthArray[5] = 0.0f;
            warmthArray[6] = multiplier1;
            warmthArray[7] = 0.0f;
            warmthArray[8] = 0.0f;
            warmthArray[9] = 0.0f;
            warmthArray[10] = 0.0f;
            warmthArray[11] = 0.0f;
            warmthArray[12] = multiplier2;
            warmthArray[13] = 0.0f;
            warmthArray[14] = 0.0f;
            warmthArray[15] = 0.0f;
            warmthArray[16] = 0.0f;
            warmthArray[17] = 0.0f;
            warmthArray[18] = 1.0f;
            warmthArray[19] = 0.0f;

            // Apply warmth filter to color matrix
            tempMatrix.set(warmthArray);
            colorMatrix.postConcat(tempMatrix);
            hasFilters = true;
        }

        // Apply brightness
        float brightness = this.brightness;
        // Multiplies red, green and blue by the same factor after every other stage; 0.5 halves
        // each channel.
        if (brightness != 1.0f) {
            float[] brightnessArray = this.tempColorMatrixValues;
            brightnessArray[0] = brightness;
            brightnessArray[1] = 0.0f;
            brightnessArray[2] = 0.0f;
            brightnessArray[3] = 0.0f;
            brightnessArray[4] = 0.0f;
            brightnessArray[5] = 0.0f;
            brightnessArray[6] = brightness;
            brightnessArray[7] = 0.0f;
            brightnessArray[8] = 0.0f;
            brightnessArray[9] = 0.0f;
            brightnessArray[10] = 0.0f;
            brightnessArray[11] = 0.0f;
            brightnessArray[12] = brightness;
            brightnessArray[13] = 0.0f;
            brightnessArray[14] = 0.0f;
            brightnessArray[15] = 0.0f;
            brightnessArray[16] = 0.0f;
            brightnessArray[17] = 0.0f;
            brightnessArray[18] = 1.0f;
            brightnessArray[19] = 0.0f;
            tempMatrix.set(brightnessArray);
            colorMatrix.postConcat(tempMatrix);
            hasFilters = true;
        }

        // A new ColorMatrixColorFilter is made on every call in which any stage was applied.
        if (hasFilters) {
            filterView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else {
            filterView.clearColorFilter();
        }
    }
}
