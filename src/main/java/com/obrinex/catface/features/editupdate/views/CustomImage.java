package com.obrinex.catface.features.editupdate.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's photo view. getBitmap returns the bitmap it shows (the loaded photo or the last
 * filter result), or null when it shows none.
 */
public class CustomImage extends AppCompatImageView {
    public CustomImage(Context context) {
        super(context);
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
