/*
 * Declares the presenter that loads the toy's details for the info screen, given a masterId.
 */
package com.minonix.rtoyapp.setting.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.setting.ui.view.PuddingInfoActivityView;

public interface PuddingInfoActivityPresenter extends Presenter<PuddingInfoActivityView> {
    void getPuddingInfo(String masterId);
}
