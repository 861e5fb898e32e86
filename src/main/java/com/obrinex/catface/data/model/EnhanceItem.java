package com.obrinex.catface.data.model;

import android.graphics.ColorFilter;

/**
 * One enhance tool: its icon, start value, title and colour filter.
 */
public class EnhanceItem {
    public int icon;
    public int value;
    public String title;
    public ColorFilter colorFilter;

    public EnhanceItem(int icon, int value, String title, ColorFilter colorFilter) {
        this.icon = icon;
        this.value = value;
        this.title = title;
        this.colorFilter = colorFilter;
    }
}
