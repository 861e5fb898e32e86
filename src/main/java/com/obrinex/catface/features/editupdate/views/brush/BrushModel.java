/*
 * Holds one set of brush settings that the editor mutates and hands to its callback. Every field
 * is public, and each setter stores its value unchanged and returns the same object, so calls can
 * be chained.
 */
package com.obrinex.catface.features.editupdate.views.brush;

import android.graphics.Color;

public class BrushModel {

    /**
     * Defaults are size and eraser size 25, opacity 100, black, not erasing, and the default
     * stroke type.
     */
    public  int            size        = 25;
    public  int            erasersize  = 25;
    public  int            opacity     = 100;
    public  int            color       = Color.parseColor("#000000");
    public  boolean        isEdit      = false;
    public  boolean        isEraser    = false;
    public  BrushType      brushType   = BrushType.BRUSH_DEFAULT;


    /**
     * Returns a fresh model with the defaults above on each call.
     */
    public static BrushModel create()  {
        return new BrushModel();
    }

    public BrushModel setSize(int size) {
        this.size = size;
        return this;
    }

    public BrushModel setOpacity(int opacity) {
        this.opacity = opacity;
        return this;
    }

    public BrushModel setColor(int color) {
        this.color = color;
        return this;
    }

    public BrushModel setErasersize(int erasersize) {
        this.erasersize = erasersize;
        return this;
    }

    /**
     * Stores its argument in isEdit.
     */
    public BrushModel setDraw(boolean draw) {
        isEdit = draw;
        return this;
    }

    public BrushModel setEraser(boolean eraser) {
        isEraser = eraser;
        return this;
    }

    public BrushModel setBrushType(BrushType type) {
        this.brushType = type;
        return this;
    }


    @Override
    public String toString() {
        return "BrushModel{" +
                "size=" + size +
                ", erasersize=" + erasersize +
                ", opacity=" + opacity +
                ", color=" + color +
                ", isEdit=" + isEdit +
                ", isEraser=" + isEraser +
                ", brushType=" + brushType +
                '}';
    }
}
