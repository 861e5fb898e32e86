/*
 * Recycler view holder for one camera filter item, holding its rounded preview image, name label
 * and container layout, which ButterKnife looks up once when the holder is created.
 */
package com.obrinex.catface.features.camera.filter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrinex.catface.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CameraCatfaceFilterHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gpuimageview)
    public RoundedImageView gpuImageView;
    @BindView(R.id.tv_name_filter)
    public AppCompatTextView tvNameFilter;
    @BindView(R.id.ll_layout_item)
    public LinearLayoutCompat llLayoutItem;

    public CameraCatfaceFilterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
