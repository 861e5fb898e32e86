/*
 * Holds the two views of one swatch item: the filled background and the stroke overlay shown when
 * the swatch is selected. Both are bound from the item layout when the holder is created.
 */
package com.obrinex.catface.features.editupdate.colorlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrinex.catface.R;

public class ColorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_bg)
    public View viewBg;
    @BindView(R.id.view_stroke)
    public View viewStroke;

    public ColorHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
