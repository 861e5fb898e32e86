package com.obrinex.catface.data.model;

/**
 * A row of up to four images: slots 1 and 4 hold landscape images, slots 2 and 3 portrait ones.
 */
public class GalleryTableItem {
    private String path1;
    private String path2;
    private String path3;
    private String path4;

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public void setPath3(String path3) {
        this.path3 = path3;
    }

    public void setPath4(String path4) {
        this.path4 = path4;
    }
}
