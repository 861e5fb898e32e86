/*
 * Builds the list of typefaces that FontAdapter shows, loading seven font resources in a fixed
 * order that becomes the order of the rows.
 */
package com.obrinex.catface.features.editupdate.fontlist;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.obrinex.catface.R;

import java.util.ArrayList;
import java.util.List;

public class FontList {
    public static List<Typeface> listFont(Context context) {
        final List<Typeface> list = new ArrayList<>();
        list.add(get(context, R.font.font_1));
        list.add(get(context, R.font.font_2));
        list.add(get(context, R.font.font_3));
        list.add(get(context, R.font.font_4));
        list.add(get(context, R.font.font_5));
        list.add(get(context, R.font.font_6));
        list.add(get(context, R.font.font_7));
        return list;
    }

    private static Typeface get(Context context, int fontRes) {
        // ResourcesCompat.getFont loads the font on the calling thread, so every
        // FontAdapter.update does this loading on its caller's thread.
        return ResourcesCompat.getFont(context, fontRes);
    }
}
