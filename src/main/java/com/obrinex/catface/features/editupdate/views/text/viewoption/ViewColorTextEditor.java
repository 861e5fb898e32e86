/*
 * Shows a list of colors for a text sticker. `show()` builds a `ColorAdapter` on the bound
 * `RecyclerView`, makes the given `TextEditor` receive color picks, and hands the adapter the
 * sticker's text model. The `RecyclerView` field is filled by `ViewColorTextEditor_ViewBinding`,
 * so it is null until that binding has run.
 */
package com.obrinex.catface.features.editupdate.views.text.viewoption;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.colorlist.ColorAdapter;
import com.obrinex.catface.features.editupdate.views.BaseViewFrame;
import com.obrinex.catface.features.editupdate.views.text.TextEditor;
import com.obrinex.catface.features.editupdate.views.text.TextModel;
import com.ecomobile.stickerview.TextSticker;

public class ViewColorTextEditor extends BaseViewFrame {

    @BindView(R.id.recyclerview_color)
    RecyclerView recyclerviewColor;

    public ViewColorTextEditor(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
    }

    public void show(TextSticker<TextModel> textSticker, TextEditor textEditor) {
        // With a null sticker nothing is built, and the list keeps whatever adapter it had before.
        if (textSticker == null) {
            return;
        }
        // Each call goes through `ColorAdapter.create` again, and the editor is set as the item
        // callback before `update` receives the sticker's model.
        ColorAdapter.create(context, recyclerviewColor)
                .setCallBackItemColor(textEditor)
                .update(context, textSticker.getTextModel());
    }

    @Override
    protected int initLayout() {
        return R.layout.view_color_text_edittor;
    }
}
