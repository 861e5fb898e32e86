package com.obrinex.cameracatface;

/**
 * Receives seek bar progress and the selected recycler position.
 */
public interface ObserveSmoothFilter {
  void observeSeekbarFilter(int progress);
  void observeSmoothRecyclerview(int recyclerPos);
}
