/*
 * Finds the holder's two views by id and assigns them to its fields; findRequiredView fails if
 * either id is missing from the layout. unbind clears those fields once, and a second call throws
 * IllegalStateException.
 */
package com.obrinex.catface.features.editupdate.colorlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class ColorHolder_ViewBinding implements Unbinder {
  private ColorHolder target;

  @UiThread
  public ColorHolder_ViewBinding(ColorHolder target, View source) {
    this.target = target;

    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewStroke = Utils.findRequiredView(source, R.id.view_stroke, "field 'viewStroke'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.viewStroke = null;
  }
}
