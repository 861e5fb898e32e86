/*
 * Holds one finished stroke: the constructor copies the given Path and Paint, so later edits to
 * the view's live path or paint leave the stroke unchanged.
 */
package com.obrinex.catface.features.editupdate.views.brush;

import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;

public class LinePath {

    private MaskFilter maskFilter;
    private final Paint mDrawPaint;
    private final Path mDrawPath;

    LinePath(Path drawPath, Paint drawPaint) {
        mDrawPaint = new Paint(drawPaint);
        mDrawPath = new Path(drawPath);
    }

    Paint getDrawPaint() {
        return mDrawPaint;
    }

    Path getDrawPath() {
        return mDrawPath;
    }

    public MaskFilter getMaskFilter() {
        return maskFilter;
    }

    /**
     * Stored apart from the copied paint and not applied to it, since that copy already carries
     * whatever filter it had.
     */
    public void setMaskFilter(MaskFilter maskFilter) {
        this.maskFilter = maskFilter;
    }
}
