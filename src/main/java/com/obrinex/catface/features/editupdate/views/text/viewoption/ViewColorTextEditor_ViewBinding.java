/*
 * Connects `ViewColorTextEditor` to its layout. The constructor finds the color `RecyclerView` by
 * id and stores it in the target's field. `unbind()` clears that field and drops the target, so a
 * second `unbind()` throws `IllegalStateException`.
 */
package com.obrinex.catface.features.editupdate.views.text.viewoption;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class ViewColorTextEditor_ViewBinding implements Unbinder {
  private ViewColorTextEditor target;

  @UiThread
  public ViewColorTextEditor_ViewBinding(ViewColorTextEditor target) {
    // The one-argument form uses the target view itself as the root to search for the id.
    this(target, target);
  }

  @UiThread
  public ViewColorTextEditor_ViewBinding(ViewColorTextEditor target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id, or with a different view type under it,
    // fails here at bind time.
    target.recyclerviewColor = Utils.findRequiredViewAsType(source, R.id.recyclerview_color, "field 'recyclerviewColor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewColorTextEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewColor = null;
  }
}
