/*
 * Binds the activity's view fields. The constructor looks up each view by id in the given root,
 * which is the window's decor view by default, and checks its type before assigning it. unbind
 * clears them again. Lookups are required, so a missing view fails at binding time, not later.
 */
package com.obrinex.catface.features.editupdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.features.editupdate.views.BottomNavigationEditor;

public class EditUpdateActivity_ViewBinding implements Unbinder {
  private EditUpdateActivity target;

  public EditUpdateActivity_ViewBinding(EditUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUpdateActivity_ViewBinding(EditUpdateActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationEditor.class);
    target.catfacePhotoEditorView = Utils.findRequiredViewAsType(source, R.id.catfacePhotoEditorView, "field 'catfacePhotoEditorView'", CatfacePhotoEditorView.class);
    target.rlLayoutOption = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayoutOption'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", AppCompatImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EditUpdateActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binder cannot be used
    // again.
    this.target = null;

    target.bottomNavigation = null;
    target.catfacePhotoEditorView = null;
    target.rlLayoutOption = null;
    target.layoutTop = null;
    target.ivTest = null;
    target.btnBack = null;
    target.progressBar = null;
  }
}
