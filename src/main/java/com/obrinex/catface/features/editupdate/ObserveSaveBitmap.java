/*
 * Callback for the result of producing a bitmap: the finished bitmap on success, or the exception
 * on failure.
 */
package com.obrinex.catface.features.editupdate;

import android.graphics.Bitmap;

public interface ObserveSaveBitmap {

    void onBitmapComplete(Bitmap bitmap);

    void onFailure(Exception e);
}
