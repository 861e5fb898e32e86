/*
 * Stroke styles picked from the editor's five tiles; BRUSH_DEFAULT is the starting style.
 */
package com.obrinex.catface.features.editupdate.views.brush;

public enum BrushType {
    BRUSH_SOLID,
    BRUSH_NEON,
    BRUSH_INNER,
    BRUSH_BLUR,
    BRUSH_DEFAULT

}
