package com.obrinex.catface.data.model;

/**
 * A sticker menu entry: its icon and the asset path of the sticker it stands for.
 */
public class MenuStickerItem {
    public String icon;
    public String path;

    public MenuStickerItem(String icon, String path) {
        this.icon = icon;
        this.path = path;
    }
}
