/*
 * Binds the sticker grid item's image view and "new" badge view to the holder's ivSticker and
 * ivNew fields. findRequiredViewAsType throws if either id is missing or has the wrong type.
 * unbind nulls both fields and throws if called twice.
 */
package com.obrinex.catface.features.editupdate.views.sticker;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class StickerRecyclerviewAdapter$StickerHolder_ViewBinding implements Unbinder {
  private StickerRecyclerviewAdapter.StickerHolder target;

  public StickerRecyclerviewAdapter$StickerHolder_ViewBinding(
      StickerRecyclerviewAdapter.StickerHolder target, View source) {
    this.target = target;

    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.iv_sticker, "field 'ivSticker'", AppCompatImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    StickerRecyclerviewAdapter.StickerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.ivSticker = null;
    target.ivNew = null;
  }
}
