/*
 * Describes one swatch: its color (white unless set), its index in the list, and whether it is
 * selected. Each setter returns this for chaining, and position stays 1 until setPosition is
 * called.
 */
package com.obrinex.catface.features.editupdate.colorlist;

import android.graphics.Color;

public class ColorModel {
    public int position = 1;
    public boolean state = false;
    public int colorComplete = Color.WHITE;

    public static ColorModel create() {
        return new ColorModel();
    }

    public ColorModel setColorComplete(int colorComplete) {
        this.colorComplete = colorComplete;
        return this;
    }

    public ColorModel setState(boolean state) {
        this.state = state;
        return this;
    }

    public ColorModel setPosition(int position) {
        this.position = position;
        return this;
    }
}
