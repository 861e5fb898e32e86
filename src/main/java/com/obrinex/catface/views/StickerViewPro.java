/*
 * Subclasses StickerView and passes each of the three standard view constructors straight through,
 * adding no behaviour, so it draws and handles touch exactly as its parent does.
 */
package com.obrinex.catface.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.ecomobile.stickerview.StickerView;

public class StickerViewPro extends StickerView {
    public StickerViewPro(Context context) {
        super(context);
    }

    public StickerViewPro(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerViewPro(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
