/*
 * Declares one action, toUpdateMaster, for the presenter behind the upgrade dialog screen.
 */
package com.minonix.rtoyapp.update.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.update.ui.view.UpgradeDialogActivityView;

public interface UpdateDialogActivityPresenter extends Presenter<UpgradeDialogActivityView> {
    void toUpdateMaster();
}
