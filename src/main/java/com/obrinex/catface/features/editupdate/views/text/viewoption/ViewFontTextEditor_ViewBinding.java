/*
 * Connects `ViewFontTextEditor` to its layout. The font `RecyclerView` is looked up by id and
 * written into the target. `unbind()` nulls that field and the held target, so calling it twice
 * throws `IllegalStateException`.
 */
package com.obrinex.catface.features.editupdate.views.text.viewoption;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class ViewFontTextEditor_ViewBinding implements Unbinder {
  private ViewFontTextEditor target;

  @UiThread
  public ViewFontTextEditor_ViewBinding(ViewFontTextEditor target) {
    // Passing the target as source means the id is searched inside the target view itself.
    this(target, target);
  }

  @UiThread
  public ViewFontTextEditor_ViewBinding(ViewFontTextEditor target, View source) {
    this.target = target;

    // A required lookup, so a missing id or a view that is not a `RecyclerView` stops binding with
    // an exception.
    target.recyclerviewFont = Utils.findRequiredViewAsType(source, R.id.recyclerview_font, "field 'recyclerviewFont'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewFontTextEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewFont = null;
  }
}
