/*
 * Draws its text through a StaticLayout as wide as its widest line, with 8 pixels of padding on
 * each side. Size and drawing lay the text out on first use, and new text or alignment shows only
 * after resizeText() runs again.
 */
package com.ecomobile.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Stand-in for the sticker library's TextSticker (no public artifact): a sticker that draws its
 * text with the given colour, alpha, mask filter, typeface and alignment, and carries a model of
 * the caller's type. resizeText() lays the text out again and sets the sticker's size from it.
 */
public class TextSticker<T> extends Sticker {
    private static final int PADDING = 8;
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private T textModel;

    public TextSticker(Context context) {
        this.context = context;
        paint.setColor(Color.WHITE);
        paint.setTextSize(40 * context.getResources().getDisplayMetrics().density);
    }

    public T getTextModel() {
        return textModel;
    }

    public void setTextModel(T textModel) {
        this.textModel = textModel;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setMaskFilter(MaskFilter maskFilter) {
        paint.setMaskFilter(maskFilter);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextAlign(Layout.Alignment align) {
        this.align = align;
    }

    public void resizeText() {
        int width = 1;
        for (String line : text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        layout = new StaticLayout(text, paint, width, align, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        if (layout == null) resizeText();
        return layout.getWidth() + 2 * PADDING;
    }

    @Override
    public int getHeight() {
        if (layout == null) resizeText();
        return layout.getHeight() + 2 * PADDING;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (layout == null) resizeText();
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
    }

    @Override
    protected Sticker copy() {
        TextSticker<T> copy = new TextSticker<>(context);
        copy.paint.set(paint);
        copy.text = text;
        copy.align = align;
        copy.textModel = textModel;
        copy.resizeText();
        copy.setPath(getPath());
        return copy;
    }
}
