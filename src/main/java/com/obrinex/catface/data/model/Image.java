package com.obrinex.catface.data.model;

/**
 * One photo file of a gallery folder.
 */
public class Image {
    private String name;
    private String path;

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
