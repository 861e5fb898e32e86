/*
 * Lets the user paint freehand strokes over an image view and undo or redo them. Touch events
 * build a smoothed Path with drawPaint. When the finger lifts, the path and a copy of the paint
 * are pushed as a LinePath onto drawnPaths, and onDraw replays that stack before drawing the
 * stroke in progress. Setters store a value and then call setBrushDrawingMode(true), which
 * rebuilds the paint from the stored fields, so eraser mode and later setter calls override each
 * other in call order. Undo and redo move LinePaths between the two stacks, and starting a new
 * stroke empties the redo stack.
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
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Stack;

public class CatfaceBrushView extends AppCompatImageView {
    /**
     * Minimum movement in pixels, on either axis, before a move event extends the path; smaller
     * jitter is dropped.
     */
    private static final float TOUCH_TOLERANCE = 4;
    static final float DEFAULT_BRUSH_SIZE = 25f;
    static final float DEFAULT_ERASER_SIZE = 50f;
    static final int DEFAULT_OPACITY = 255;
    private float brushSize;
    private float brushEraserSize;
    private int brushOpacity;
    private int brushColor;
    private final Paint drawPaint;
    private Path path;
    private BrushObserve brushObserve;
    private boolean brushDrawMode;
    private float touchX, touchY;
    private Canvas drawCanvas;
    /**
     * Completed strokes in drawing order, with the top being what undo removes; each entry holds
     * its own copies of path and paint.
     */
    private final Stack<LinePath> drawnPaths = new Stack<>();
    /**
     * Strokes removed by undo and reapplied by redo; touchStart empties it, so redo only works
     * right after undo.
     */
    private final Stack<LinePath> redoPaths = new Stack<>();
    private MaskFilter maskFilter;
    /**
     * Radius passed to every Brush factory in setMaskFilter except the default one.
     */
    static final int RADIUS = 28;
    private boolean isEraser;

    public CatfaceBrushView(Context context) {
        // Chains to the three-argument constructor, which already runs setupBrushDrawing, so setup
        // runs again here with the same values.
        this(context, null);
        setupBrushDrawing();
    }

    public CatfaceBrushView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setupBrushDrawing();
    }

    public CatfaceBrushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.brushSize = DEFAULT_BRUSH_SIZE;
        this.brushEraserSize = DEFAULT_ERASER_SIZE;
        this.brushOpacity = DEFAULT_OPACITY;
        this.brushColor = Color.BLACK;
        this.drawPaint = new Paint();
        this.isEraser = false;
        setupBrushDrawing();
    }
    private void setupBrushDrawing() {
        // With its own hardware layer, CLEAR-mode strokes drawn in onDraw wipe only this view's
        // layer content, not what lies beneath the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setupPathAndPaint();
    }

    private void setupPathAndPaint() {
        // Replacing the Path drops any stroke that is in progress.
        path = new Path();
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeWidth(brushSize);
        // maskFilter stays null until setMaskFilter is called, which leaves the stroke unfiltered.
        drawPaint.setMaskFilter(maskFilter);
        drawPaint.setColor(brushColor);
        // Opacity is applied after the color, so it overrides the color's own alpha.
        drawPaint.setAlpha(brushOpacity);

        // Replaces any CLEAR mode left on the paint by brushEraser.
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }
    private void refreshBrushDrawing() {
        brushDrawMode = true;
        setupPathAndPaint();
    }

    /**
     * Eraser mode changes only the paint: the width becomes brushEraserSize, the mask is removed
     * and CLEAR mode wipes the pixels the stroke covers. Passing false rebuilds the normal brush
     * paint from the stored size, color, opacity and mask.
     */
    public void brushEraser(boolean isEraser) {
        this.isEraser = isEraser;
        if(isEraser){
            this.brushDrawMode = true;
            this.drawPaint.setStrokeWidth(brushEraserSize);
            this.drawPaint.setMaskFilter(null);
            this.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }else{
            setBrushDrawingMode(true);
        }
    }
    /**
     * Passing false only stops touch handling and neither hides the view nor changes the paint.
     * Passing true shows the view and rebuilds the normal paint, which drops the eraser settings
     * while isEraser keeps its value.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawMode = brushDrawingMode;
        if (brushDrawingMode) {
            setVisibility(VISIBLE);
            refreshBrushDrawing();
        }
    }
    public void setOpacity(int opacity) {
        this.brushOpacity = opacity;
        setBrushDrawingMode(true);
    }
    public int getOpacity() {
        return brushOpacity;
    }
    public boolean getBrushDrawingMode() {
        return brushDrawMode;
    }
    public void setBrushSize(float size) {
        this.brushSize = size;
        setBrushDrawingMode(true);
    }
    public void setBrushColor(int color) {
        this.brushColor = color;
        setBrushDrawingMode(true);
    }
    public void setBrushEraserSize(float brushEraserSize) {
        this.brushEraserSize = brushEraserSize;
        setBrushDrawingMode(true);
    }

    /**
     * The color is set after the paint rebuild, so it lasts until the next setter call; brushColor
     * is unchanged, and getBrushColor reports this color meanwhile.
     */
    public void setBrushEraserColor(int color) {
        setBrushDrawingMode(true);
        this.drawPaint.setColor(color);
    }

    public float getEraserSize() {
        return brushEraserSize;
    }

    public float getBrushSize() {
        return brushSize;
    }

    public int getBrushColor() {
        return drawPaint.getColor();
    }
    /**
     * Both stacks are cleared, so neither undo nor redo can bring the strokes back.
     */
    public void clearAll() {
        drawnPaths.clear();
        redoPaths.clear();
        if (drawCanvas != null)
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }
    public void setBrushViewChangeListener(BrushObserve brushObserve) {
        this.brushObserve = brushObserve;
    }
    /**
     * Stores the filter and rebuilds the paint so the next stroke uses it; strokes already
     * recorded keep the paint they were drawn with.
     */
    public void setMaskFilter(BrushType type) {
        switch (type) {
            case BRUSH_DEFAULT:
                this.maskFilter = Brush.setDefault();
                break;
            case BRUSH_BLUR:
                this.maskFilter = Brush.setBlurBrush(RADIUS);
                break;
            case BRUSH_SOLID:
                this.maskFilter = Brush.setSolidBrush(RADIUS);
                break;
            case BRUSH_NEON:
                this.maskFilter = Brush.setNeonBrush(RADIUS);
                break;
            case BRUSH_INNER:
                this.maskFilter = Brush.setInnerBrush(RADIUS);
                break;
        }
        setBrushDrawingMode(true);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because createBitmap rejects a zero width or height.
        if (w > 0 && h > 0) {
            Bitmap drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are redrawn from the stack on every frame, so undo and redo show up on the next
        // invalidate.
        for (LinePath p : drawnPaths) {
            canvas.drawPath(p.getDrawPath(), p.getDrawPaint());
        }
        // The live path is drawn last, over the finished strokes; after a lift it is a fresh,
        // empty Path.
        canvas.drawPath(path, drawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While drawing mode is off, returning false leaves the touch unconsumed.
        if (brushDrawMode) {
            float touchX = event.getX();
            float touchY = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStart(touchX, touchY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(touchX, touchY);
                    break;
                case MotionEvent.ACTION_UP:
                    touchUp();
                    break;
            }
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Returns whether anything is left to undo, not whether this call undid something; with one
     * stroke, undo moves it and returns false.
     */
    public boolean undo() {
        if (!drawnPaths.empty()) {
            redoPaths.push(drawnPaths.pop());
            invalidate();
        }
        return !drawnPaths.empty();
    }

    /**
     * Follows the same contract as undo: true means more strokes remain to redo.
     */
    public boolean redo() {
        if (!redoPaths.empty()) {
            drawnPaths.push(redoPaths.pop());
            invalidate();
        }
        return !redoPaths.empty();
    }

    private void touchStart(float xStart, float yStart) {
        // Starting a new stroke discards the redo history.
        redoPaths.clear();
        path.reset();
        path.moveTo(xStart, yStart);
        touchX = xStart;
        touchY = yStart;
        if (brushObserve != null) brushObserve.onStartDrawing();
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - touchX);
        float dy = Math.abs(y - touchY);
        // For example, with the last point at (10,10), an event at (12,13) has offsets 2 and 3,
        // both below 4, so it is ignored. An event at (15,11) has dx 5, so a curve is added with
        // control point (10,10) ending at the midpoint (12.5,10.5).
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            path.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
            touchX = x;
            touchY = y;
        }
    }

    private void touchUp() {
        // Extends the path to the last accepted point, because quadTo stopped at a midpoint.
        path.lineTo(touchX, touchY);
        // Also renders the stroke into the offscreen bitmap that onSizeChanged creates; drawCanvas
        // is only set once the view has a non-zero size.
        drawCanvas.drawPath(path, drawPaint);
        // LinePath copies the path and paint, so later paint changes and the new Path below leave
        // this stroke unchanged.
        LinePath lineDrawPath = new LinePath(path, drawPaint);
        lineDrawPath.setMaskFilter(maskFilter);
        drawnPaths.push(lineDrawPath);
        path = new Path();
        if (brushObserve != null) brushObserve.onStopDrawing();
    }

    Paint getDrawingPaint() {
        return drawPaint;
    }

    /**
     * The pair holds the live stacks themselves, so changes made through it affect undo and redo
     * here.
     */
    Pair<Stack<LinePath>, Stack<LinePath>> getDrawingPath() {
        return new Pair<>(drawnPaths, redoPaths);
    }

    /**
     * Reapplies the eraser paint if the eraser was last selected, since the other setters rebuild
     * the paint as a normal brush.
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
     * True while at least one stroke is on the undo stack; undone strokes do not count.
     */
    public boolean isBrushDraw(){
        return !drawnPaths.isEmpty();
    }
}
