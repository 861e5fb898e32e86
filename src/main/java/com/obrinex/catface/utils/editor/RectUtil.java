/*
 * Geometry helpers that change a RectF in place, either scaling it about its centre or moving its
 * centre around a pivot.
 */
package com.obrinex.catface.utils.editor;

import android.graphics.RectF;

public class RectUtil {
    public static void scaleRect(RectF rect, float sx) {
        float width = rect.width();
        float height = rect.height();
        // Half of the growth goes to each side, keeping the centre fixed; e.g. width 100 with sx
        // 1.5 moves left and right out by 25 each.
        float deltaX = width * sx - width;
        float deltaY = height * sx - height;
        rect.left = rect.left - (deltaX / 2F);
        rect.top = rect.top - (deltaY / 2F);
        rect.right = rect.right + (deltaX / 2F);
        rect.bottom = rect.bottom + (deltaY / 2F);
    }

    /**
     * 旋转原点(x2, y2)
     *
     * @param r
     * @param x2
     * @param y2
     * @param degrees
     */
    public static void rotateRect(RectF r, float x2, float y2, float degrees) {
        // Only the centre is rotated, then the rectangle is offset, so its size stays the same;
        // e.g. centre (10,0) turned 90 degrees about (0,0) lands on (0,10).
        float x1 = r.centerX();
        float y1 = r.centerY();

        // Now apply rotation
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);

        float x = x1 - x2;
        float y = y1 - y2;

        // Apply rotation
        float x_new = x * cos - y * sin;
        float y_new = x * sin + y * cos;
        x_new += x2;
        y_new += y2;
        r.offset(x_new - x1, y_new - y1);
    }
}
