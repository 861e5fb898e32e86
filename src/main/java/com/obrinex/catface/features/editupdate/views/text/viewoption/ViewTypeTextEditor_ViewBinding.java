/*
 * Connects `ViewTypeTextEditor` to its layout. Each of the five tile ids gets a
 * `DebouncingOnClickListener` that forwards the tapped view to `onClickBrushType`. The same five
 * ids, looked up again as `RelativeLayout`, fill `rlLayoutBrushType` in id order. The clicked
 * views are kept in fields only so `unbind()` can detach their listeners. `unbind()` also drops
 * the tile list and the target, and a second call throws `IllegalStateException`.
 */
package com.obrinex.catface.features.editupdate.views.text.viewoption;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class ViewTypeTextEditor_ViewBinding implements Unbinder {
  private ViewTypeTextEditor target;

  /**
   * Each of these five fields holds a tile that has a click listener, so `unbind()` can remove
   * that listener later.
   */
  private View rlBrush1View;

  private View rlBrush2View;

  private View rlBrush3View;

  private View rlBrush4View;

  private View rlBrush5View;

  @UiThread
  public ViewTypeTextEditor_ViewBinding(ViewTypeTextEditor target) {
    // With one argument, the target view is also the root that is searched for ids.
    this(target, target);
  }

  @UiThread
  public ViewTypeTextEditor_ViewBinding(final ViewTypeTextEditor target, View source) {
    this.target = target;

    View view;
    // A required lookup, so binding fails at once if this tile id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_brush_1, "method 'onClickBrushType'");
    rlBrush1View = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, which limits
    // rapid repeat taps. The raw view is passed on so `onClickBrushType` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    // Tiles 2 to 5 repeat the same pattern with their own ids and fields.
    view = Utils.findRequiredView(source, R.id.rl_brush_2, "method 'onClickBrushType'");
    rlBrush2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brush_3, "method 'onClickBrushType'");
    rlBrush3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brush_4, "method 'onClickBrushType'");
    rlBrush4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brush_5, "method 'onClickBrushType'");
    rlBrush5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    // Each lookup is required and throws if the view is missing, so none returns null. The list
    // therefore always holds five tiles, with tile 1 at index 0.
    target.rlLayoutBrushType = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rl_brush_1, "field 'rlLayoutBrushType'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_brush_2, "field 'rlLayoutBrushType'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_brush_3, "field 'rlLayoutBrushType'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_brush_4, "field 'rlLayoutBrushType'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_brush_5, "field 'rlLayoutBrushType'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTypeTextEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's list first means later use of `rlLayoutBrushType` finds null instead
    // of views that are no longer bound.
    target.rlLayoutBrushType = null;

    // Removing each listener stops a late tap from calling `onClickBrushType` on a target that has
    // been unbound.
    rlBrush1View.setOnClickListener(null);
    rlBrush1View = null;
    rlBrush2View.setOnClickListener(null);
    rlBrush2View = null;
    rlBrush3View.setOnClickListener(null);
    rlBrush3View = null;
    rlBrush4View.setOnClickListener(null);
    rlBrush4View = null;
    rlBrush5View.setOnClickListener(null);
    rlBrush5View = null;
  }
}
