/*
 * Marker view type for the main screen's presenter; it adds nothing to MvpView.
 */
package com.obrinex.catface.features.main;

import com.analytic.tracker.base.MvpView;

public interface MainMpvView extends MvpView {

}
