/*
 * One entry in the option bar: an icon drawable resource and the action it triggers.
 */
package com.obrinex.catface.features.editupdate.views.text;

public class TextOptionModel {

    public static TextOptionModel create() {
        return new TextOptionModel();
    }

    public int icon;
    /**
     * Defaults to ADDTEXT when no type is set.
     */
    public OptionTextType optionTextType = OptionTextType.ADDTEXT;

    public TextOptionModel setOptionTextType(OptionTextType optionTextType) {
        this.optionTextType = optionTextType;
        return this;
    }

    public TextOptionModel setIcon(int icon) {
        this.icon = icon;
        return this;
    }


}
