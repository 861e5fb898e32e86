/*
 * On ACTION_DOWN the selected sticker's corner icons are hit-tested first; otherwise the topmost
 * sticker under the finger (the last one in the list) becomes the selection, and a miss clears it
 * and declines the gesture. Each move resets the matrix to downMatrix, the copy saved at
 * touch-down or at a second finger, and then applies the whole change so far, so changes do not
 * compound. Only the right-bottom icon acts while moving, scaling and rotating about the sticker's
 * centre; the other icons act on ACTION_UP, and the copy is offset by one icon diameter. A release
 * after no movement beyond the touch slop counts as a click, and a second click on the same
 * sticker within 300 ms counts as a double tap. addSticker re-posts itself until the view has a
 * size.
 */
package com.ecomobile.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker library's StickerView (no public artifact): a small working
 * replacement written from its callers. It holds stickers over the photo and draws them; a touch
 * selects the top sticker under the finger, which one finger drags and two fingers pinch and
 * rotate. The selected sticker shows a border and four corner icons: delete (left-top), flip
 * (right-top), copy (left-bottom) and zoom/rotate (right-bottom, dragged). A double tap on a text
 * sticker asks for its edit. While locked, touches fall through to the views below.
 */
public class StickerView extends View {

    public enum Type {FLIP, MOVEZOOM, DELETE, COPY}

    public interface ObserverSticker {
        void onLogEvents(Type type);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onTextStickerEdit(Sticker sticker);

        void onLogEvents(Type type);

        void onStickerDragNotTouch(Sticker sticker);

        void onStickerRemoveLocation();
    }

    /** Sticker placement flags of addSticker(sticker, position). */
    public static final int CENTER = 1, TOP = 2, BOTTOM = 4, LEFT = 8, RIGHT = 16;
    private static final int NONE = 0, DRAG = 1, PINCH = 2, ICON = 3;
    private static final long DOUBLE_TAP_MS = 300;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private final float iconRadius;
    private Sticker handlingSticker;
    private BitmapStickerIcon touchedIcon;
    private boolean showBorder, showIcons, locked, hideBorderPoint;
    private OnStickerOperationListener listener;
    private ObserverSticker observerSticker;
    private ImageView photoEditImageView;
    private int mode = NONE;
    private float downX, downY, oldDistance, oldRotation;
    private boolean moved;
    private long lastClickTime;
    private Sticker lastClicked;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        int[] iconColors = {Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA};
        for (int gravity = BitmapStickerIcon.LEFT_TOP; gravity <= BitmapStickerIcon.RIGHT_BOTTOM; gravity++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(iconColors[gravity]);
            circle.setSize((int) (2 * iconRadius), (int) (2 * iconRadius));
            icons.add(new BitmapStickerIcon(circle, gravity));
        }
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Hides (true) or shows again the border and icons of the selected sticker. */
    public void setHideBoderPoint(boolean hide) {
        this.hideBorderPoint = hide;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setObserverSticker(ObserverSticker observerSticker) {
        this.observerSticker = observerSticker;
    }

    /** The photo the stickers lie over; stickers are first sized to at most half of it. */
    public void setPhotoEditImageView(ImageView photoEditImageView) {
        this.photoEditImageView = photoEditImageView;
    }

    public boolean isSticker() {
        return !stickers.isEmpty();
    }

    public List<Sticker> getListSticker() {
        return stickers;
    }

    /** Adds the sticker, scaled to fit half the view and placed by the position flags; it becomes the selected one. */
    public void addSticker(Sticker sticker, int position) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker, position));
            return;
        }
        int w = getWidth(), h = getHeight();
        if (photoEditImageView != null && photoEditImageView.getWidth() > 0) {
            w = Math.min(w, photoEditImageView.getWidth());
        }
        float scale = Math.min(w / 2f / sticker.getWidth(), h / 2f / sticker.getHeight());
        float cx = (position & LEFT) != 0 ? getWidth() / 4f : (position & RIGHT) != 0 ? getWidth() * 3 / 4f : getWidth() / 2f;
        float cy = (position & TOP) != 0 ? getHeight() / 4f : (position & BOTTOM) != 0 ? getHeight() * 3 / 4f : getHeight() / 2f;
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate(cx - sticker.getWidth() * scale / 2f, cy - sticker.getHeight() * scale / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    /** Puts the given sticker in place of the selected one, keeping its placement. */
    public boolean replace(Sticker sticker) {
        if (sticker == null) return false;
        if (!stickers.contains(sticker)) {
            int index = stickers.indexOf(handlingSticker);
            if (index < 0) return false;
            sticker.matrix.set(handlingSticker.matrix);
            sticker.flipped = handlingSticker.flipped;
            stickers.set(index, sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    /** The view drawn at its own size (border and icons only when they are showing). */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (handlingSticker == null || locked || hideBorderPoint) return;
        float[] c = handlingSticker.corners();
        if (showBorder) {
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        }
        if (showIcons) {
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon, c);
                icon.draw(canvas);
            }
        }
    }

    private void placeIcon(BitmapStickerIcon icon, float[] corners) {
        icon.matrix.setTranslate(corners[2 * icon.gravity] - icon.getWidth() / 2f, corners[2 * icon.gravity + 1] - icon.getHeight() / 2f);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null || !showIcons || hideBorderPoint) return null;
        float[] c = handlingSticker.corners();
        for (BitmapStickerIcon icon : icons) {
            placeIcon(icon, c);
            if (icon.contains(x, y)) return icon;
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                touchedIcon = findIcon(x, y);
                if (touchedIcon != null) {
                    mode = ICON;
                    float[] center = handlingSticker.center();
                    oldDistance = distance(center[0], center[1], x, y);
                    oldRotation = rotation(center[0], center[1], x, y);
                } else {
                    handlingSticker = findSticker(x, y);
                    if (handlingSticker == null) {
                        mode = NONE;
                        if (listener != null) listener.onStickerDragNotTouch(null);
                        invalidate();
                        return false;
                    }
                    mode = DRAG;
                    if (listener != null) listener.onStickerTouchedDown(handlingSticker);
                }
                downMatrix.set(handlingSticker.matrix);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    mode = PINCH;
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) return false;
                if (distance(downX, downY, x, y) > touchSlop) moved = true;
                if (mode == DRAG) {
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2f, midY = (event.getY(0) + event.getY(1)) / 2f;
                    float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postScale(scale, scale, midX, midY);
                    handlingSticker.matrix.postRotate(rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation, midX, midY);
                } else if (mode == ICON && touchedIcon.gravity == BitmapStickerIcon.RIGHT_BOTTOM) {
                    handlingSticker.matrix.set(downMatrix);
                    float[] center = handlingSticker.center();
                    float scale = distance(center[0], center[1], x, y) / oldDistance;
                    handlingSticker.matrix.postScale(scale, scale, center[0], center[1]);
                    handlingSticker.matrix.postRotate(rotation(center[0], center[1], x, y) - oldRotation, center[0], center[1]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(event.getEventTime());
                mode = NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void onTouchUp(long eventTime) {
        Sticker sticker = handlingSticker;
        if (sticker == null) return;
        if (mode == ICON) {
            switch (touchedIcon.gravity) {
                case BitmapStickerIcon.LEFT_TOP:
                    stickers.remove(sticker);
                    handlingSticker = null;
                    if (listener != null) listener.onStickerDeleted(sticker);
                    logEvent(Type.DELETE);
                    break;
                case BitmapStickerIcon.RIGHT_TOP:
                    sticker.flipped = !sticker.flipped;
                    if (listener != null) listener.onStickerFlipped(sticker);
                    logEvent(Type.FLIP);
                    break;
                case BitmapStickerIcon.LEFT_BOTTOM:
                    Sticker copy = sticker.copy();
                    copy.matrix.set(sticker.matrix);
                    copy.matrix.postTranslate(iconRadius * 2, iconRadius * 2);
                    copy.flipped = sticker.flipped;
                    stickers.add(copy);
                    handlingSticker = copy;
                    if (listener != null) listener.onStickerAdded(copy);
                    logEvent(Type.COPY);
                    break;
                default:
                    if (listener != null) listener.onStickerZoomFinished(sticker);
                    logEvent(Type.MOVEZOOM);
                    break;
            }
        } else if (mode == PINCH) {
            if (listener != null) listener.onStickerZoomFinished(sticker);
            logEvent(Type.MOVEZOOM);
        } else if (moved) {
            if (listener != null) listener.onStickerDragFinished(sticker);
            logEvent(Type.MOVEZOOM);
        } else {
            boolean doubleTap = lastClicked == sticker && eventTime - lastClickTime < DOUBLE_TAP_MS;
            lastClicked = doubleTap ? null : sticker;
            lastClickTime = eventTime;
            if (listener == null) return;
            listener.onStickerClicked(sticker);
            if (doubleTap) {
                listener.onStickerDoubleTapped(sticker);
                if (sticker instanceof TextSticker) listener.onTextStickerEdit(sticker);
            }
        }
    }

    private void logEvent(Type type) {
        if (observerSticker != null) observerSticker.onLogEvents(type);
        if (listener != null) listener.onLogEvents(type);
    }
}
