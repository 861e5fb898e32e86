/*
 * Binds the option holder's ll_layout image view, which the adapter loads icons into and attaches
 * taps to. ButterKnife.bind in TextOptionHolder finds this class by its name. unbind clears the
 * field and throws if called twice.
 */
package com.obrinex.catface.features.editupdate.views.text;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class TextOptionRecyclerview$TextOptionHolder_ViewBinding implements Unbinder {
  private TextOptionRecyclerview.TextOptionHolder target;

  @UiThread
  public TextOptionRecyclerview$TextOptionHolder_ViewBinding(
      TextOptionRecyclerview.TextOptionHolder target, View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TextOptionRecyclerview.TextOptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
  }
}
