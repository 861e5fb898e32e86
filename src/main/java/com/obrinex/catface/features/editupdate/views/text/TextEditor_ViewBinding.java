/*
 * Binding that fills TextEditor's three view fields from the view tree and clears them on unbind.
 * The one-argument constructor searches the editor itself, and findRequiredViewAsType fails when
 * an id is missing or has a different view type. unbind can run only once; a second call throws
 * because target is already null.
 */
package com.obrinex.catface.features.editupdate.views.text;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class TextEditor_ViewBinding implements Unbinder {
  private TextEditor target;

  @UiThread
  public TextEditor_ViewBinding(TextEditor target) {
    this(target, target);
  }

  @UiThread
  public TextEditor_ViewBinding(TextEditor target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TextEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.rlLayout = null;
    target.tvTitle = null;
  }
}
