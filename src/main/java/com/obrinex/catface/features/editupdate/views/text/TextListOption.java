/*
 * Supplies the entries shown in the text editor's option bar.
 */
package com.obrinex.catface.features.editupdate.views.text;

import com.obrinex.catface.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextListOption {
    public static TextListOption create() {
        return new TextListOption();
    }

    /**
     * Returns a new mutable list on each call, ordered back, add text, font, color, type.
     * OptionTextType has more values, but only these five are offered, so the bar sends only these
     * to onClickItemPosition.
     */
    public List<TextOptionModel> list() {
        return new ArrayList<>(Arrays.asList(
                TextOptionModel.create().setIcon(R.drawable.all_ic_back).setOptionTextType(OptionTextType.BACK),
                TextOptionModel.create().setIcon(R.drawable.all_ic_add_text).setOptionTextType(OptionTextType.ADDTEXT),
                TextOptionModel.create().setIcon(R.drawable.ic_font_text).setOptionTextType(OptionTextType.FONT),
                TextOptionModel.create().setIcon(R.drawable.ic_color_text).setOptionTextType(OptionTextType.COLOR),
                TextOptionModel.create().setIcon(R.drawable.ic_type_text).setOptionTextType(OptionTextType.TEXT_TYPE)
        ));
    }

}
