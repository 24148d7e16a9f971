package com.cylebex.enlighten.mvp.presenter;

import javax.inject.Inject;

/**
 * The share presenter that MainApplication receives by injection.
 */
public class SharePresenter {

    @Inject
    public SharePresenter() {
    }
}
