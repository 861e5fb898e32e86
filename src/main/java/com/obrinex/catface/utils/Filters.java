/*
 * Builds Android color filters for photo effects. Each method turns a strength value into a 4x5
 * ColorMatrix and wraps it in a ColorMatrixColorFilter, which maps each pixel to R' = a·R + b·G +
 * c·B + d·A + e per row, with offsets on the 0–255 scale. Most methods divide the value by 100 so
 * that 0 gives the identity matrix and 100 gives the full effect. The methods share no fields, so
 * they can be called in any order. hueRotate instead takes degrees and can return null.
 */
package com.obrinex.catface.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class Filters{

    /**
     * Returns the identity matrix whatever value is passed, so every pixel passes through
     * unchanged.
     */
    public ColorMatrixColorFilter normal(float value){

        //NORMAL
        ColorMatrix cm;
        cm = new ColorMatrix(new float[]{
                1,  0,  0,  0,  0,
                0,  1,  0,  0,  0,
                0,  0,  1,  0,  0,
                0,  0,  0,  1,  0
        });
        return new ColorMatrixColorFilter(cm);


    }

    /**
     * t scales how far each row moves away from identity; for value 50, t = 0.5 and the red row
     * becomes 1.5, -0.2, 0.25. Gains above 1 can push channels past 255, where the filter clamps
     * them.
     */
    public ColorMatrixColorFilter lsd(float value){

        //LSD
        float t=value/100.0f;
        ColorMatrix cm;
        cm = new ColorMatrix(new float[]{
                1+t,	-t*0.4f,	t*0.5f,     0,	0,
                -t*0.5f,    1+t,	-t*0.4f,	0,	0,
                -t*0.4f,    -t*0.5f,	t*2+1,  0,	0,
                0,	0,	0,  1,	0
        });

        return new ColorMatrixColorFilter(cm);

    }

    /**
     * Each diagonal term blends from 1 at t = 0 to its full coefficient at t = 1, for example red
     * 0.6279346 + 0.37206542·(1 − t). The off-diagonal terms and the offsets in slots 4, 9 and 14
     * grow linearly with t, so value 0 is exactly identity.
     */
    public ColorMatrixColorFilter vintage(float value) {

        //VINTAGE
        float t=value/100.0f;
        float[] matrixVintage=new float[20];
        matrixVintage[0]=0.6279346f+0.37206542f*(1-t);
        matrixVintage[1]=0.32021835f*t;
        matrixVintage[2]=-0.039654084f*t;
        matrixVintage[3]=0f;
        matrixVintage[4]=9.651286f*t;

        matrixVintage[5]=0.025783977f*t;
        matrixVintage[6]=0.64411885f+0.35588115f*(1-t);
        matrixVintage[7]=0.032591276f*t;
        matrixVintage[8]=0f;
        matrixVintage[9]=7.462829f*t;

        matrixVintage[10]=0.046605557f*t;
        matrixVintage[11]=-0.0851233f*t;
        matrixVintage[12]=0.5241648f+0.4758352f*(1-t);
        matrixVintage[13]=0f;
        matrixVintage[14]=5.1591907f*t;

        // The alpha row is left as identity so transparency is never altered.
        matrixVintage[15]=0f;
        matrixVintage[16]=0f;
        matrixVintage[17]=0f;
        matrixVintage[18]=1f;
        matrixVintage[19]=0f;

        ColorMatrix colorMatrix=new ColorMatrix(matrixVintage);

        return new ColorMatrixColorFilter(colorMatrix);

    }

    /**
     * Same shape as technicolor: 1 + k·t on the diagonal, −k·t across channels, and an offset that
     * at value 100 adds about 63.7 to red, 24.7 to green and 35.6 to blue.
     */
    public ColorMatrixColorFilter koda(float value) {


        //KODA
        float t=value/100.0f;
        ColorMatrix colorMatrix=new ColorMatrix(new float[] {
                1 + 0.12855823f*t,    -0.39673823f*t,   -0.03992559f*t,   0f,    63.729588f*t,
                -0.1640434f*t,   1 + 0.08352516f*t,    -0.054988053f*t,   0f,    24.732409f*t,
                -0.1678601f*t,   -0.56034166f*t,   1 + 0.6014851f*t,    0f,    35.62983f*t,
                0f,             0f,             0f,                 1f,    0f
        });

        return new ColorMatrixColorFilter(colorMatrix);


    }

    /**
     * Cross-fades red and blue while green stays put. At t = 1 the two channels swap fully, and at
     * t = 0.5 each becomes the average of red and blue.
     */
    public ColorMatrixColorFilter toBGR(float value){

        //BGR
        float t = value/100.0f;
        ColorMatrix colorMatrix=new ColorMatrix(new float[] {
                1-t,    0,      t,  0,  0,
                0,      1  ,    0,  0,  0,
                t,      0,      1-t,0,  0,
                0,      0,      0,  1,  0

        });
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Boosts each channel by its diagonal gain and subtracts a little of the others; at value 100
     * the red row sums to 1.314, so neutral greys brighten before clamping.
     */
    public ColorMatrixColorFilter polaroid(float value) {

        //POLAROID
        float t=value/100.0f;
        ColorMatrix colorMatrix=new ColorMatrix(new float[]{
                1+0.438f*t,     -0.062f*t,      -0.062f*t,  0,     0,
                -0.122f*t,      1+0.378f*t,     -0.122f*t,  0,     0,
                -0.016f*t,      -0.016f*t,      1+0.483f*t, 0,     0,
                0,              0,              0,          1,     0
        });


        return new ColorMatrixColorFilter(colorMatrix);

    }

    /**
     * At t = 1 every row becomes 0.3, 0.6, 0.1, so all three channels get the same weighted sum
     * and the image turns grey. At t = 0 each diagonal is exactly 1, for example 0.3 + 0.7·1.
     */
    public ColorMatrixColorFilter bw(float value) {

        //BW
        float t = value /100.0f;
        float[] matrixOld=new float[20];
        matrixOld[0] = 0.3f+0.7f*(1-t);
        matrixOld[1] = 0.6f*t;
        matrixOld[2] = 0.1f*t;
        matrixOld[3] = 0.0f;
        matrixOld[4] = 0.0f;
        matrixOld[5] = 0.3f*t;
        matrixOld[6] = 0.6f+0.4f*(1-t);
        matrixOld[7] = 0.1f*t;
        matrixOld[8] = 0.0f;
        matrixOld[9] = 0.0f;
        matrixOld[10] = 0.3f*t;
        matrixOld[11] = 0.6f*t;
        matrixOld[12] = 0.1f+0.9f*(1-t);
        matrixOld[13] = 0.0f;
        matrixOld[14] = 0.0f;
        matrixOld[15] = 0f;
        matrixOld[16] = 0f;
        matrixOld[17] = 0f;
        matrixOld[18] = 1f;
        matrixOld[19] = 0f;


        ColorMatrix colorMatrix=new ColorMatrix(matrixOld);


        return new ColorMatrixColorFilter(colorMatrix);

    }

    /**
     * At value 100 green gets a negative offset of about −70, so dark greens clip to 0 while red
     * and blue are lifted.
     */
    public ColorMatrixColorFilter technicolor(float value) {


        //TECHNICOLOR
        float t = value/100.0f;
        ColorMatrix colorMatrix=new ColorMatrix(new float[] {
                1 + 0.9125278f*t,    -0.8545345f*t,   -0.09155508f*t,   0f,    11.793604f*t,
                -0.30878335f*t,   1 + 0.76589084f*t,    -0.10601743f*t,   0f,    -70.35205f*t,
                -0.23110338f*t,   -0.7501899f*t,   1 + 0.84759784f*t,    0f,    30.950941f*t,
                0f,             0f,             0f,                 1f,    0f
        });


        return new ColorMatrixColorFilter(colorMatrix);

    }


    /**
     * increaseLight is taken from the raw level before the division below, so level 50 gives
     * increaseLight 5 but a gain factor of 0.5.
     */
    public ColorMatrixColorFilter yellow(float level) {
        float increaseLight = level * 0.1f;
        level /= 100f;
        int max = 100;
        ColorMatrix colorMatrix;
        // Red and green use the same max-based gain and offset, while blue uses 0. The actual
        // numbers come from FilterUtils.
        colorMatrix = new ColorMatrix(new float[]{
                1 + FilterUtils.convertColor(max) * level, 0, 0, 0, -FilterUtils.convertBrightness(max, increaseLight),
                0, 1 + FilterUtils.convertColor(max) * level, 0, 0, -FilterUtils.convertBrightness(max, increaseLight),
                0, 0, 1 + FilterUtils.convertColor(0) * level, 0, -FilterUtils.convertBrightness(0, increaseLight),
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Here increaseLight equals the raw level, and blue is driven with max + 50 (200) while red
     * and green use 150.
     */
    public ColorMatrixColorFilter blue(float level) {
        float increaseLight = level * 1.0f;
        level /= 100f;
        int max = 150;
        ColorMatrix colorMatrix;
        colorMatrix = new ColorMatrix(new float[]{
                1 + FilterUtils.convertColor(max) * level, 0, 0, 0, -FilterUtils.convertBrightness(max, increaseLight),
                0, 1 + FilterUtils.convertColor(max) * level, 0, 0, -FilterUtils.convertBrightness(max, increaseLight),
                0, 0, 1 + FilterUtils.convertColor(max + 50) * level, 0, -FilterUtils.convertBrightness(max + 50, increaseLight),
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * The double division means value 100 becomes 1/3, adding about 36.7 to red and 14.7 to green.
     * Blue and all gains stay at identity.
     */
    public ColorMatrixColorFilter euro(float value) {
        value /= 100f;
        value /= 3;
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, 110 * value,
                0, 1, 0, 0, value * 44,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * At value 100 the level is 1/3, giving gains of 1.15 on red and about 1.333 on green and
     * blue, with no offsets.
     */
    public ColorMatrixColorFilter aquaLight(float level) {
        level /= 100f;
        level /= 3;
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1 + 0.45f * level, 0, 0, 0, 0,
                0, 1 + level, 0, 0, 0,
                0, 0, 1 + level, 0, 0,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }


    /**
     * Each channel gets its own FilterUtils input: 255 for red, 60 for green and 0 for blue.
     */
    public ColorMatrixColorFilter red(float level) {
        float increaseLight = level * 1.0f;
        level /= 100f;
        int max = 255;
        ColorMatrix colorMatrix;
        colorMatrix = new ColorMatrix(new float[]{
                1 + FilterUtils.convertColor(max) * level, 0, 0, 0, -FilterUtils.convertBrightness(max, increaseLight),
                0, 1 + FilterUtils.convertColor(60) * level, 0, 0, -FilterUtils.convertBrightness(60, increaseLight),
                0, 0, 1 + FilterUtils.convertColor(0) * level, 0, -FilterUtils.convertBrightness(0, increaseLight),
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }



    /**
     * Keeps the row weights near identity with small signed offsets; at t = 1 green gains 0.05 and
     * red loses 0.03.
     */
    public ColorMatrixColorFilter tint(float t) {
        t = t/100.0f;
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1 + 0.438f * t, -0.122f * t, -0.016f * t, 0, -0.03f * t,
                -0.062f * t, 1 + 0.378f * t, -0.016f * t, 0, 0.05f * t,
                -0.062f * t, -0.122f * t, 1 + 0.438f * t, 0, -0.02f * t,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }

    // Rotates the hue by an angle in degrees, clamped to [-180, 180]; returns null when there is no rotation
    public ColorMatrixColorFilter hueRotate(float value) {
        // The input is clamped to ±180 degrees and converted to radians, so 90 becomes π/2 (cos 0,
        // sin 1). Values beyond 180 do not wrap around.
        value = Math.min(180f, Math.max(-180f, value)) / 180 * (float) Math.PI;
        float cosVal = (float) Math.cos(value);
        float sinVal = (float) Math.sin(value);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;

        // Only an input of zero degrees reaches this branch, and the caller must handle the null
        // result.
        if (value == 0)
            return null;
        // The array has 25 slots, and the trailing slots 20–24 sit past the 4x5 layout that
        // ColorMatrix uses.
        float[] mat = new float[25];
        // Each entry is lum + cos·(identity − lum) + sin·k with luminance weights
        // 0.213/0.715/0.072. At 0 degrees this reduces to identity, and at 180 degrees mat[0] is
        // 0.213 − 0.787 = −0.574.
        mat[0] = (lumR + (cosVal * (1 - lumR))) + (sinVal * (-lumR));
        mat[1] = (lumG + (cosVal * (-lumG))) + (sinVal * (-lumG));
        mat[2] = (lumB + (cosVal * (-lumB))) + (sinVal * (1 - lumB));
        mat[3] = 0;
        mat[4] = 0;
        mat[5] = (lumR + (cosVal * (-lumR))) + (sinVal * 0.143f);
        mat[6] = (lumG + (cosVal * (1 - lumG))) + (sinVal * 0.140f);
        mat[7] = (lumB + (cosVal * (-lumB))) + (sinVal * (-0.283f));
        mat[8] = 0;
        mat[9] = 0;
        mat[10] = (lumR + (cosVal * (-lumR))) + (sinVal * (-(1 - lumR)));
        mat[11] = (lumG + (cosVal * (-lumG))) + (sinVal * lumG);
        mat[12] = (lumB + (cosVal * (1 - lumB))) + (sinVal * lumB);
        mat[13] = 0;
        mat[14] = 0;
        mat[15] = 0;
        mat[16] = 0;
        mat[17] = 0;
        mat[18] = 1;
        mat[19] = 0;
        mat[20] = 0;
        mat[21] = 0;
        mat[22] = 0;
        mat[23] = 0;
        mat[24] = 1;
        ColorMatrix colorMatrix = new ColorMatrix(mat);
        return new ColorMatrixColorFilter(colorMatrix);

    }

    /**
     * Every cross-channel weight scales with value/100 and no offsets are used, so 0 gives
     * identity.
     */
    public ColorMatrixColorFilter saturate(float value) {

        value = (value/100.0f);

        float[] mat = new float[]{
                1 - 0.0004991f * value, 0.46049345f * value, -0.45999426f * value, 0, 0f,
                -0.04308421f * value, 1 - 0.1101303f * value, 0.15321451f * value, 0, 0f,
                0.42783585f * value, -0.2636094f * value, 1 - 0.1642265f * value, 0, 0f,
                0f, 0f, 0f, 1f, 0f,
        };

        ColorMatrix colorMatrix = new ColorMatrix(mat);
        return new ColorMatrixColorFilter(colorMatrix);
    }


    /**
     * Uses the same coefficients as tint, so both methods produce identical filters for the same
     * input.
     */
    public ColorMatrixColorFilter luongtb(float t) {

        t = t/100.0f;
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1 + 0.438f * t, -0.122f * t, -0.016f * t, 0, -0.03f * t,
                -0.062f * t, 1 + 0.378f * t, -0.016f * t, 0, 0.05f * t,
                -0.062f * t, -0.122f * t, 1 + 0.438f * t, 0, -0.02f * t,
                0, 0, 0, 1, 0
        });
        return new ColorMatrixColorFilter(colorMatrix);
    }


}
