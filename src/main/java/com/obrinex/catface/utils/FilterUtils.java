/*
 * Builds the editor's adjustment and filter entries by reflecting over the declared methods of an
 * EnhanceFilters or Filters object. It invokes each method with a starting value to get its
 * ColorFilter. Method i is paired by position with title i from a string-array resource and, for
 * adjustments, with icon i from Const.enhanceIconIds. It also scales 0–255 slider progress to a
 * fraction.
 */
package com.obrinex.catface.utils;

import android.content.Context;
import android.graphics.ColorFilter;

import com.obrinex.catface.Const;
import com.obrinex.catface.R;
import com.obrinex.catface.data.model.EnhanceItem;
import com.obrinex.catface.data.model.FilterItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FilterUtils {
    /**
     * Scales the progress fraction by factor, for example progress 255 with factor 2 gives 2.0.
     */
    public static float convertBrightness(int progress, float factor) {
        return convertColor(progress) * factor;
    }

    /**
     * 0 maps to 0.0 and 255 to 1.0; values outside that range are not clamped.
     */
    public static float convertColor(int progress) {
        return progress / 255.0f;
    }


    public static List<Method> getFilterMethods(Filters filter) {
        List<Method> list = new ArrayList<>();
        Method[] methods = filter.getClass().getDeclaredMethods();
        for (Method m : methods) {
            // Methods whose names contain "jacoco", as JaCoCo coverage instrumentation adds, are
            // dropped so they do not shift the pairing with titles.
            if (!m.getName().contains("jacoco")) {
                list.add(m);
            }
        }

        return list;
    }

    public static List<Method> getEnhanceMethods(EnhanceFilters enhance) {
        List<Method> list = new ArrayList<>();
        Method[] methods = enhance.getClass().getDeclaredMethods();
        for (Method m : methods) {
            if (!m.getName().contains("jacoco")) {
                list.add(m);
            }
        }

        return list;
    }

    public static List<EnhanceItem> getEnhanceItems(Context context, EnhanceFilters enhance) {
        int[] mListEnhanceIc = Const.enhanceIconIds;
        String[] listTitleEnhance = context.getResources().getStringArray(R.array.enhanceNames);

        List<EnhanceItem> enhanceItems = new ArrayList<>();
        List<Method> methodList = getEnhanceMethods(enhance);
        // The first failure ends the loop; items built so far are kept
        try {
            for (int i = 0; i < methodList.size(); i++) {
                // Matching is on the title text itself, so these five start at 50 only while the
                // resource strings equal these literals exactly; every other entry starts at 0.
                switch (listTitleEnhance[i]) {
                    case "Bright":
                    case "Contrast":
                    case "Saturation":
                    case "Temp.":
                    case "Tint":
                        enhanceItems.add(new EnhanceItem(
                                mListEnhanceIc[i],
                                50,
                                listTitleEnhance[i],
                                (ColorFilter) methodList.get(i).invoke(enhance, 50)));
                        break;
                    default:
                        enhanceItems.add(new EnhanceItem(
                                mListEnhanceIc[i],
                                0,
                                listTitleEnhance[i],
                                (ColorFilter) methodList.get(i).invoke(enhance, 0)));
                }
            }
        } catch (Exception e) {
        }

        // Added after the loop with a null filter no matter how many items the loop built. Both
        // arrays need at least seven entries, or this throws outside the try.
        enhanceItems.add(new EnhanceItem(
            mListEnhanceIc[6],
            0,
            listTitleEnhance[6],
            null));

        return enhanceItems;
    }

    public static List<FilterItem> getFilterItems(Context context, Filters filters) {
        String[] listTitle = context.getResources().getStringArray(R.array.filterTitles);
        // The first filter always shows the none string in place of its array title.
        listTitle[0] = context.getResources().getString(R.string.none);

        List<FilterItem> filterItems = new ArrayList<>();
        List<Method> methodList = getFilterMethods(filters);
        // The first failure ends the loop; items built so far are kept
        try {
            for (int i = 0; i < methodList.size(); i++) {
                // Every filter starts at value 100 with both flags false.
                filterItems.add(new FilterItem(
                        false,
                        false,
                        100,
                        listTitle[i],
                        (ColorFilter) methodList.get(i).invoke(filters, 100),
                        100));
            }
        } catch (Exception e) {

        }

        return filterItems;
    }

}
