/*
 * Connects a `FolderHolder` to its row views. The thumbnail, name text and the two divider lines
 * are written into the holder's fields. A debounced click on the row calls `onItemClicked`.
 * `unbind()` nulls those fields, detaches the click listener and drops the target, and a second
 * call throws `IllegalStateException`.
 */
package com.obrinex.catface.features.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FolderAdapter$FolderHolder_ViewBinding implements Unbinder {
  private FolderAdapter.FolderHolder target;

  /**
   * Kept only so `unbind()` can remove the row's click listener.
   */
  private View itemLayoutView;

  @UiThread
  public FolderAdapter$FolderHolder_ViewBinding(final FolderAdapter.FolderHolder target,
      View source) {
    this.target = target;

    View view;
    // All four lookups are required, so a row layout missing any of these ids fails when the
    // holder is created.
    target.imgFolderThumb = Utils.findRequiredViewAsType(source, R.id.img_folder_thumb, "field 'imgFolderThumb'", RoundedImageView.class);
    target.txtFolderName = Utils.findRequiredViewAsType(source, R.id.txt_folder_name, "field 'txtFolderName'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // The click goes to the whole row layout, not the thumbnail or text alone.
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onItemClicked'");
    itemLayoutView = view;
    // Debouncing drops a second tap that comes right after the first, so one quick double tap does
    // not select and report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderAdapter.FolderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFolderThumb = null;
    target.txtFolderName = null;
    target.bottomLine = null;
    target.topLine = null;

    // Detaching the listener stops taps on a recycled row view from calling into a holder that has
    // been unbound.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
