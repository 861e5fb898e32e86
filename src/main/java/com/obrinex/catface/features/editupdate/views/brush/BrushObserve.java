/*
 * Listener pair reporting when a drawing gesture starts and when it stops.
 */
package com.obrinex.catface.features.editupdate.views.brush;

public interface BrushObserve {

    void onStartDrawing();
    void onStopDrawing();
}
