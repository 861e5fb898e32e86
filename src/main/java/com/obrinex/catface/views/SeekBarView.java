/*
 * Draws a horizontal slider as a gray track, a filled segment up to the thumb, and a round thumb,
 * and turns touches into a progress of 0–100. progress and the thumb's pixel centre,
 * progressPixel, are kept in step in two directions. setProgress and onSizeChanged derive the
 * pixel from progress, while touches derive progress from the pixel and report it to one listener.
 * All sizes scale from minWidth, the shorter side, so nothing is sized until the first layout
 * calls onSizeChanged.
 */
package com.obrinex.catface.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obrinex.catface.R;

public class SeekBarView extends View {
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private int backgroundTint = Color.BLACK;
    /**
     * Resolved in a field initializer, which runs after the View constructor has stored the
     * context, so getContext() works here. An XML attribute can still override it.
     */
    private int progressTint = ContextCompat.getColor(getContext(), R.color.black);
    /**
     * Stays within 0–100 when set by touch; setProgress stores any int unchanged.
     */
    private int progress = 50;
    private int minWidth = 0;
    private float progressPixel = 0;
    private SeekBarListener listener;

    public SeekBarView(Context context) {
        super(context);
        initAttribute(null);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttribute(attrs);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(attrs);
    }


    /**
     * XML values replace the defaults only when present. The TypedArray is a pooled object, so it
     * is recycled right after reading.
     */
    private void initAttribute(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, 0, 0);
            backgroundTint = typedArray.getColor(R.styleable.CustomSeekBar_backgroundTint, backgroundTint);
            progressTint = typedArray.getColor(R.styleable.CustomSeekBar_progressTint, progressTint);
            progress = typedArray.getInt(R.styleable.CustomSeekBar_progress, progress);
            typedArray.recycle();
        }
        backgroundPaint.setColor(backgroundTint);
        progressPaint.setColor(progressTint);
        linePaint.setColor(Color.parseColor("#979797"));
    }

    /**
     * Holds one listener: a later call replaces the earlier one, and null stops notifications.
     */
    public void addOnSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * progressPixel and rect are derived from progress here and in onSizeChanged.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        initCoordinates();
        initRect();
        postInvalidate();
    }

    /**
     * Before layout both sizes are 0, so this yields 0s and onSizeChanged repeats it later.
     * Example: width 400, height 40 and progress 50 give minWidth 40 and progressPixel 200.
     */
    private void initCoordinates() {
        minWidth = Math.min(getWidth(), getHeight());
        progressPixel = progress * getWidth() / 100f;
    }

    /**
     * The thumb box is minWidth wide and centred on progressPixel, so the values above give left
     * 180 and right 220. Top and bottom are set only here.
     */
    private void initRect() {
        rect.top = 0;
        rect.left = progressPixel - minWidth / 2f;
        rect.right = progressPixel + minWidth / 2f;
        rect.bottom = getHeight();
    }

    private void initPaint() {
        backgroundPaint.setStrokeWidth(minWidth / 4f);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setStrokeWidth(minWidth / 6f);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint.setStrokeWidth(minWidth / 6f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initCoordinates();
        initPaint();
        initRect();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Track and fill are drawn at y = minWidth/2. This matches the thumb centre, height/2,
        // when height is the shorter side.
        canvas.drawLine(minWidth / 2f, minWidth / 2f, getWidth() - minWidth / 2f, minWidth / 2f, linePaint);
        canvas.drawLine(minWidth / 2f, minWidth / 2f, rect.centerX(), minWidth / 2f, progressPaint);
        canvas.drawCircle(rect.centerX(), rect.centerY(), minWidth / 3f, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the whole gesture coming to this view. Only down
        // and move change progress, so lifting the finger keeps the last value.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            updateProgress(event.getX());
        }
        return true;
    }

    /**
     * rect.width() equals minWidth, so the thumb centre stays half a thumb inside each edge. With
     * width 400 and minWidth 40: x ≥ 380 gives 100, x ≤ 20 gives 0, and x = 200 gives (200 − 20) /
     * 360 × 100 = 50, truncated toward zero.
     */
    private void updateProgress(float pixel) {
        progressPixel = pixel;
        if (progressPixel >= getWidth() - rect.width() / 2f) {
            progress = 100;
            progressPixel = getWidth() - rect.width() / 2f;
            updateRect();
            return;
        }
        if (progressPixel <= rect.width() / 2f) {
            progress = 0;
            progressPixel = rect.width() / 2f;
            updateRect();
            return;
        }
        progress = (int) ((progressPixel - rect.width() / 2f) / (getWidth() - rect.width()) * 100);
        updateRect();
    }

    private void updateRect() {
        // The listener runs on every down or move, even when progress is unchanged, and before the
        // thumb box moves.
        if (listener != null) {
            listener.onSeekBarChange(progress);
        }
        rect.left = progressPixel - minWidth / 2f;
        rect.right = progressPixel + minWidth / 2f;
        postInvalidate();
    }

    public interface SeekBarListener {
        void onSeekBarChange(int progress);
    }
}
