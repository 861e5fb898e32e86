package com.obrinex.catface;

import com.obrinex.catface.features.editupdate.sticker.MenuSticker;

public class Const {
    /**
     * Sticker menu icons (asset names under menustichker/), in menu order.
     */
    public static final String[] stickerPath = MenuSticker.create().getListStickerPreviewFromFolder().toArray(new String[0]);

    /**
     * Icons of the enhance tools, in the order of the enhanceNames array.
     */
    public static int[] enhanceIconIds = {
            R.drawable.ic_enhance_bright,
            R.drawable.ic_enhance_contrast,
            R.drawable.ic_enhance_saturation,
            R.drawable.ic_enhance_temp,
            R.drawable.ic_enhance_tint,
            R.drawable.ic_enhance_hue,
            R.drawable.ic_enhance_reset
    };
}
