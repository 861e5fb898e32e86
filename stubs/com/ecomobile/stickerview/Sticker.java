package com.ecomobile.stickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Stand-in for the sticker library's Sticker (no public artifact): one item on a StickerView,
 * drawn in its own 0..width x 0..height space and placed by a matrix (move, scale, rotate), with
 * a horizontal flip and the asset path the editor reports.
 */
public abstract class Sticker {
    final Matrix matrix = new Matrix();
    boolean flipped;
    private String path;

    public String getPath() {
        return path;
    }

    public Sticker setPath(String path) {
        this.path = path;
        return this;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void drawContent(Canvas canvas);

    /** A new sticker showing the same content, used by the copy icon. */
    protected abstract Sticker copy();

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        drawContent(canvas);
        canvas.restore();
    }

    /** The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom. */
    float[] corners() {
        float[] p = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    float[] center() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= getWidth() && p[1] >= 0 && p[1] <= getHeight();
    }
}
