/*
 * Plain value holder for one image folder; the three strings are fixed at construction, and the
 * selected flag is the only state that changes, through setSelected.
 */
package com.obrinex.catface.data.model;

/**
 * One MediaStore image bucket: its name, its directory and the image used as its cover.
 */
public class Folder {
    private String folderName;
    private String folderPath;
    private String thumbPath;
    /**
     * Not set by the constructor, so a new folder starts unselected until setSelected(true) is
     * called.
     */
    private boolean selected;

    public Folder(String folderName, String folderPath, String thumbPath) {
        this.folderName = folderName;
        this.folderPath = folderPath;
        this.thumbPath = thumbPath;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
