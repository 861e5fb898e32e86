/*
 * Connects a CameraActivity to the views of its layout: each bound field of the activity is looked
 * up by id under a root view and cast to its declared type. Three of those views (the capture
 * button, the magic row and the filter row) also get click listeners that forward to the
 * activity's onClick. The constructor must run after the layout is set, because every lookup is
 * required. unbind reverses the work by nulling the activity's fields and detaching the three
 * listeners, and it may run only once.
 */
package com.obrinex.catface.features.camera;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.views.MaterialNeonProgressBar;
import com.obrinex.catface.views.SeekBarView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CameraActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's own field has been nulled;
   * magicClickView and filterClickView serve the same purpose.
   */
  private View captureClickView;

  private View magicClickView;

  private View filterClickView;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in the error message.
    target.progressFilter = Utils.findRequiredViewAsType(source, R.id.progress_filter, "field 'progressFilter'", ProgressBar.class);
    target.csLayoutBottom = Utils.findRequiredViewAsType(source, R.id.cs_layout_bottom, "field 'csLayoutBottom'", ConstraintLayout.class);
    // Views that also carry a click handler are fetched untyped first, so the same View instance
    // can be cast into the field and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btnCapture, "field 'btnCapture' and method 'onClick'");
    target.btnCapture = Utils.castView(view, R.id.btnCapture, "field 'btnCapture'", AppCompatImageView.class);
    captureClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap on capture reaches onClick once. All three listeners share the activity's single
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_magic, "field 'llLayoutMagic' and method 'onClick'");
    target.llLayoutMagic = Utils.castView(view, R.id.ll_layout_magic, "field 'llLayoutMagic'", LinearLayoutCompat.class);
    magicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerviewFilterHight = Utils.findRequiredViewAsType(source, R.id.recyclerviewFilterHight, "field 'recyclerviewFilterHight'", RecyclerView.class);
    target.rlTitleFilter = Utils.findRequiredViewAsType(source, R.id.rl_title_filter, "field 'rlTitleFilter'", RelativeLayout.class);
    // The field recyclerviewFilter is filled from the recyclerviewFilterShort id, not from a
    // like-named id.
    target.recyclerviewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerviewFilterShort, "field 'recyclerviewFilter'", RecyclerView.class);
    // Bound as a plain View, so no cast is applied.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.navigationTopCamera = Utils.findRequiredViewAsType(source, R.id.navigation_top_camera, "field 'navigationTopCamera'", NavigationTopCamera.class);
    target.csLayoutAll = Utils.findRequiredViewAsType(source, R.id.cs_layout_all, "field 'csLayoutAll'", ConstraintLayout.class);
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'glSurfaceView'", GLSurfaceView.class);
    target.tvMagic = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvMagic'", AppCompatTextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", AppCompatTextView.class);
    target.sliderMagic = Utils.findRequiredViewAsType(source, R.id.sliderMagic, "field 'sliderMagic'", SeekBarView.class);
    target.sliderFilter = Utils.findRequiredViewAsType(source, R.id.sliderFilter, "field 'sliderFilter'", SeekBarView.class);
    target.btTimer = Utils.findRequiredViewAsType(source, R.id.bt_timer, "field 'btTimer'", AppCompatImageView.class);
    target.btMagic = Utils.findRequiredViewAsType(source, R.id.bt_magic, "field 'btMagic'", AppCompatImageView.class);
    target.rlCountdownCapture = Utils.findRequiredViewAsType(source, R.id.rl_countdown_capture, "field 'rlCountdownCapture'", RelativeLayout.class);
    target.llLayoutValueMagic = Utils.findRequiredViewAsType(source, R.id.ll_layout_value_magic, "field 'llLayoutValueMagic'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_filter, "field 'llLayoutFilter' and method 'onClick'");
    target.llLayoutFilter = Utils.castView(view, R.id.ll_layout_filter, "field 'llLayoutFilter'", LinearLayoutCompat.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayoutValueFilter = Utils.findRequiredViewAsType(source, R.id.ll_layout_value_filter, "field 'llLayoutValueFilter'", LinearLayoutCompat.class);
    target.rlFilterHight = Utils.findRequiredViewAsType(source, R.id.rl_filter_hight, "field 'rlFilterHight'", RelativeLayout.class);
    target.progressBarCapture = Utils.findRequiredViewAsType(source, R.id.progress_bar_capture, "field 'progressBarCapture'", MaterialNeonProgressBar.class);
    target.csHdSwipe = Utils.findRequiredViewAsType(source, R.id.cs_hd_swipe, "field 'csHdSwipe'", ConstraintLayout.class);
    target.tvTapClose = Utils.findRequiredViewAsType(source, R.id.tv_tap_close, "field 'tvTapClose'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind call fails here instead of writing to an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding reads as released even if a later step throws.
    this.target = null;

    target.progressFilter = null;
    target.csLayoutBottom = null;
    target.btnCapture = null;
    target.llLayoutMagic = null;
    target.recyclerviewFilterHight = null;
    target.rlTitleFilter = null;
    target.recyclerviewFilter = null;
    target.viewTop = null;
    target.navigationTopCamera = null;
    target.csLayoutAll = null;
    target.glSurfaceView = null;
    target.tvMagic = null;
    target.tvFilter = null;
    target.sliderMagic = null;
    target.sliderFilter = null;
    target.btTimer = null;
    target.btMagic = null;
    target.rlCountdownCapture = null;
    target.llLayoutValueMagic = null;
    target.llLayoutFilter = null;
    target.llLayoutValueFilter = null;
    target.rlFilterHight = null;
    target.progressBarCapture = null;
    target.csHdSwipe = null;
    target.tvTapClose = null;

    // Listeners are removed through the saved views because the activity's fields that pointed at
    // them were nulled above; the saved references are then dropped as well.
    captureClickView.setOnClickListener(null);
    captureClickView = null;
    magicClickView.setOnClickListener(null);
    magicClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}
