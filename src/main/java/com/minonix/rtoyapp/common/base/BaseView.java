/*
 * Loading-indicator calls that a presenter can make on any screen view.
 */
package com.minonix.rtoyapp.common.base;


public interface BaseView {
    void showLoading(String msg);

    void hideLoading();
}
