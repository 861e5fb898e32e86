/*
 * Binds ShareActivity's six annotated view fields and seven click targets. The constructor looks
 * up each view by id in the given root, casts it to the field's type, and gives every clickable
 * view a debouncing listener that calls the activity's onClick with the clicked view. Four views
 * are both fields and click targets, so one lookup serves both purposes, while btnBack, btnHome
 * and btn_share are click targets only. Each clickable view is kept in a private field so unbind
 * can detach its listener. unbind also nulls the activity's fields and may run only once.
 */
package com.obrinex.catface.features.share;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view7f0900a1;

  private View view7f0900b5;

  private View view7f0900be;

  private View view7f0900c1;

  private View view7f0900b6;

  private View view7f0900b7;

  private View view7f0900c3;

  /**
   * Uses the window's decor view as the root, so every required view must already be in the
   * activity's content. A missing view, or one of the wrong class, makes the lookup throw an
   * IllegalStateException naming the quoted field or method.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'roundedImageView'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.img_purchase, "field 'imgPurchase' and method 'onClick'");
    target.imgPurchase = Utils.castView(view, R.id.img_purchase, "field 'imgPurchase'", AppCompatImageView.class);
    view7f0900a1 = view;
    // The debouncing listener drops further clicks until the main thread has run its posted
    // re-enable, so a quick double tap on share or home starts its action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.native_view, "field 'nativeAdView'", NativeAdView.class);
    view = Utils.findRequiredView(source, R.id.iv_native_ads, "field 'ivNativeAds' and method 'onClick'");
    target.ivNativeAds = Utils.castView(view, R.id.iv_native_ads, "field 'ivNativeAds'", AppCompatImageView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_adchoice, "field 'btAdchoice' and method 'onClick'");
    target.btAdchoice = Utils.castView(view, R.id.bt_adchoice, "field 'btAdchoice'", AppCompatImageView.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ads_by_ecomobile, "field 'btAdsByEcomobile' and method 'onClick'");
    target.btAdsByEcomobile = Utils.castView(view, R.id.bt_ads_by_ecomobile, "field 'btAdsByEcomobile'", AppCompatTextView.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onClick'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because the first call clears target before it does anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedImageView = null;
    target.imgPurchase = null;
    target.nativeAdView = null;
    target.ivNativeAds = null;
    target.btAdchoice = null;
    target.btAdsByEcomobile = null;

    // Removing the listeners from the stored views keeps late clicks from reaching an activity
    // whose fields are now null.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
