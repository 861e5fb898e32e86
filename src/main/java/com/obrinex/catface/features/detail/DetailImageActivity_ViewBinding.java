/*
 * ButterKnife binding for the detail screen: it finds the preview image and wires the back, edit,
 * share and delete views to the activity's single onClick. It keeps each view so that unbind can
 * detach the listeners and drop the references.
 */
package com.obrinex.catface.features.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class DetailImageActivity_ViewBinding implements Unbinder {
  private DetailImageActivity target;

  private View btnBackView;

  private View txtEditView;

  private View layoutShareView;

  private View layoutDeleteView;

  @UiThread
  public DetailImageActivity_ViewBinding(DetailImageActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailImageActivity_ViewBinding(final DetailImageActivity target, View source) {
    this.target = target;

    View view;
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    // findRequiredView throws when the id is not in the layout, so all four clickable views must
    // exist.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEdit, "method 'onClick'");
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShare, "method 'onClick'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "method 'onClick'");
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailImageActivity target = this.target;
    // target is nulled before the listeners are cleared, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreview = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
  }
}
