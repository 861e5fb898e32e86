/*
 * Binds BottomNavigationEditor's icon buttons with ButterKnife. The constructor looks up the seven
 * image views by id in a fixed order and stores them as listOption; that order gives the indexes
 * onClick relies on. unbind drops the reference and the list.
 */
package com.obrinex.catface.features.editupdate.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class BottomNavigationEditor_ViewBinding implements Unbinder {
    private BottomNavigationEditor target;

    public BottomNavigationEditor_ViewBinding(BottomNavigationEditor target) {
        // Uses the target itself as the root view to search for the ids.
        this(target, target);
    }

    public BottomNavigationEditor_ViewBinding(BottomNavigationEditor target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has the wrong type, so a
        // successful bind yields all seven views in this order.
        target.listOption = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_layout_sticker, "field 'listOption'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.ll_layout_text, "field 'listOption'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.ll_layout_brush, "field 'listOption'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.ll_layout_frame, "field 'listOption'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.ll_layout_filter, "field 'listOption'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.ll_layout_crop_image, "field 'listOption'", AppCompatImageView.class), Utils.findRequiredViewAsType(source, R.id.ll_not_thing, "field 'listOption'", AppCompatImageView.class));
    }

    @Override
    public void unbind() {
        BottomNavigationEditor target = this.target;
        // A second unbind call throws, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listOption = null;
    }
}
