package com.obrinex.catface.data.model;

/**
 * One saved image: its path, its last-modified time and its size (-1 when it cannot be decoded).
 */
public class GalleryItem {
    private String path;
    private long createTime;
    private int width;
    private int height;

    public GalleryItem(String path, long createTime, int width, int height) {
        this.path = path;
        this.createTime = createTime;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
