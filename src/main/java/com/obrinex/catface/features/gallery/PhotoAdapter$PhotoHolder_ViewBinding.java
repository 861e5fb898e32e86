/*
 * Binds one photo tile: finds img_preview in the item view, stores it as the holder's imgPreview
 * and sends its debounced clicks to onPhotoSelected. unbind clears the field and the listener, and
 * throws if called twice.
 */
package com.obrinex.catface.features.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class PhotoAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.PhotoHolder target;

  private View imgPreviewClick;

  public PhotoAdapter$PhotoHolder_ViewBinding(final PhotoAdapter.PhotoHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_preview, "field 'imgPreview' and method 'onPhotoSelected'");
    // castView throws, naming the quoted field, when img_preview is not an ImageView.
    target.imgPreview = Utils.castView(view, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    imgPreviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoSelected();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoAdapter.PhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreview = null;

    imgPreviewClick.setOnClickListener(null);
    imgPreviewClick = null;
  }
}
