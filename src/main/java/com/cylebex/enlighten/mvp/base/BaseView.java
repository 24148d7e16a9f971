/*
 * Common view callbacks for showing an error with a status and toggling a loading indicator.
 */
package com.cylebex.enlighten.mvp.base;

public interface BaseView {
    void showError(String errorMessage, int status);
    void showLoading();
    void hideLoading();
}
