package com.obrinex.catface.data.model;

/**
 * One row of a two-column sticker grid: two asset paths (the second may be empty).
 */
public class StickersItem {
    public boolean isAsset;
    public String path1;
    public String path2;

    public StickersItem(boolean isAsset, String path1, String path2) {
        this.isAsset = isAsset;
        this.path1 = path1;
        this.path2 = path2;
    }
}
