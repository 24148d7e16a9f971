/*
 * Contract for the change-password screen: replace the old password with a new one.
 */
package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.UpdatePasswordActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface UpdatePasswordActivityPresenter extends Presenter<UpdatePasswordActivityView> {
    void updatePwd(String oldPassword, String newPassword);
}
