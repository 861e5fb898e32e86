/*
 * Maps a BrushType to the Paint mask filter for that brush; the switch passes the shared RADIUS,
 * while the set helpers take the radius as a parameter so filters of other sizes can be built.
 */
package com.obrinex.catface.features.editupdate.views.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.MaskFilter;

/**
 * Mask filters for the brush types: default has none (null), blur is NORMAL, solid is SOLID,
 * neon is OUTER and inner is INNER.
 */
public class Brush {
    /**
     * Blur radius in pixels, used by every type that gets a mask filter.
     */
    static final float RADIUS = 28;

    public static MaskFilter getMaskFilter(BrushType brushType) {
        switch (brushType) {
            case BRUSH_BLUR:
                return setBlurBrush(RADIUS);
            case BRUSH_SOLID:
                return setSolidBrush(RADIUS);
            case BRUSH_NEON:
                return setNeonBrush(RADIUS);
            case BRUSH_INNER:
                return setInnerBrush(RADIUS);
            // Each type not listed above gets no mask filter; a null brushType throws
            // NullPointerException at the switch and never reaches here.
            default:
                return setDefault();
        }
    }

    public static MaskFilter setDefault() {
        return null;
    }

    public static MaskFilter setBlurBrush(float radius) {
        return new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
    }

    public static MaskFilter setSolidBrush(float radius) {
        return new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID);
    }

    public static MaskFilter setNeonBrush(float radius) {
        return new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER);
    }

    public static MaskFilter setInnerBrush(float radius) {
        return new BlurMaskFilter(radius, BlurMaskFilter.Blur.INNER);
    }
}
