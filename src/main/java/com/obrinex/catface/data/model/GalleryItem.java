package com.obrinex.catface.data.model;

/**
 * One saved image: its path, its last-modified time and its size (-1 when it cannot be decoded).
 */
public class GalleryItem {
    private String path;
    private long createTime;
    private int with;
    private int height;

    public GalleryItem(String path, long createTime, int with, int height) {
        this.path = path;
        this.createTime = createTime;
        this.with = with;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getWith() {
        return with;
    }

    public int getHeight() {
        return height;
    }
}
