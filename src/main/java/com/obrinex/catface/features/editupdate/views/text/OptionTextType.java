/*
 * Actions offered by the text editor's option bar.
 */
package com.obrinex.catface.features.editupdate.views.text;

public enum OptionTextType {
    BACK,
    ADDTEXT,
    FONT,
    COLOR,
    TEXT_TYPE,
    SHADOW,
    NEONFX,
    ALIGN,
    STYLE,
    OPACITY,
    STROKE,
}
