/*
 * Turns a slider-style value into a new ColorMatrixColorFilter. Every method is stateless and
 * independent of the others. Each 4x5 matrix scales the RGB channels in its first four columns and
 * adds an offset, in 0–255 units, in the fifth. The neutral input differs by method: 50 for tint
 * and brightness, 0 for hue and saturation. For temp, 50 or below changes only blue and above 50
 * only red.
 */
package com.obrinex.catface.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class EnhanceFilters {

    /**
     * Only green is scaled, by 2 − value/50. For example, 25 gives 1.5, 50 gives 1 (no change) and
     * 100 removes green.
     */
    public ColorMatrixColorFilter tint(float value) {
        float[] matrix = new float[]{
                1, 0, 0, 0, 0,
                0, 2 - 2 * value / 100, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };
        ColorMatrix mat = new ColorMatrix(matrix);
        return new ColorMatrixColorFilter(mat);
    }

    public ColorMatrixColorFilter hue(float degrees) {
        // Input is scaled so 100 means 180 degrees. For example, 50 becomes 90.
        degrees = degrees * 180f / 100f;
        // Caps the scaled angle at 180. Negative angles pass through unchanged.
        degrees = Math.min(degrees, Math.max(-degrees, 180f));
        // Starts as the identity, so the entries not overwritten below keep alpha and the offsets
        // unchanged.
        float[] cm = new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1};
        double radians = degrees / 180f * (float) Math.PI;
        float cosVal = (float) Math.cos(radians);
        float sinVal = (float) Math.sin(radians);
        // These luminance weights make the rows rotate colour around the grey axis. At 0 the sums
        // give the identity: cm[0] = 0.213 + 0.787 = 1 and cm[1] = 0.715 − 0.715 = 0.
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;

        cm[0] = (lumR + (cosVal * (1 - lumR)) + (sinVal * (-lumR)));
        cm[1] = (lumG + (cosVal * (-lumG)) + (sinVal * (-lumG)));
        cm[2] = (lumB + (cosVal * (-lumB)) + (sinVal * (1 - lumB)));

        cm[5] = (lumR + (cosVal * (-lumR)) + (sinVal * (0.143f)));
        cm[6] = (lumG + (cosVal * (1 - lumG)) + (sinVal * (0.140f)));
        cm[7] = (lumB + (cosVal * (-lumB)) + (sinVal * (-0.283f)));

        cm[10] = (lumR + (cosVal * (-lumR)) + (sinVal * (-(1 - lumR))));
        cm[11] = (lumG + (cosVal * (-lumG)) + (sinVal * (lumG)));
        cm[12] = (lumB + (cosVal * (1 - lumB)) + (sinVal * (lumB)));

        ColorMatrix mat = new ColorMatrix(cm);
        return new ColorMatrixColorFilter(mat);
    }

    public ColorMatrixColorFilter brightness(float brightness) {
        // The offset is 2·value − 100, added equally to R, G and B. For example, 75 gives +50, and
        // 0 gives −100.
        brightness = brightness * 2;
        brightness -= 100;
        ColorMatrix m = new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(m);
    }

    public ColorMatrixColorFilter contrast(float contrast1) {
        // 50 gives scale 1 with offset +25, 0 gives 0.5 with +100, and 100 gives 1.5 with -50.
        // Alpha is left unchanged.
        float v = contrast1/100;
        float contrast = v + .5f;
        float t = 100 - (contrast1 * 1.5f);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, t,
                0, contrast, 0, 0, t,
                0, 0, contrast, 0, t,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(matrix);
    }

    public ColorMatrixColorFilter temp(float temperature) {
        // The value is mapped to 0–1. Above 0.5, red is boosted; below 0.5, blue is. For example,
        // 75 gives red ×1.5, 25 gives blue ×1.5, and 50 leaves both at 1.
        temperature /= 100;
        float warmth = 0;
        float coolness = 0;
        if (temperature > 0.5f) {
            warmth = (temperature - 0.5f) * 2;
        } else if (temperature == 0.5f) {
            coolness = 0;
            warmth = 0;
        } else {
            coolness = (0.5f - temperature) * 2;
        }
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1+warmth, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1+coolness, 0, 0,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(matrix);
    }

    public ColorMatrixColorFilter saturation(float saturation1) {
        // Each row sums to saturation + 2t = 1, so greys stay grey. For example, 0 gives the
        // identity, 50 gives 1.667 on the diagonal and −0.333 elsewhere, and −50 gives 1/3
        // everywhere, which is fully grey.
        float v = saturation1/50;
        float saturation = (2 * v / 3) + 1;
        float t = (-.5f * (saturation - 1));
        ColorMatrix matrix = new ColorMatrix(new float[]{
                saturation, t, t, 0, 0,
                t, saturation, t, 0, 0,
                t, t, saturation, 0, 0,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(matrix);
    }
}
