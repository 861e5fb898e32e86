package com.obrinex.catface.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Indeterminate progress: a glowing arc that keeps turning while the view is shown. The colour
 * comes from setColorNeon, which takes a colour resource id.
 */
public class MaterialNeonProgressBar extends View {

    private final Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public MaterialNeonProgressBar(Context context) {
        this(context, null);
    }

    public MaterialNeonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setStrokeWidth(stroke);
        glow.set(arc);
        glow.setStrokeWidth(stroke * 2);
        glow.setMaskFilter(new BlurMaskFilter(stroke, BlurMaskFilter.Blur.NORMAL));
        setColor(0xFFFF4081);
    }

    public void setColorNeon(int colorRes) {
        setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    private void setColor(int color) {
        arc.setColor(color);
        glow.setColor(color);
        glow.setAlpha(120);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = glow.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // One turn every second, started from the clock so the arc needs no state.
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(bounds, start, 270, false, glow);
        canvas.drawArc(bounds, start, 270, false, arc);
        if (isShown()) postInvalidateOnAnimation();
    }
}
