/*
 * The bar's gradient shader is rebuilt in onSizeChanged so it spans the current width. ACTION_DOWN
 * only moves the thumb, while ACTION_MOVE also reports a colour. That colour comes from the x
 * position, clamped to 0..width, taken as a fraction of the seed range and blended linearly
 * between the two seeds on either side of it.
 */
package com.divyanshu.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for com.divyanshu.colorseekbar.ColorSeekBar (not served by Maven Central): a small
 * working replacement written from its callers. It draws a gradient of the colours named by the
 * XML attribute app:colorSeeds (an integer/colour array) with a thumb; dragging the thumb
 * (ACTION_MOVE) reports the colour under it through OnColorChangeListener.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    private float thumbX;
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int seeds = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "colorSeeds", 0);
        if (seeds != 0) colorSeeds = context.getResources().getIntArray(seeds);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(0, 0, w, 0, colorSeeds, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        canvas.drawRect(0, h / 3f, getWidth(), h * 2 / 3f, barPaint);
        canvas.drawCircle(thumbX, h / 2f, h / 3f, thumbPaint);
    }

    /** The colour at x, blended between the two nearest seeds. */
    private int colorAt(float x) {
        float position = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth()))) * (colorSeeds.length - 1);
        int i = Math.min((int) position, colorSeeds.length - 2);
        float f = position - i;
        int a = colorSeeds[i], b = colorSeeds[i + 1];
        return Color.argb(Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * f),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                thumbX = Math.max(0, Math.min(getWidth(), event.getX()));
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                thumbX = Math.max(0, Math.min(getWidth(), event.getX()));
                if (onColorChangeListener != null) onColorChangeListener.onColorChangeListener(colorAt(thumbX));
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
