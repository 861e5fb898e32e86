package com.obrinex.cameracatface;

/**
 * Receives the filter seek bar's visibility and the selected recycler position.
 */
public interface ObserveSmoothFilter {
  void observeSeekbarFilter(int visibility);
  void observeSmoothRecyclerview(int recyclerPos);
}
