/*
 * Holds a sticker's name and path, filled through create() and chained setters that each return
 * the same object.
 */
package com.obrinex.catface.features.editupdate.sticker;

public class Sticker {
    public String name;
    public String path;

    public static Sticker create() {
        return new Sticker();
    }

    public Sticker setName(String name) {
        this.name = name;
        return this;
    }

    public Sticker setPath(String path) {
        this.path = path;
        return this;
    }
}
