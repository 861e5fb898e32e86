/*
 * Style state for one text sticker, shared by reference between the dialog, the sticker and the
 * option views; each setter changes this instance and returns it for chaining.
 */
package com.obrinex.catface.features.editupdate.views.text;

import android.graphics.MaskFilter;
import android.graphics.Typeface;

import com.obrinex.catface.features.editupdate.colorlist.ColorModel;
import com.obrinex.catface.features.editupdate.views.brush.Brush;

import java.io.Serializable;

public class TextModel implements Serializable {
    public static TextModel create() {
        return new TextModel();
    }

    /**
     * A new model starts with empty text, a fresh color, no font so the sticker keeps its own
     * typeface, full opacity and the default brush mask.
     */
    public String text = "";
    public ColorModel colorModel = ColorModel.create();
    public Typeface font = null;
    /**
     * Alpha in the range 0 to 255 passed to setAlpha; 255 is fully opaque.
     */
    public int opacity = 255;
    public MaskFilter maskFilter = Brush.setDefault();
    public TextModel setText(String text) {
        this.text = text;
        return this;
    }

    public TextModel setColor(ColorModel colorModel) {
        this.colorModel = colorModel;
        return this;
    }

    public TextModel setFont(Typeface font) {
        this.font = font;
        return this;
    }
    public TextModel setMaskFilter(MaskFilter maskFilter) {
        this.maskFilter = maskFilter;
        return this;
    }

    @Override
    public String toString() {
        // Opacity and mask filter are left out of this string.
        return "TextModel{" +
                "text='" + text + '\'' +
                ", color=" + colorModel.toString() +
                ", font=" + font +
                '}';
    }
}
