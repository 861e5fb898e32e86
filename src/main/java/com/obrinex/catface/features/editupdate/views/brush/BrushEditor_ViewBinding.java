/*
 * Connects a BrushEditor to its layout with ButterKnife. It looks up each required view, stores it
 * in the editor's fields, and wires the close button, the five option buttons and the five
 * brush-type tiles to the editor's click handlers. Each clickable view is also kept in its own
 * field so unbind can detach its listener. Construction needs the editor's layout already in
 * place, since every lookup is required; unbind reverses it and may be called only once.
 */
package com.obrinex.catface.features.editupdate.views.brush;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.obrinex.catface.R;

public class BrushEditor_ViewBinding implements Unbinder {
  /**
   * Editor being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BrushEditor target;

  /**
   * Each of these view fields holds one wired clickable view, kept only so unbind can clear its
   * listener.
   */
  private View view2131361929;

  private View view2131361924;

  private View view2131361923;

  private View view2131361921;

  private View view2131361922;

  private View view2131361925;

  private View view2131362397;

  private View view2131362398;

  private View view2131362399;

  private View view2131362400;

  private View view2131362401;

  /**
   * The editor is itself the view its children are found in, so it serves as both target and
   * source.
   */
  public BrushEditor_ViewBinding(BrushEditor target) {
    this(target, target);
  }

  public BrushEditor_ViewBinding(final BrushEditor target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type,
    // naming the field in the message.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.color_seek_bar, "field 'colorSeekBar'", ColorSeekBar.class);
    target.llLayoutBrushType = Utils.findRequiredViewAsType(source, R.id.ll_layout_brush_type, "field 'llLayoutBrushType'", LinearLayoutCompat.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.rangeSeekbar = Utils.findRequiredViewAsType(source, R.id.range_seekbar, "field 'rangeSeekbar'", SeekBar.class);
    // Clicks on the close button pass through ButterKnife's debouncing listener, which drops a
    // rapid repeat click, before reaching onClickClose.
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onClickClose'");
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose(p0);
      }
    });
    // All five option buttons forward to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_brush_size, "method 'onClick'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_brush_opacity, "method 'onClick'");
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_brush_color, "method 'onClick'");
    view2131361921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_brush_eraser, "method 'onClick'");
    view2131361922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_brush_type, "method 'onClick'");
    view2131361925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five tiles forward to onClickBrushType, which likewise switches on the id.
    view = Utils.findRequiredView(source, R.id.rl_brush_1, "method 'onClickBrushType'");
    view2131362397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brush_2, "method 'onClickBrushType'");
    view2131362398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brush_3, "method 'onClickBrushType'");
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brush_4, "method 'onClickBrushType'");
    view2131362400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brush_5, "method 'onClickBrushType'");
    view2131362401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrushType(p0);
      }
    });
    // The list keeps the argument order, which fixes each button's index for the editor's position
    // logic. Null filtering never shortens it here, because each required lookup throws instead of
    // returning null.
    target.listOption = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.bt_brush_size, "field 'listOption'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_brush_opacity, "field 'listOption'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_brush_color, "field 'listOption'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_brush_eraser, "field 'listOption'", AppCompatImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.bt_brush_type, "field 'listOption'", AppCompatImageView.class));
    // Tile order here sets the brush-type positions 0 through 4.
    target.rlLayoutBrushType = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rl_brush_1, "field 'rlLayoutBrushType'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_brush_2, "field 'rlLayoutBrushType'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_brush_3, "field 'rlLayoutBrushType'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_brush_4, "field 'rlLayoutBrushType'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_brush_5, "field 'rlLayoutBrushType'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    BrushEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLayout = null;
    target.colorSeekBar = null;
    target.llLayoutBrushType = null;
    target.tvTitle = null;
    target.rangeSeekbar = null;
    target.listOption = null;
    target.rlLayoutBrushType = null;

    // Each listener is cleared before its field is nulled, since the field is the only handle left
    // on that view.
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
    view2131361921.setOnClickListener(null);
    view2131361921 = null;
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131362397.setOnClickListener(null);
    view2131362397 = null;
    view2131362398.setOnClickListener(null);
    view2131362398 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
    view2131362400.setOnClickListener(null);
    view2131362400 = null;
    view2131362401.setOnClickListener(null);
    view2131362401 = null;
  }
}
