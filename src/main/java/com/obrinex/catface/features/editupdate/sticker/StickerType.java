/*
 * Fourteen constants in alphabetical order, each an uppercase form of a sticker folder name in
 * MenuSticker.
 */
package com.obrinex.catface.features.editupdate.sticker;

public enum StickerType {
    ACROWN, BEMOJI, CANDY, CHRISMAST, EYE_GLASSES, FACE, FACENEW, FLOWER_CROWN, HALLOWEEN, HEART_CROWN, SCARF, SPACE, TEXT, XMASS;
}
