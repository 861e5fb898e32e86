/*
 * Binds the save-list screen's views and click handlers to the activity. The constructor finds
 * each required view in the source and writes it into the activity's fields. It also attaches
 * debounced listeners that call newPhoto, back and btnCamera. The three clicked views are kept so
 * that unbind can detach those listeners and null every field. A second unbind throws.
 */
package com.obrinex.catface.features.savelist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdCrossMini;
import com.obrinex.catface.ads.NativeAdViewMini;

public class SaveListActivity_ViewBinding implements Unbinder {
  private SaveListActivity target;

  private View view7f0a02f4;

  private View view7f0a0098;

  private View view7f0a0099;

  @UiThread
  public SaveListActivity_ViewBinding(SaveListActivity target) {
    // With no source given, the window's decor view is searched, so the layout must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveListActivity_ViewBinding(final SaveListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name in its message when the id is missing
    // from the layout.
    target.listImages = Utils.findRequiredViewAsType(source, R.id.listImages, "field 'listImages'", RecyclerView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ProgressBar.class);
    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.nativeadviewmini, "field 'nativeAdView'", NativeAdViewMini.class);
    // tv_new is both a field and a click target. It is found untyped, then cast for the field, and
    // also kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'newPhoto'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", AppCompatTextView.class);
    view7f0a02f4 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls newPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newPhoto(p0);
      }
    });
    target.layoutAdCross = Utils.findRequiredViewAsType(source, R.id.layout_ad_cross_mini, "field 'layoutAdCross'", NativeAdCrossMini.class);
    // btnBack and btnCamera are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCamera, "method 'btnCamera'");
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listImages = null;
    target.loadingBar = null;
    target.nativeAdView = null;
    target.tvNew = null;
    target.layoutAdCross = null;

    // Detaching the listeners stops any later tap from calling into an activity whose fields are
    // now null.
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
  }
}
