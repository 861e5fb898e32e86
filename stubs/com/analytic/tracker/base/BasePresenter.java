package com.analytic.tracker.base;

/**
 * Stand-in for the in-house MVP base: a presenter holds its view between attachView and detachView.
 */
public class BasePresenter<V extends MvpView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
