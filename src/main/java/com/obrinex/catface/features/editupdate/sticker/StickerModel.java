/*
 * Describes one sticker category, with its folder name, preview image URL and sticker file list,
 * filled through chained setters on create().
 */
package com.obrinex.catface.features.editupdate.sticker;

import java.util.List;

public class StickerModel {
    public String stickerName;
    public String pathPreview;
    public String price;
    public boolean isPro = false;
    public boolean isNew = false;
    private int lenght = 0;
    public List<String> stickerList;

    public static StickerModel create() {
        return new StickerModel();
    }

    public StickerModel setPathPreview(String pathPreview) {
        this.pathPreview = pathPreview;
        return this;
    }

    /**
     * Writes stickerName: GetStickerFromAsset passes the folder name here, which is empty for the
     * menu category.
     */
    public StickerModel setStickerType(String stickerName) {
        this.stickerName = stickerName;
        return this;
    }

    public StickerModel setStickerList(List<String> stickerList) {
        this.stickerList = stickerList;
        return this;
    }

    public StickerModel setLenght(int lenght) {
        this.lenght = lenght;
        return this;
    }

    public StickerModel setNew(boolean isNew) {
        this.isNew = isNew;
        return this;
    }
}
