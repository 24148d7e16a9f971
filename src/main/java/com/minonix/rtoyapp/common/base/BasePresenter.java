/*
 * Holds the attached view in a single field between attachView and detachView. Callers should
 * check isViewAttached first, because getActivityView returns null after a detach.
 */
package com.minonix.rtoyapp.common.base;


public class BasePresenter<V extends BaseView> implements Presenter<V> {
    private V activityView;

    @Override
    public void attachView(V view) {
        activityView = view;
    }

    @Override
    public void detachView() {
        activityView = null;
    }

    public V getActivityView() {
        return activityView;
    }

    public boolean isViewAttached() {
        return activityView != null;
    }
}
