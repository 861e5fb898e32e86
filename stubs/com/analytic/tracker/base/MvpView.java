package com.analytic.tracker.base;

/**
 * Stand-in for the in-house MVP base: marker interface for the views a presenter drives.
 */
public interface MvpView {
}
