/*
 * ButterKnife binding for the filter item holder: the constructor finds the three views in the
 * item view and stores them in the holder's fields, and unbind clears those fields so the holder
 * no longer references the views.
 */
package com.obrinex.catface.features.camera.filter.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CameraCatfaceFilterHolder_ViewBinding implements Unbinder {
  private CameraCatfaceFilterHolder target;

  @UiThread
  public CameraCatfaceFilterHolder_ViewBinding(CameraCatfaceFilterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type, so the item
    // layout must contain all three views.
    target.gpuImageView = Utils.findRequiredViewAsType(source, R.id.gpuimageview, "field 'gpuImageView'", RoundedImageView.class);
    target.tvNameFilter = Utils.findRequiredViewAsType(source, R.id.tv_name_filter, "field 'tvNameFilter'", AppCompatTextView.class);
    target.llLayoutItem = Utils.findRequiredViewAsType(source, R.id.ll_layout_item, "field 'llLayoutItem'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraCatfaceFilterHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpuImageView = null;
    target.tvNameFilter = null;
    target.llLayoutItem = null;
  }
}
