/*
 * Links DialogUtil to its layout: finds each @BindView field by id under a source view and routes
 * both buttons to DialogUtil.onClick. The one-argument constructor searches the window's decor
 * view, so the dialog's content must already be set. unbind nulls every field and removes both
 * listeners, and it may be called only once per binding.
 */
package com.obrinex.catface.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;
import com.obrinex.catface.views.MaterialNeonProgressBar;

public class DialogUtil_ViewBinding implements Unbinder {
  private DialogUtil target;

  private View btnYesView;
  private View btnNoView;

  @UiThread
  public DialogUtil_ViewBinding(DialogUtil target) {
    // getWindow() must not return null here, and the views exist only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogUtil_ViewBinding(final DialogUtil target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not the expected type; the message names the
    // field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnYes, "field 'btnYes' and method 'onClick'");
    target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", AppCompatTextView.class);
    // Kept so unbind can remove this listener later.
    btnYesView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'onClick'");
    target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", AppCompatTextView.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar is bound after the buttons, but all five lookups must succeed or the
    // constructor throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialNeonProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUtil target = this.target;
    // A second call throws here, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
    target.btnYes = null;
    target.btnNo = null;
    target.progressBar = null;

    // Removing the listeners stops the buttons from holding the dialog after the fields are
    // cleared.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
