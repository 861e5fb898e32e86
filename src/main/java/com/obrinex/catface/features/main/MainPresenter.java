/*
 * Presenter for the main screen with no behavior of its own; attaching a view is left entirely to
 * BasePresenter.
 */
package com.obrinex.catface.features.main;

import com.analytic.tracker.base.BasePresenter;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainMpvView> {

    @Inject
    public MainPresenter() {
    }

    @Override
    public void attachView(MainMpvView view) {
        super.attachView(view);
    }
}
