package com.obrinex.catface.data.model;

import android.graphics.ColorFilter;

/**
 * One colour filter of the filter list: its flags, strength, title and colour filter.
 */
public class FilterItem {
    public boolean selected;
    public boolean changed;
    public int value;
    public String title;
    public ColorFilter colorFilter;
    public int maxValue;

    public FilterItem(boolean selected, boolean changed, int value, String title,
                      ColorFilter colorFilter, int maxValue) {
        this.selected = selected;
        this.changed = changed;
        this.value = value;
        this.title = title;
        this.colorFilter = colorFilter;
        this.maxValue = maxValue;
    }
}
