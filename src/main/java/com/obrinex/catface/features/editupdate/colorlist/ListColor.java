/*
 * Builds one ColorModel per entry of the colorslist integer array, keeping array order, with each
 * index as its position. Only the entry whose index equals positionDefault is selected, so -1
 * selects none. A null context yields an empty list.
 */
package com.obrinex.catface.features.editupdate.colorlist;

import android.content.Context;

import com.obrinex.catface.R;

import java.util.ArrayList;
import java.util.List;

public class ListColor {

    public static ListColor create() {
        return new ListColor();
    }

    public List<ColorModel> list(Context context, int positionDefault) {
        if (context == null) return new ArrayList<>();
        List<ColorModel> list = new ArrayList<>();
        int[] colors = context.getResources().getIntArray(R.array.colorslist);
        ColorModel colorModel;
        for (int i = 0; i < colors.length; i++) {
            colorModel = ColorModel.create().setColorComplete(colors[i]).setPosition(i).setState(i == positionDefault);
            list.add(colorModel);
        }
        return list;
    }
}
