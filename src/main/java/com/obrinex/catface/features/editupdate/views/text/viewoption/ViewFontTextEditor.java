/*
 * Shows a list of fonts for a text sticker. `show()` builds a `FontAdapter` on the bound
 * `RecyclerView`, makes the given `TextEditor` receive font picks, and passes the sticker's text
 * model to `update`. `recyclerviewFont` is filled by `ViewFontTextEditor_ViewBinding` and is null
 * before that binding runs.
 */
package com.obrinex.catface.features.editupdate.views.text.viewoption;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.fontlist.FontAdapter;
import com.obrinex.catface.features.editupdate.views.BaseViewFrame;
import com.obrinex.catface.features.editupdate.views.text.TextEditor;
import com.obrinex.catface.features.editupdate.views.text.TextModel;
import com.ecomobile.stickerview.TextSticker;

public class ViewFontTextEditor extends BaseViewFrame   {

    @BindView(R.id.recyclerview_font)
    RecyclerView recyclerviewFont;

    public ViewFontTextEditor(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {

    }

    public void show(TextSticker<TextModel> textSticker, TextEditor textEditor) {
        // A null sticker leaves the list untouched, with no adapter built or updated.
        if (textSticker == null) {
            return;
        }
        // A new adapter setup runs on every call, and the callback is attached before the
        // sticker's model is loaded.
        FontAdapter.create(context, recyclerviewFont)
                .setCallBackItemFont(textEditor)
                .update(textSticker.getTextModel());
    }

    @Override
    protected int initLayout() {
        return R.layout.view_font_texteditor;
    }
}
