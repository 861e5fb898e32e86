/*
 * Wires the sticker editor's bt_hide button to onClickHide through a debouncing click listener; no
 * fields are bound. unbind removes the listener and throws IllegalStateException if the binding
 * was already cleared.
 */
package com.obrinex.catface.features.editupdate.views.sticker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class StickerEditor_ViewBinding implements Unbinder {
  private StickerEditor target;

  private View btHide;

  public StickerEditor_ViewBinding(StickerEditor target) {
    // Uses the editor itself as the root view in which bt_hide is looked up.
    this(target, target);
  }

  public StickerEditor_ViewBinding(StickerEditor target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_hide, "method 'onClickHide'");
    btHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHide(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StickerEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btHide.setOnClickListener(null);
    btHide = null;
  }
}
