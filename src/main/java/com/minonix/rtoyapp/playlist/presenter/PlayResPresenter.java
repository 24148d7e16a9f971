/*
 * Declares the presenter that starts and stops a resource on a toy identified by masterId,
 * reporting the results to PlayResView.
 */
package com.minonix.rtoyapp.playlist.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.playlist.ui.view.PlayResView;

public interface PlayResPresenter extends Presenter<PlayResView> {
    void playResource(String masterId, HomePageCenterData data, int actCode, boolean isCollection, String resourcesKey);

    void stopResource(String masterId, int resourceId);

}
