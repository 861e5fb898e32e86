/*
 * Carries the asset path of a tapped sticker; StickerFragment builds it with
 * create().setPath(path) and posts it on the default EventBus.
 */
package com.obrinex.catface.features.editupdate.evenbus;

public class PostStickerEvent {
    public String path;

    public static PostStickerEvent create() {
        return new PostStickerEvent();
    }

    public PostStickerEvent setPath(String path) {
        this.path = path;
        return this;
    }
}
