package com.ecomobile.stickerview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's BitmapStickerIcon (no public artifact): a sticker showing a
 * drawable. StickerView also uses it for its corner icons, with gravity LEFT_TOP..RIGHT_BOTTOM.
 */
public class BitmapStickerIcon extends Sticker {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    final int gravity;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    @Override
    public int getWidth() {
        return Math.max(1, drawable.getIntrinsicWidth());
    }

    @Override
    public int getHeight() {
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }

    @Override
    protected Sticker copy() {
        return new BitmapStickerIcon(drawable, gravity).setPath(getPath());
    }
}
