/*
 * Connects MainActivity to its views. The constructor looks up the four required views by id and
 * stores them in the activity's fields, then gives each of the five buttons found in the layout a
 * debouncing listener that forwards to MainActivity.onClick. Buttons that are found are kept so
 * that unbind can detach their listeners. unbind nulls all of these references and may run only
 * once.
 */
package com.obrinex.catface.features.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View cameraView;
  private View galleryView;
  private View yournameView;
  private View buyNowView;
  private View settingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type; the quoted field
    // name appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_slide_image, "field 'viewPager'", ViewPagerCustomDuration.class);
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.native_view, "field 'nativeView'", NativeAdView.class);
    target.layoutIAP = Utils.findRequiredViewAsType(source, R.id.layoutIAP, "field 'layoutIAP'", ConstraintLayout.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    View view;
    // Buttons use plain findViewById, matching @Optional on onClick: a missing button is skipped
    // rather than treated as an error.
    view = source.findViewById(R.id.bt_camera);
    if (view != null) {
      cameraView = view;
      // The debouncing listener filters rapid repeat clicks, so a double tap normally reaches
      // onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.bt_gallery);
    if (view != null) {
      galleryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.bt_yourname);
    if (view != null) {
      yournameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.bt_buy_now);
    if (view != null) {
      buyNowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.bt_setting);
    if (view != null) {
      settingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's ad callbacks detect through their null checks.
    target.viewPager = null;
    target.nativeView = null;
    target.layoutIAP = null;
    target.dotsIndicator = null;

    // Only buttons found at bind time have listeners to remove.
    if (cameraView != null) {
      cameraView.setOnClickListener(null);
      cameraView = null;
    }
    if (galleryView != null) {
      galleryView.setOnClickListener(null);
      galleryView = null;
    }
    if (yournameView != null) {
      yournameView.setOnClickListener(null);
      yournameView = null;
    }
    if (buyNowView != null) {
      buyNowView.setOnClickListener(null);
      buyNowView = null;
    }
    if (settingView != null) {
      settingView.setOnClickListener(null);
      settingView = null;
    }
  }
}
