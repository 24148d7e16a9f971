/*
 * Presenter contract with two network requests: one for master detail and one for the main control
 * list.
 */
package com.minonix.rtoyapp.home.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.home.ui.view.MasterInfoView;

public interface MasterInfoPresenter extends Presenter<MasterInfoView> {
    void getMasterDetailFromNet();

    void getMainCtrlListFromNet();
}
