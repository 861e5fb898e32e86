/*
 * Holds the sample-text view of one font row; ButterKnife.bind fills tvFont from the inflated
 * item_font layout when the holder is built, before FontAdapter sets its typeface.
 */
package com.obrinex.catface.features.editupdate.fontlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrinex.catface.R;

public class FontHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_font)
    public AppCompatTextView tvFont;

    public FontHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
