/*
 * Connects the filter editor's layout to its fields. It looks up the recycler view and progress
 * bar, and routes bt_hide clicks through a debouncing listener to onClickHide. unbind reverses
 * this and throws IllegalStateException if called a second time.
 */
package com.obrinex.catface.features.editupdate.views.filter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrinex.catface.R;

public class FilterEditor_ViewBinding implements Unbinder {
  private FilterEditor target;

  private View btHide;

  public FilterEditor_ViewBinding(FilterEditor target) {
    // The editor itself is the root view searched for the ids.
    this(target, target);
  }

  public FilterEditor_ViewBinding(FilterEditor target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_hide, "method 'onClickHide'");
    btHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHide(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterEditor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    // Removing the listener stops a click from reaching the editor after unbinding.
    btHide.setOnClickListener(null);
    btHide = null;
  }
}
