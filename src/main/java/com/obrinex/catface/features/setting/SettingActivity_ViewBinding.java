/*
 * Binds SettingActivity's views and click handling. The constructor finds each required view by id
 * in the given root, fills the three annotated fields, and gives each of the four buttons a
 * debouncing listener that passes every click to the activity's onClick. Each clickable view is
 * kept in its own field so unbind can detach its listener later. The one-argument form uses the
 * window's decor view as the root, so the activity's content must already be set.
 */
package com.obrinex.catface.features.setting;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdCross;
import com.obrinex.catface.ads.NativeAdView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0900be;

  private View view7f0900c0;

  private View view7f0900c9;

  private View view7f0900b8;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // btn_pro_version is both a field and a click target, so the view found once is cast into
    // layoutPro and also gets a listener. A missing view or one of the wrong class makes these
    // helpers throw, naming the quoted field or method.
    view = Utils.findRequiredView(source, R.id.btn_pro_version, "field 'layoutPro' and method 'onClick'");
    target.layoutPro = Utils.castView(view, R.id.btn_pro_version, "field 'layoutPro'", RelativeLayout.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.native_view, "field 'nativeAdView'", NativeAdView.class);
    target.layoutAdsCross = Utils.findRequiredViewAsType(source, R.id.layout_ad_cross, "field 'layoutAdsCross'", NativeAdCross.class);
    view = Utils.findRequiredView(source, R.id.btn_check_update, "method 'onClick'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_policy, "method 'onClick'");
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's null checks on nativeAdView detect after
    // teardown.
    target.layoutPro = null;
    target.nativeAdView = null;
    target.layoutAdsCross = null;

    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
