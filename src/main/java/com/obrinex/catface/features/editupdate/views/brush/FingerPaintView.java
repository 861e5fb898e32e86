/*
 * Freehand painting view in which each finished stroke is drawn straight into a bitmap and also
 * recorded as a PaintData in pathList. Touch events build a smoothed mPath; when the finger lifts,
 * the path is painted onto mCanvas with mPaint, copied into pathList and reset. A size change
 * creates a fresh bitmap, and the next onDraw replays pathList into it with a new Paint for each
 * entry. Setters store a value and call setBrushDrawingMode(true), whose initPaint builds a new
 * mPaint from the stored fields. A BrushObserve, if set, is told of touch down, touch up and the
 * first stroke.
 */
package com.obrinex.catface.features.editupdate.views.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * Drawing view that paints finished strokes into a bitmap. pathList records each stroke's color,
 * width, opacity, mask and whether it erases, so the bitmap can be repainted after a size change.
 */
public class FingerPaintView extends AppCompatImageView {
    private Bitmap bitmap;
    private Paint bitmapPaint;
    private Paint mPaint;
    /**
     * Paint used by redraw during replay; outside redraw it refers to the same object as mPaint.
     */
    private Paint undoPaint;
    private Path mPath;
    private Canvas mCanvas;
    private float mX, mY;
    private static final float TOUCH_TOLERANCE = 4;
    private MaskFilter maskFilter;
    private BrushObserve brushObserve = null;

    static final float DEFAULT_BRUSH_SIZE = 25f;
    private float brushSize;
    static final float DEFAULT_ERASER_SIZE = 50f;
    private float brushEraserSize;

    static final int DEFAULT_OPACITY = 255;
    private int brushOpacity;

    private int brushColor;
    /**
     * Recorded strokes in drawing order, starting with an empty placeholder; getPathList returns
     * this same list.
     */
    private ArrayList<PaintData> pathList;
    private ArrayList<PaintData> undoList;
    /**
     * Set by onSizeChanged and cleared by redraw; while it is set, onDraw replays strokes instead
     * of drawing the live path.
     */
    private boolean redraw;
    private float radius;
    private boolean brushDrawMode;
    private boolean isEraser;

    /**
     * Counts the strokes finished in touch_up.
     */
    private int watcher = 0;

    public FingerPaintView(Context context) {
        super(context);
        init(context);
    }

    public FingerPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FingerPaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setBrushObserve(BrushObserve brushObserve) {
        this.brushObserve = brushObserve;
    }

    /**
     * True once at least one real stroke has been recorded; a size of 1 is only the init
     * placeholder.
     */
    public boolean isDrawn() {
        return pathList != null && pathList.size() > 1;
    }

    public ArrayList<PaintData> getPathList() {
        return pathList;
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.brushSize = DEFAULT_BRUSH_SIZE;
        this.brushEraserSize = DEFAULT_ERASER_SIZE;
        this.brushColor = Color.BLACK;
        this.brushOpacity = DEFAULT_OPACITY;
        this.isEraser = false;

        initPaint();
        this.redraw = false;
        this.radius = 28;

        pathList = new ArrayList<>();
        undoList = new ArrayList<>();
        mPath = new Path();
        // pathList starts with one entry holding the empty initial path, which isDrawn() does not
        // count.
        pathList.add(new PaintData(brushColor, brushSize, brushOpacity, maskFilter, mPath));

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // The first bitmap is sized to the display; onSizeChanged replaces it with one that
        // matches the view.
        bitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);

        mCanvas = new Canvas(bitmap);
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(brushColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(brushSize);
        mPaint.setMaskFilter(maskFilter);
        mPaint.setAlpha(brushOpacity);

        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // This is an alias, not a copy: undoPaint and mPaint are the same object until redraw
        // assigns fresh paints.
        undoPaint = mPaint;
    }

    public void setBrushEraserSize(float brushEraserSize) {
        this.brushEraserSize = brushEraserSize;
        setBrushDrawingMode(true);
    }

    public void brushEraser(boolean isEraser) {
        this.isEraser = isEraser;

        // The eraser paint uses full alpha, zero color, no mask and CLEAR mode, so the stroke
        // wipes bitmap pixels to transparent.
        if(isEraser){
            this.brushDrawMode = true;
            mPaint.setStrokeWidth(brushEraserSize);
            mPaint.setAlpha(255);
            mPaint.setColor(0x000000);
            mPaint.setMaskFilter(null);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }else{
            setBrushDrawingMode(true);
        }
    }

    public void setBrushColor(int color) {
        mPaint.setColor(color);
        this.brushColor = color;
        setBrushDrawingMode(true);
    }

    public void setBrushStrokeWidth(float size) {
        // Non-positive sizes are ignored, so setBrushStrokeWidth(-3) keeps 25; the 12 fallback
        // applies only when brushSize is already 0.
        if (size > 0)
            this.brushSize = size;
        if (brushSize == 0)
            brushSize = 12f;
        mPaint.setStrokeWidth(brushSize);
        undoPaint = mPaint;
        setBrushDrawingMode(true);
    }

    public void setOpacity(int opacity) {
        this.brushOpacity = opacity;
        setBrushDrawingMode(true);
    }

    public void setBrushType(MaskFilter maskFilter) {
        // The filter is also stored with each later stroke, so replay after a size change
        // reapplies it.
        this.maskFilter = maskFilter;
        mPaint.setMaskFilter(this.maskFilter);
        undoPaint = mPaint;
        setBrushDrawingMode(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Tells onDraw to replay pathList into the new, empty bitmap.
            redraw = true;
            // Create a new image bitmap and attach a brand new canvas to it
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            mCanvas = new Canvas(bitmap);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

            // Finished strokes are already in the bitmap, so only the live stroke is drawn on top.
            if (!redraw)
                canvas.drawPath(mPath, mPaint);
            else {
                // The replayed strokes show in the next frame.
                redraw();
                invalidate();
            }
        }catch (Exception e){
            // Any exception is logged and the frame ends without further drawing.
            Log.e("onDraw",e.getMessage());
        }
    }

    private void touch_start(float xStart, float yStart) {
        if (null != brushObserve)
            brushObserve.onTouchDown();
        // mPath can be reset and reused because each PaintData copies the path it receives.
        mPath.reset();
        mPath.moveTo(xStart, yStart);
        mX = xStart;
        mY = yStart;
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        // For example, with the last point at (10,10), an event at (12,13) is ignored because both
        // offsets are below 4. An event at (15,11) adds a curve with control point (10,10) ending
        // at (12.5,10.5).
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void touch_up() {
        // Fires on the first stroke, while pathList holds only the entry that init adds.
        if (null != brushObserve && !isDrawn())
            brushObserve.refillUndo();
        if (null != brushObserve)
            brushObserve.onTouchUp();
        // Extends the path to the last accepted point, because quadTo ended at a midpoint.
        mPath.lineTo(mX, mY);

        // The stroke is burned into the bitmap here, so onDraw shows it through drawBitmap after
        // mPath is reset.
        mCanvas.drawPath(mPath, mPaint);
        // Eraser strokes record brushEraserSize as their width; brushColor is stored for them too,
        // but replay draws them in CLEAR mode, which does not use color.
        PaintData data = new PaintData(brushColor, isEraser ? brushEraserSize : brushSize, brushOpacity, maskFilter, mPath);
        // isEraser is not a constructor argument, so it is set after construction.
        data.isEraser = isEraser;
        pathList.add(data);
        watcher++;

        // The reset comes after PaintData has copied the path, so the recorded stroke keeps its
        // points.
        mPath.reset();
    }

    /**
     * Each entry gets a fresh Paint, so one stroke's mode or mask cannot carry into the next;
     * eraser entries use CLEAR and skip their mask, as the live eraser paint does.
     */
    private void redraw() {
        for (PaintData data : pathList) {
            undoPaint = setPaintAttrs();
            undoPaint.setColor(data.color);
            undoPaint.setStrokeWidth(data.strokeWidth);
            undoPaint.setAlpha(data.opacity);

            if (data.isEraser)
                undoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            else if (data.maskFilter != null)
                undoPaint.setMaskFilter(data.maskFilter);
            // The placeholder first entry has an empty path and draws nothing.
            mCanvas.drawPath(data.path, undoPaint);
        }
        // Cleared so that the replay runs only once per size change.
        redraw = false;
    }

    private Paint setPaintAttrs() {
        Paint tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setDither(true);
        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setStrokeJoin(Paint.Join.ROUND);
        tempPaint.setStrokeCap(Paint.Cap.ROUND);

        return tempPaint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With drawing mode off, returning false leaves the touch unconsumed.
        if (!brushDrawMode)
            return false;
        float xTouch = event.getX();
        float yTouch = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(xTouch, yTouch);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(xTouch, yTouch);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Snapshot of one stroke. path.set copies the given path's contours, so resetting the source
     * afterwards leaves this copy intact; the constructor replaces the field's default mask filter
     * with its argument, which may be null.
     */
    public static class PaintData {
        public int color;
        public float strokeWidth;
        public int opacity;
        public boolean isEraser;
        public MaskFilter maskFilter = Brush.setSolidBrush(20f);
        public Path path = new Path();

        public PaintData(int color, float strokeWidth, int opacity, MaskFilter maskFilter, Path path) {
            this.color = color;
            this.opacity = opacity;
            this.maskFilter = maskFilter;
            this.strokeWidth = strokeWidth;
            this.path.set(path);
        }
    }

    /**
     * Passing false only stops touch handling, while passing true shows the view and rebuilds
     * mPaint.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawMode = brushDrawingMode;
        if (brushDrawMode) {
            setVisibility(VISIBLE);
            refreshBrushDrawing();
        }
    }

    /**
     * initPaint builds a new mPaint from brushColor, brushSize, brushOpacity and maskFilter, so
     * eraser settings applied to the old paint are dropped.
     */
    private void refreshBrushDrawing() {
        initPaint();
    }

    /**
     * Reapplies the eraser paint if the eraser was last selected, since the other setters rebuild
     * a normal brush paint.
     */
    public void draw(boolean isDraw) {
        if(isDraw) {
            if(isEraser) {
                brushEraser(true);
            }else{
                setBrushDrawingMode(true);
            }
        }else{
            setBrushDrawingMode(false);
        }
    }

    /**
     * Returns the live bitmap, so later strokes and size changes alter or replace what callers
     * see.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * touch_up calls refillUndo only while no real stroke has been recorded yet, before it adds
     * the first one.
     */
    public interface BrushObserve {
        void onTouchUp();

        void onTouchDown();

        void refillUndo();
    }
}
