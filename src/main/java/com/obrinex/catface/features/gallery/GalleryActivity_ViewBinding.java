/*
 * Binds GalleryActivity's views and clicks for ButterKnife. The constructor finds each required
 * view under the source view, stores it in the activity's field, and gives btn_folder,
 * overlay_view, btnBack and btnCamera debouncing listeners that forward to onCLick. It keeps those
 * four views so that unbind can remove their listeners. unbind clears every field and may run only
 * once.
 */
package com.obrinex.catface.features.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdCrossMini;
import com.obrinex.catface.ads.NativeAdViewMini;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, because btnBack and btnCamera
   * have no field on the activity but unbind still has to clear their listeners.
   */
  private View btnFolderClick;

  private View overlayViewClick;

  private View btnBackClick;

  private View btnCameraClick;

  /**
   * Uses the decor view as the lookup root, so ids are searched across the whole window.
   */
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.listFolder = Utils.findRequiredViewAsType(source, R.id.list_folder, "field 'listFolder'", RecyclerView.class);
    target.listImage = Utils.findRequiredViewAsType(source, R.id.list_image, "field 'listImage'", RecyclerView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_folder, "field 'btnFolder' and method 'onCLick'");
    target.btnFolder = view;
    btnFolderClick = view;
    // DebouncingOnClickListener drops a click that comes while an earlier debounced click is still
    // pending, so a quick double tap reaches onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.txtAlert = Utils.findRequiredViewAsType(source, R.id.txt_alert, "field 'txtAlert'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.txtFolderName = Utils.findRequiredViewAsType(source, R.id.txt_folder_name, "field 'txtFolderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView' and method 'onCLick'");
    target.overlayView = view;
    overlayViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.nativeadviewmini, "field 'nativeAdView'", NativeAdViewMini.class);
    target.layoutAdView = Utils.findRequiredViewAsType(source, R.id.layout_ad_cross_mini, "field 'layoutAdView'", NativeAdCrossMini.class);
    // btnBack and btnCamera are looked up only for their clicks; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onCLick'");
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCamera, "method 'onCLick'");
    btnCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFolder = null;
    target.listImage = null;
    target.loadingBar = null;
    target.btnFolder = null;
    target.txtAlert = null;
    target.imgArrow = null;
    target.txtFolderName = null;
    target.overlayView = null;
    target.nativeAdView = null;
    target.layoutAdView = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    btnFolderClick.setOnClickListener(null);
    btnFolderClick = null;
    overlayViewClick.setOnClickListener(null);
    overlayViewClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnCameraClick.setOnClickListener(null);
    btnCameraClick = null;
  }
}
