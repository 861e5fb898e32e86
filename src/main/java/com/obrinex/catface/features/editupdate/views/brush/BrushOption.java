/*
 * Setting the editor's panel is showing, which decides where seek bar values are written.
 */
package com.obrinex.catface.features.editupdate.views.brush;

public enum BrushOption{
    BRUSH_DEFAULT,
    BRUSH_SIZE,
    BRUSH_TYPE,
    BRUSH_ERASER_SIZE,
    BRUSH_OPACITY,
    BRUSH_COLOR
}
