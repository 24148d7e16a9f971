/*
 * Presenter lifecycle: attachView binds a view and detachView releases it.
 */
package com.cylebex.enlighten.mvp.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
