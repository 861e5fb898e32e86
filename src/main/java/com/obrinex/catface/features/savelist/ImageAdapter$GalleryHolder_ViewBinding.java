/*
 * Wires one gallery cell's preview image to its holder. The constructor finds the image, stores it
 * in the holder and sends its clicks to the holder's imageClick. unbind later clears the holder
 * field and the listener.
 */
package com.obrinex.catface.features.savelist;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImageAdapter$GalleryHolder_ViewBinding implements Unbinder {
  private ImageAdapter.GalleryHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view the constructor hooked.
   */
  private View view7f0a0155;

  public ImageAdapter$GalleryHolder_ViewBinding(final ImageAdapter.GalleryHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgPreview1, "field 'imgPreview1' and method 'imageClick'");
    target.imgPreview1 = Utils.castView(view, R.id.imgPreview1, "field 'imgPreview1'", RoundedImageView.class);
    view7f0a0155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.GalleryHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreview1 = null;

    view7f0a0155.setOnClickListener(null);
    view7f0a0155 = null;
  }
}
