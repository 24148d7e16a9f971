/*
 * Presenter contract: attachView gives it a BaseView subtype, and detachView ends that link.
 */
package com.minonix.rtoyapp.common.base;


public interface Presenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
