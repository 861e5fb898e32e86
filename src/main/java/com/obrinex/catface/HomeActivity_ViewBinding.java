/*
 * Binds HomeActivity to its layout, in the style of ButterKnife. The constructor looks up views by
 * id under a root view and assigns the activity's seven view fields. It attaches debouncing click
 * listeners to eight ids, and each forwards to HomeActivity.onClick. The clickable views are kept
 * so that unbind can detach their listeners and clear every field. Unbinding is allowed once; a
 * second call throws.
 */
package com.obrinex.catface;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.ads.NativeAdCross;
import com.obrinex.catface.ads.NativeAdView;
import com.obrinex.catface.views.viewpager.SliderView;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View ivBanner1View;

  private View ivBanner2View;

  private View ivBanner3View;

  private View btCameraView;

  private View btGalleryView;

  private View btYournameView;

  private View btBuyNowView;

  private View btSettingView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Looks up ids under the window's decor view, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in the error message.
    target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.native_view, "field 'nativeView'", NativeAdView.class);
    target.layoutAdCross = Utils.findRequiredViewAsType(source, R.id.layout_ad_cross, "field 'layoutAdCross'", NativeAdCross.class);
    target.layoutIAP = Utils.findRequiredViewAsType(source, R.id.layoutIAP, "field 'layoutIAP'", ConstraintLayout.class);
    // Each banner is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_banner_1, "field 'ivBanner1' and method 'onClick'");
    target.ivBanner1 = Utils.castView(view, R.id.iv_banner_1, "field 'ivBanner1'", RoundedImageView.class);
    ivBanner1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another debounced click
    // is still pending, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner_2, "field 'ivBanner2' and method 'onClick'");
    target.ivBanner2 = Utils.castView(view, R.id.iv_banner_2, "field 'ivBanner2'", RoundedImageView.class);
    ivBanner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner_3, "field 'ivBanner3' and method 'onClick'");
    target.ivBanner3 = Utils.castView(view, R.id.iv_banner_3, "field 'ivBanner3'", RoundedImageView.class);
    ivBanner3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These buttons have no field, so only the click method is bound.
    view = Utils.findRequiredView(source, R.id.bt_camera, "method 'onClick'");
    btCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gallery, "method 'onClick'");
    btGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yourname, "method 'onClick'");
    btYournameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_now, "method 'onClick'");
    btBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onClick'");
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Reading and nulling target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields is why HomeActivity's ad callbacks check nativeView for null.
    target.sliderView = null;
    target.nativeView = null;
    target.layoutAdCross = null;
    target.layoutIAP = null;
    target.ivBanner1 = null;
    target.ivBanner2 = null;
    target.ivBanner3 = null;

    // Detaching the listeners keeps the views from calling into the activity after unbind.
    ivBanner1View.setOnClickListener(null);
    ivBanner1View = null;
    ivBanner2View.setOnClickListener(null);
    ivBanner2View = null;
    ivBanner3View.setOnClickListener(null);
    ivBanner3View = null;
    btCameraView.setOnClickListener(null);
    btCameraView = null;
    btGalleryView.setOnClickListener(null);
    btGalleryView = null;
    btYournameView.setOnClickListener(null);
    btYournameView = null;
    btBuyNowView.setOnClickListener(null);
    btBuyNowView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
  }
}
