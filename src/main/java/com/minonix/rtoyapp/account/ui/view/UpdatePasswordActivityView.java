/*
 * Reports whether a password change worked, with an int error code on failure.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface UpdatePasswordActivityView extends BaseView {
    void updatePwdSucceed();

    void updatePwdError(int errorCode);
}
