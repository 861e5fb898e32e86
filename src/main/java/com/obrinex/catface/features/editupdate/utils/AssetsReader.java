/*
 * Loads a file from the app's assets as a Drawable; any IOException is printed and turns into a
 * null result, and the stream is closed in the finally block either way.
 */
package com.obrinex.catface.features.editupdate.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class AssetsReader {

    public static Drawable getDrawableFromAssets(Context context, String fileName) {
        InputStream is = null;
        Drawable drawable = null;
        try {
            is = context.getAssets().open(fileName);
            drawable = Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the asset could not be opened or decoded, so callers must check.
        return drawable;
    }
}
