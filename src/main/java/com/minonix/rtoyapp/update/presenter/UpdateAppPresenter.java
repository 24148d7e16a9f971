/*
 * Declares one action, checking the app version, whose outcome goes to an UpdateAppView.
 */
package com.minonix.rtoyapp.update.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.update.ui.view.UpdateAppView;

public interface UpdateAppPresenter extends Presenter<UpdateAppView> {
    void checkAppVersion();
}
