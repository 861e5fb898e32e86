/*
 * Asset folder names and the URI prefix for reading bundled app assets.
 */
package com.obrinex.catface.features.editupdate;

public interface  Const {

    String PATH_ASSETS_MENU = "menustichker/";
    String PATH_ASSETS = "file:///android_asset/";

    String PATH_ASSETS_STICKERS = "stickers";
}
